package com.synevo.videorecovery.Class.Deldata

/**
 * One backed-up video: its path, its date (the file's last-modified time in ms) and whether the
 * row is selected.
 */
class Path_withdate(val path: String, val date: Long) {
    /**
     * The selection is stored on the item so it survives when the row's holder is recycled.
     */
    var isCheck: Boolean = false
}
