/*
 * Routes one untyped argument to a HomeActivity update picked by kind: 0 shows a Verse or fallback
 * text, 1 sets the radio pulse, any other kind refreshes the ad card.
 */
package app.home

import com.renvovia.eutenhodoisreais.data.Verse
import com.renvovia.eutenhodoisreais.ui.home.HomeActivity

class HomeCallback(private val activity: HomeActivity, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val verse: Verse? = p1 as Verse?
                if (verse != null) {
                    activity.binding.subtitleView.text = verse.text
                    // For abbrev "jo", chapter 3, verse 16, the title reads "JO 3:16".
                    activity.binding.titleView.text = "${verse.abbrev.uppercase()} ${verse.chapter}:${verse.verse}"
                } else {
                    activity.binding.subtitleView.text = "Não foi possível carregar o versículo do dia."
                    activity.binding.titleView.text = ""
                }
            }
            1 -> {
                // Throws if p1 is null or not a Boolean.
                activity.setRadioPulse(p1 as Boolean)
            }
            else -> {
                activity.updateAdCardVisibility()
            }
        }
    }
}
