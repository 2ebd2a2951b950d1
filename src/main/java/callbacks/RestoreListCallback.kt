package callbacks

import android.view.View
import android.widget.Spinner
import com.synevo.videorecovery.Activity.Show_RestoreActivity
import com.synevo.videorecovery.Adapter.ShowRecyclerViewAdapter

/**
 * Shows a new list of restored files of one type ("Video" or "Doc"). An empty list shows the
 * not-found animation instead of the grid; the spinner stays so the other type can be chosen.
 */
class RestoreListCallback(
    private val activity: Show_RestoreActivity,
    private val spinner: Spinner,
    private val type: String,
    private val show: String
) : (ArrayList<String>) -> Unit {
    override fun invoke(list: ArrayList<String>) {
        // The spinner is shown in both branches so the user can still switch between the two
        // types.
        spinner.visibility = View.VISIBLE
        if (list.size == 0) {
            activity.anim_view.visibility = View.VISIBLE
            activity.recyclerView.visibility = View.GONE
        } else {
            activity.anim_view.visibility = View.GONE
            activity.recyclerView.visibility = View.VISIBLE
            // Every new list gets a fresh adapter, which replaces the previous one on the activity
            // and the grid.
            activity.adapter = ShowRecyclerViewAdapter(activity, type, list, show, activity.viewModel, activity.recyclerView)
            activity.recyclerView.adapter = activity.adapter
        }
    }
}
