package app.listeners

import com.synevo.videorecovery.Activity.List_Activity

/**
 * List_Activity's answer to a tap in its grid, handed to ListRecyclerViewAdapter: restore and
 * delete show while something is selected and hide when nothing is; a video that the tap has just
 * selected is played (play_video plays selected_path[0], where ImageClick put it).
 */
class ItemClickListener(private val activity: List_Activity) {
    fun onItemClick(playVideo: Boolean) {
        // This runs on every tap, deselects too, so the buttons hide once the last item is
        // cleared.
        if (List_Activity.selected_path.size == 0) {
            activity.gone()
        } else {
            activity.show()
        }
        if (playVideo) {
            activity.play_video(activity.player)
        }
    }
}
