package toast

import android.content.Context
import android.widget.Toast

/**
 * The app's short message: a Toast of LENGTH_SHORT that the caller shows.
 */
object ToastMessage {
    @JvmStatic
    fun make(context: Context, text: CharSequence): Toast {
        return Toast.makeText(context, text, Toast.LENGTH_SHORT)
    }
}
