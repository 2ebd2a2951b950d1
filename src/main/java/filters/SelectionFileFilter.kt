package filters

import java.io.File
import java.io.FileFilter

/**
 * Accepts the files of one kind in the restore folder: "Video" takes .mp4, .webm and .3gp, "Doc"
 * takes the document and archive extensions the scanner looks for. Any other type accepts nothing.
 */
class SelectionFileFilter(private val type: String) : FileFilter {
    override fun accept(file: File): Boolean {
        val path = file.path
        return when (type) {
            "Video" -> path.endsWith(".mp4") || path.endsWith(".webm") || path.endsWith(".3gp")
            "Doc" -> path.endsWith(".doc") || path.endsWith(".docx") ||
                    path.endsWith(".pdf") || path.endsWith(".txt") ||
                    path.endsWith(".xlsx") || path.endsWith(".ppt") ||
                    path.endsWith(".zip") || path.endsWith(".rar")
            else -> false
        }
    }
}
