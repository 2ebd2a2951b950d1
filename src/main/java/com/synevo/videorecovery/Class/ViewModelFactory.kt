package com.synevo.videorecovery.Class

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synevo.videorecovery.ViewModel.ViewModelX

class ViewModelFactory(private val context: Context, private val selectedString: String) : ViewModelProvider.Factory {
    /**
     * Only ViewModelX or a supertype of it can be built, each getting the context and selectedString;
     * any other class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        if (modelClass.isAssignableFrom(ViewModelX::class.java)) {
            return ViewModelX(context, selectedString) as T
        }
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
