package app.listeners

import android.view.View
import android.webkit.MimeTypeMap
import com.synevo.videorecovery.Adapter.ShowRecyclerViewAdapter
import java.io.File

/**
 * Click on a list row, told apart by kind:
 * 0 (made from a row's view): a MoreApps row's button does what a tap on its row does;
 * 1: a MoreApps row tells the listener its position;
 * 2: a restored file in ShowRecyclerViewAdapter; a video opens ViewModelX's play dialog, a
 * document opens in a viewer for its MIME type.
 */
class ClickAction(private val position: Int, private val kind: Int, private val target: Any) : View.OnClickListener {

    constructor(itemView: View, position: Int) : this(position, 0, itemView)

    override fun onClick(view: View) {
        when (kind) {
            // The row's own click handling runs, so the button and the row stay one action with
            // one code path.
            0 -> (target as View).performClick()
            1 -> (target as ItemClickCallback).invoke(position)
            2 -> {
                val adapter = target as ShowRecyclerViewAdapter
                val item = adapter.mList[position]
                if (adapter.selectx == "Doc") {
                    val file = File(item)
                    val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(adapter.getExtension(file))
                    ShowRecyclerViewAdapter.openFile(adapter.context, file, type ?: "*/*")
                } else {
                    // getChildViewHolder throws unless the view is a direct child of recyclerView,
                    // so this listener belongs on the row itself.
                    val holder = adapter.recyclerView.getChildViewHolder(view) as ShowRecyclerViewAdapter.ViewHolder
                    // Nothing happens while the adapter has no view model.
                    adapter.viewModel?.dialog_show(adapter.context, adapter.recyclerView, item, position, holder)
                }
            }
        }
    }
}
