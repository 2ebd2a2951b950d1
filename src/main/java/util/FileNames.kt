package util

object FileNames {
    /** Index of the dot that starts the extension of a file name, or -1 when it has none. */
    @JvmStatic
    fun lastDotIndex(name: String): Int = name.lastIndexOf('.')
}
