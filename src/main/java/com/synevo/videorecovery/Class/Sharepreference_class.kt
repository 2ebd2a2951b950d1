/*
 * Wraps the private myPrefs store, exposing a checkbox flag and a path as properties. Each setter
 * commits synchronously through one shared editor.
 */
package com.synevo.videorecovery.Class

import android.content.Context
import android.content.SharedPreferences

class Sharepreference_class(context: Context) {
    private val preferences: SharedPreferences = context.getSharedPreferences("myPrefs", Context.MODE_PRIVATE)
    private val editor: SharedPreferences.Editor = preferences.edit()



    var isCheckedd: Boolean
        get() = preferences.getBoolean("isChecked", false)
        set(isChecked) {
            editor.putBoolean("isChecked", isChecked)
            editor.commit()
        }
    /**
     * Returns the literal d_path when no path is saved.
     */
    var path: String?
        get() = preferences.getString("d_path", "d_path")
        set(path) {
            editor.putString("d_path", path)
            editor.commit()
        }

}
