/*
 * Shows HTML text above an image that starts hidden and a read-more button that starts gone.
 * onCreateView wraps a new TextView as contentComponent, adds the three views in that order, and
 * then runs a SwitchAction built from this component. render parses the model's HTML in compact
 * mode and replaces each link span with one that sends its URL to DeepLinkManager.
 */
package com.syrino.android.ui.components

import android.text.Html
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DimenRes
import app.dispatch.SwitchAction
import com.syrino.android.R
import com.syrino.android.app.component.button.ButtonComponent
import com.syrino.android.app.component.button.ButtonModel
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.deeplink.DeepLinkManager
import com.syrino.android.ui.components.todo.base.BaseComponent

class TruncatableHtmlComposite(model: TruncatableHtmlModel) : BaseComponent<TruncatableHtmlComposite, TruncatableHtmlModel>(model) {
    /**
     * Set in onCreateView, so render and any other reader need the view to exist first.
     */
    lateinit var contentComponent: ViewComponent
    val imageComponent = ImageComponent(ImageComponent.Model(false))
    val buttonComponent = ButtonComponent(ButtonModel(MNString.fromStringRes(R.string.read_more)).apply { gone() })

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        contentComponent = ViewComponent(TextView(context))
        listOf(contentComponent, imageComponent, buttonComponent).forEach { addView(it.createView(this)) }
        SwitchAction(this@TruncatableHtmlComposite, 12).run()
    }

    /** The text's links open through [DeepLinkManager]; a touch elsewhere on the text is a touch on [view]. */
    override fun render(view: View) = with(contentComponent.rootView as TextView) {
        text = (Html.fromHtml(model.html, Html.FROM_HTML_MODE_COMPACT) as Spannable).apply {
            getSpans(0, length, URLSpan::class.java).forEach { link ->
                setSpan(object : URLSpan(link.url) {
                    override fun onClick(widget: View) {
                        // Cancels input still queued on the text view, so the tap on the link is
                        // not also taken as a click on the view.
                        widget.cancelPendingInputEvents()
                        DeepLinkManager.handleLink(link.url)
                    }
                }, getSpanStart(link), getSpanEnd(link), 0)
                // The new span covers the same range, and removing the old span leaves only one
                // handler per link.
                removeSpan(link)
            }
        }
        // Without LinkMovementMethod, the link spans would not react to taps.
        movementMethod = LinkMovementMethod.getInstance()
        setOnClickListener { view.performClick() }
    }

    /**
     * Reads a dimension resource in whole pixels through the root view's resources.
     */
    fun resolveDimen(@DimenRes res: Int) = rootView.resources.getDimensionPixelSize(res)
}
