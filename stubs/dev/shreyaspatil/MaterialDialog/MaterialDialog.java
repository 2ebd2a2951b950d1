// Stand-in for the MaterialDialog library's dialog object (dev.shreyaspatil.MaterialDialog): it only
// holds the built Dialog in mDialog.
package dev.shreyaspatil.MaterialDialog;

import android.app.Dialog;

public class MaterialDialog {
    public Dialog mDialog;

    public MaterialDialog(Dialog dialog) {
        this.mDialog = dialog;
    }
}
