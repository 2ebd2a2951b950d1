/*
 * Starts a fresh single selection when a row of the audio adapter is long-pressed. It unchecks
 * every row in the adapter, drops any queued delete or restore entry whose path matches one of the
 * adapter's rows, and redraws the list. Then, if the adapter has a listener, it queues the pressed
 * row's path in both Audio_list queues and passes the press, with the adapter's state, on to that
 * listener.
 */
package app.recovery.ui;

import android.view.View;

import com.synevo.videorecovery.Class.Deldata.Audio_list;
import com.synevo.videorecovery.Class.Deldata.Del_RestoreClass;
import com.synevo.videorecovery.Class.Deldata.Path_withdate;
import com.synevo.videorecovery.Class.Deldata.RecyclerExampleAdapter_Audio;

import java.util.ArrayList;

public final class RowLongClickListener implements View.OnLongClickListener {
    public final RecyclerExampleAdapter_Audio adapter;
    public final Path_withdate item;
    public final RecyclerExampleAdapter_Audio.MyViewHolders holder;
    /**
     * Adapter position of the pressed row, passed to the listener unchanged.
     */
    public final int position;

    public RowLongClickListener(RecyclerExampleAdapter_Audio recyclerExampleAdapter_Audio, Path_withdate path_withdate, RecyclerExampleAdapter_Audio.MyViewHolders myViewHolders, int i) {
        this.adapter = recyclerExampleAdapter_Audio;
        this.item = path_withdate;
        this.holder = myViewHolders;
        this.position = i;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        for (int i = 0; i < this.adapter.items.size(); i++) {
            this.adapter.items.get(i).setCheck(false);
            for (int i2 = 0; i2 < Audio_list.delClassArrayList.size(); i2++) {
                if (Audio_list.delClassArrayList.get(i2).getObj().equals(this.adapter.items.get(i).getPath())) {
                    ArrayList<Del_RestoreClass> arrayList = Audio_list.delClassArrayList;
                    arrayList.remove(arrayList.get(i2));
                }
            }
            for (int i3 = 0; i3 < Audio_list.restoreClassArrayList.size(); i3++) {
                if (Audio_list.restoreClassArrayList.get(i3).getObj().equals(this.adapter.items.get(i).getPath())) {
                    ArrayList<Del_RestoreClass> arrayList2 = Audio_list.restoreClassArrayList;
                    arrayList2.remove(arrayList2.get(i3));
                }
            }
        }
        // Redraws every row so cleared check marks disappear before the listener marks the new
        // choice.
        this.adapter.notifyDataSetChanged();
        if (this.adapter.listener != null) {
            RecyclerExampleAdapter_Audio recyclerExampleAdapter_Audio = this.adapter;
            // The adapter's row list goes in with the path; DeleteConfirmListener later removes
            // deleted rows through that entry's getList.
            Audio_list.delClassArrayList.add(new Del_RestoreClass(recyclerExampleAdapter_Audio.items, this.item.getPath(), this.adapter.context, this.adapter.sourcePath));
            Audio_list.restoreClassArrayList.add(new Del_RestoreClass(this.adapter.items, this.item.getPath(), this.adapter.context, this.adapter.sourcePath));
            this.adapter.listener.onItemLongClick(this.adapter.context, this.holder.itemView, this.adapter.items, this.item, this.item.getPath(), this.position, this.adapter.deletePath, this.adapter.sourcePath);
        }
        // Returning true consumes the long press, so no ordinary click fires after it.
        return true;
    }
}
