package paths

import android.os.Environment

/**
 * Builds a folder path. Kind 1, the only one the app uses, is the default restore folder
 * "<external storage>/Movies/RestoredVideosXen/".
 */
class PathBuilder(private val kind: Int) {

    override fun toString(): String {
        return Environment.getExternalStorageDirectory().absolutePath + "/" +
                Environment.DIRECTORY_MOVIES + "/RestoredVideosXen/"
    }
}
