package com.synevo.videorecovery.Class

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.synevo.videorecovery.ViewModel.MainViewModel

class MainViewModelFactory(private val selectedString: String) : ViewModelProvider.Factory {
    /**
     * Only MainViewModel or a supertype of it can be built, each getting selectedString; any other
     * class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Check if MainViewModel is one of the supported model types
        if (modelClass.isAssignableFrom(MainViewModel::class.java)) {
            return MainViewModel(selectedString) as T
        }
        // Throw an exception if the modelClass is not supported
        throw IllegalArgumentException("Unknown ViewModel class")
    }
}
