/*
 * Handles the confirm button of a delete dialog: it removes each file queued in
 * Audio_list.delClassArrayList from storage and its row from the list that queue entry holds, then
 * empties the queue and closes the dialog.
 */
package app.recovery.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import com.synevo.videorecovery.Class.Deldata.Audio_list;

import java.io.File;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final Context context;

    public DeleteConfirmListener(Context context) {
        this.context = context;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Each pending entry's file is deleted in turn; on success its row leaves that entry's own
        // list. Once any was deleted the activity restarts, once, with its current intent.
        for (int i2 = 0; i2 < Audio_list.delClassArrayList.size(); i2++) {
            // File.delete returns false instead of throwing when the file is missing or cannot be
            // removed, which leads to the failure toast.
            if (new File(Audio_list.delClassArrayList.get(i2).getObj()).delete()) {
                Audio_list.delClassArrayList.get(i2).getList().removeIf(new DeletedPathPredicate(i2));
                Audio_list.pendingCount++;
            } else {
                Toast.makeText(Audio_list.appContext, "File is not delete", Toast.LENGTH_SHORT).show();
            }
        }
        if (Audio_list.pendingCount > 0) {
            // The cast requires the context given to the constructor to be an Activity; restarting
            // with getIntent reopens the screen with the same extras.
            Activity activity = (Activity) this.context;
            Intent intent = activity.getIntent();
            activity.finish();
            activity.startActivity(intent);
        }
        Toast.makeText(Audio_list.appContext, Audio_list.pendingCount + "File deleted", Toast.LENGTH_SHORT).show();
        Audio_list.delClassArrayList.clear();
        dialogInterface.dismiss();
    }
}
