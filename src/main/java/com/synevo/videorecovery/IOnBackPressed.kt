package com.synevo.videorecovery

/**
 * Implemented by the pages MainActivity hosts. MainActivity asks the current page on back; true
 * lets the activity handle the back press itself.
 */
interface IOnBackPressed {
    fun onBackPressed(): Boolean
}
