package listeners

import android.content.Intent
import android.view.View
import com.synevo.videorecovery.Activity.RestorePicturesandroid11
import com.synevo.videorecovery.Activity.Show_RestoreActivity

/**
 * Click on the scan button once a restore has finished (kind 0): opens Show_RestoreActivity in
 * "restore" mode for the kind of files the task restored.
 */
class ClickHandler(private val task: RestorePicturesandroid11, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        val context = task.getContext() ?: v.context
        val intent = Intent(context, Show_RestoreActivity::class.java)
        intent.putExtra("Show", "restore")
        intent.putExtra("selectx", task.selectz)
        context.startActivity(intent)
    }
}
