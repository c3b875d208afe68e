// Part of the PlayerControlView stand-in: fades the overflow controls in and out; the controls hide after 5 s untouched.
package androidx.media3.ui

import android.animation.ValueAnimator
import android.view.View
import android.widget.TextView
import app.ui.clicks.ClickActionHandler

class t_2(private val controls: PlayerControlView) {
    val overflow = TextView(controls.context).apply { text = "More controls"; visibility = View.GONE }
    private val hide = Runnable { controls.visibility = View.GONE }

    @JvmField val q: ValueAnimator = fade(0f, 1f)
    @JvmField val r: ValueAnimator = fade(1f, 0f)

    init {
        controls.addView(overflow)
        listOf(R.id.exo_overflow_show to "⋯", R.id.exo_overflow_hide to "‹").forEach { (id, label) ->
            controls.addView(TextView(controls.context).apply { this.id = id; text = label; setOnClickListener(ClickActionHandler(this@t_2, 8)) })
        }
    }

    private fun fade(from: Float, to: Float) = ValueAnimator.ofFloat(from, to).apply {
        addUpdateListener {
            overflow.alpha = it.animatedValue as Float
            overflow.visibility = if (overflow.alpha > 0f) View.VISIBLE else View.GONE
        }
    }

    /**
     * Restarts a 5000 ms timer after which the controls just turn GONE, where media3 animates them
     * out.
     */
    fun g() {
        controls.visibility = View.VISIBLE
        controls.removeCallbacks(hide)
        controls.postDelayed(hide, 5000)
    }
}
