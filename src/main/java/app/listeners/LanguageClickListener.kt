package app.listeners

import android.view.View
import com.synevo.videorecovery.Adapter.LangRecyclerViewAdapter

/**
 * Row click of the language grid (kind 1): hands the row's language, as shown in the row, to the
 * adapter's onItemClick. Nothing happens while no callback is set.
 */
class LanguageClickListener(
    private val adapter: LangRecyclerViewAdapter,
    private val kind: Int,
    private val holder: LangRecyclerViewAdapter.ViewHolder
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            // The text is read from the row at click time. Other kinds do nothing.
            1 -> adapter.onItemClick?.invoke(holder.folder_counts.text.toString())
        }
    }
}
