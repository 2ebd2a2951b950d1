package x4

object FileNames {
    /**
     * Index of the dot that starts the extension of name, or -1 when the last path segment has no
     * dot. For example "Clip.MP4" gives 4 and "dir.v2/readme" gives -1.
     */
    @JvmStatic
    fun lastDotIndex(name: String): Int {
        val dot = name.lastIndexOf('.')
        val separator = maxOf(name.lastIndexOf('/'), name.lastIndexOf('\\'))
        return if (separator > dot) -1 else dot
    }
}
