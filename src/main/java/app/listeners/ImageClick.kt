package app.listeners

import android.view.View
import com.synevo.videorecovery.Activity.List_Activity
import com.synevo.videorecovery.Adapter.ListRecyclerViewAdapter

/**
 * A tap on a cell of the results grid: toggles that item's check and keeps
 * List_Activity.selected_path, selected_position and (through MainViewModel.uriconvert)
 * selected_img_list_uri in step. A video ("Video" and "trash" modes) that becomes selected goes to
 * selected_path[0], and the adapter's listener plays it.
 */
class ImageClick(
    private val adapter: ListRecyclerViewAdapter,
    private val position: Int,
    holder: ListRecyclerViewAdapter.ViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        val item = adapter.mList[position]
        // A row without a path throws here.
        val path = item.path!!
        val video = adapter.select == "Video" || adapter.select == "trash"
        if (item.check) {
            item.setCheck(false)
            List_Activity.selected_path.remove(path)
            List_Activity.selected_position.remove(position)
            // uriconvert is told which way the check went, so selected_img_list_uri follows
            // selected_path.
            adapter.viewModel.uriconvert(adapter.context, position, "deselect")
        } else {
            item.setCheck(true)
            if (video) {
                // A tapped video is played alone: what an earlier playback left selected goes.
                List_Activity.selected_position.clear()
                List_Activity.selected_img_list_uri.clear()
                // Put at the front because play_video reads selected_path[0].
                List_Activity.selected_path.add(0, path)
            } else {
                List_Activity.selected_path.add(path)
            }
            List_Activity.selected_position.add(position)
            adapter.viewModel.uriconvert(adapter.context, position, "select")
        }
        // Only this cell is redrawn, so its check mark matches item.check.
        adapter.notifyItemChanged(position)
        // Play only when this tap selected a video; a deselect just refreshes the buttons.
        adapter.onItemClick.onItemClick(video && item.check)
    }
}
