/*
 * Handles long presses on rows of the Video tab. It records the pressed position as
 * Audio_list.selectedItemvid, redraws the old and new rows, and for the delete path shows the
 * row's check mark and calls Audio_list helpers with the row list. Ordinary clicks are ignored.
 */
package app.recovery.ui;

import android.content.Context;
import android.view.View;

import com.synevo.videorecovery.Class.Deldata.Audio_list;
import com.synevo.videorecovery.Class.Deldata.OnClicklistPress;
import com.synevo.videorecovery.Class.Deldata.Path_withdate;
import com.synevo.videorecovery.Class.Deldata.del_imageasyntask;
import com.synevo.videorecovery.R;

import java.util.ArrayList;

public final class SelectionClickListener implements OnClicklistPress {
    public final del_imageasyntask imageTask;

    public SelectionClickListener(del_imageasyntask del_imageasynttask) {
        this.imageTask = del_imageasynttask;
    }

    @Override // com.synevo.videorecovery.Class.Deldata.OnClicklistPress
    public final void onItemClick(View view, String str, int i) {
    }

    @Override // com.synevo.videorecovery.Class.Deldata.OnClicklistPress
    public final void onItemLongClick(Context context, View view, ArrayList arrayList, Path_withdate path_withdate, String str, int i, String str2, String str3) {
        // getClass acts as a null check here: a null source type throws NullPointerException
        // before any state changes.
        str3.getClass();
        if (str3.equals("Video")) {
            // The previous selection is saved before it is overwritten, so both the old row and
            // the new row get redrawn.
            int imageselectedItemVid = Audio_list.selectedItemvid;
            this.imageTask.getClass();
            Audio_list.selectedItemvid = i;
            this.imageTask.adapters.notifyItemChanged(imageselectedItemVid);
            this.imageTask.adapters.notifyItemChanged(Audio_list.selectedItemvid);
            this.imageTask.adapters.notifyDataSetChanged();
            if (i == Audio_list.selectedItemvid) {
                // Only the "delpath" string marks the row; any other value returns after the
                // redraw.
                if (str2.equals("delpath")) {
                    view.findViewById(R.id.check_selvid).setVisibility(View.VISIBLE);
                    ((Path_withdate) arrayList.get(i)).setCheck(true);
                    Audio_list.allvisprivate(str3);
                    Audio_list.unlock_vault(arrayList, str, context, str3);
                    Audio_list.Del_vault(arrayList, str, context, str3);
                    return;
                }
                return;
            }
            view.findViewById(R.id.check_selvid).setVisibility(View.GONE);
        }
    }
}
