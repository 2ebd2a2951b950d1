package callbacks

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import dev.shreyaspatil.MaterialDialog.MaterialDialog
import text.DialogText

/**
 * Builder of the app's message dialogs (the storage-permission dialog): title, message, whether it
 * can be cancelled, and a positive and a negative button. build() creates the dialog without
 * showing it.
 */
class MessageDialogBuilder(private val activity: Activity) {
    var title: DialogText? = null
    var message: DialogText? = null
    var isCancelable: Boolean = true
    var positiveButton: DialogButton? = null
    var negativeButton: DialogButton? = null

    /**
     * A title, message or button left null is simply not added to the dialog.
     */
    fun build(): MaterialDialog {
        val builder = AlertDialog.Builder(activity)
        title?.let { builder.setTitle(it.text) }
        message?.let { builder.setMessage(it.text) }
        builder.setCancelable(isCancelable)
        positiveButton?.let { button ->
            builder.setPositiveButton(button.text) { dialog, which -> button.onClick(dialog, which) }
        }
        negativeButton?.let { button ->
            builder.setNegativeButton(button.text) { dialog, which -> button.onClick(dialog, which) }
        }
        // The dialog is wrapped but not shown. The caller shows it.
        return MaterialDialog(builder.create())
    }
}
