/*
 * Acts as a two-mode function for GuidanceTopicsActivity. Kind 0 receives the topic list and
 * installs a GuidanceAdapter, and any other kind receives the tapped topic and opens
 * GuidanceVersesActivity.
 */
package app.bible

import android.content.Intent
import com.renvovia.eutenhodoisreais.data.GuidanceTopic
import com.renvovia.eutenhodoisreais.ui.bible.GuidanceTopicsActivity
import com.renvovia.eutenhodoisreais.ui.bible.GuidanceVersesActivity

class GuidanceTopicsCallback(private val activity: GuidanceTopicsActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val topics = value as List<GuidanceTopic>
                // The adapter gets a kind-1 instance of this same class, so item taps go to the
                // else branch.
                activity.binding.recyclerView.adapter = GuidanceAdapter(topics, GuidanceTopicsCallback(activity, 1))
            }
            else -> {
                val topic = value as GuidanceTopic
                val intent = Intent(activity, GuidanceVersesActivity::class.java)
                // The topic's id and topico are passed on as TOPIC_ID and TOPIC_NAME.
                intent.putExtra("TOPIC_ID", topic.id)
                intent.putExtra("TOPIC_NAME", topic.topico)
                activity.startActivity(intent)
            }
        }
    }
}
