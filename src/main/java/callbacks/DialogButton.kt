package callbacks

import android.content.DialogInterface

/**
 * A dialog button: its label and what a tap does.
 */
class DialogButton(val text: String, val onClick: (DialogInterface, Int) -> Unit)
