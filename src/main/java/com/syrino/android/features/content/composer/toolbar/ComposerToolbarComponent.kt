/*
 * Builds the composer toolbar as a vertical layout. A row holds six labeled buttons, each with a
 * ComposerToolbarClickListener keyed by its index, plus a post button. Below the row come an
 * attachment label and the option menu's view. Posting runs the draft's post through a BoundAction
 * guarded by a debouncer, and render shows the label for the draft's attachment type. The binding
 * and the mention adapter come lazily from ComposerToolbarProvider under different codes.
 */
package com.syrino.android.features.content.composer.toolbar

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.app.callbacks.MNAction
import com.syrino.android.app.callbacks.MNDebouncer
import com.syrino.android.databinding.ComponentComposerToolbarBinding
import com.syrino.android.models.global.CoachmarksModel
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.todo.base.BaseComponent
import composer.ComposerToolbarClickListener
import composer.ComposerToolbarProvider
import ui.actions.BoundAction

/**
 * The post composer's toolbar: link, hashtag, photo, poll, camera, "make it better" and post buttons,
 * the draft's attachment, and the "make it better" menu.
 */
class ComposerToolbarComponent(model: ComposerToolbarComponentModel, private val subscriptionContext: SubscriptionHandler) :
    BaseComponent<ComposerToolbarComponent, ComposerToolbarComponentModel>(model) {
    /**
     * Kept as the Lazy itself; binding casts its value to the toolbar binding each time it is
     * read.
     */
    private val bindingLazy = lazy(ComposerToolbarProvider(this, 0))
    val binding get() = bindingLazy.value as ComponentComposerToolbarBinding
    val mentionAdapter by lazy(ComposerToolbarProvider(this, 2))
    /**
     * The option menu is owned here, so toggleMakeItBetterMenu and the view added in onCreateView
     * refer to the same instance.
     */
    val optionMenu = ComposerToolbarOptionMenuComponent(ComposerToolbarOptionMenuComponent.Model())
    /**
     * Shared by all taps on the post button, so posts are serialized through it.
     */
    private val postLock = MNDebouncer()

    fun getSubscriptionContext() = subscriptionContext

    fun toggleMakeItBetterMenu() = optionMenu.toggle()

    override fun onCreateView(parent: ViewGroup): View = LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        val buttons = LinearLayout(context)
        // The index in BUTTONS is the variant handed to the listener: 0 link, 1 hashtag, up to 5
        // make it better. Reordering BUTTONS changes which handler each button gets.
        BUTTONS.forEachIndexed { variant, label ->
            val button = Button(context).apply { setText(label); setOnClickListener(ComposerToolbarClickListener(this@ComposerToolbarComponent, variant)) }
            // Only the hashtag button, variant 1, sits inside a frame with the
            // hashtag_button_frame id, so that frame can be found by id.
            buttons.addView(if (variant != 1) button else FrameLayout(context).apply { id = R.id.hashtag_button_frame; addView(button) })
        }
        // done is passed to the draft's post, which runs it on both success and failure.
        buttons.addView(Button(context).apply { setText(R.string.composer_post); setOnClickListener { BoundAction(postLock, { done: MNAction -> model.draftPost.post(subscriptionContext, done) }, 24).run() } })
        addView(buttons)
        addView(TextView(context).apply { id = R.id.composer_attachment })
        addView(optionMenu.createView(this))
        // The tip provider, code 1, is queued with post so it runs after this view is built, and
        // only while the coachmark is unshown.
        if (!CoachmarksModel.isCoachmarkShown(HASHTAG_TIP)) post { ComposerToolbarProvider(this@ComposerToolbarComponent, 1)() }
    }

    override fun render(view: View) {
        // Types without a key give null and an empty label: 0 (none) and 1 (video) show nothing,
        // and 2 shows the photo string.
        view.findViewById<TextView>(R.id.composer_attachment).text = ATTACHMENTS[model.draftPost.attachmentType]?.let(view.context::getString)
    }

    companion object {
        const val HASHTAG_TIP = "pref_hashtags_prompt_button_tip"
        private val BUTTONS = intArrayOf(R.string.composer_link, R.string.composer_hashtag, R.string.composer_photo, R.string.composer_poll,
            R.string.composer_camera, R.string.composer_make_it_better)
        private val ATTACHMENTS = mapOf(2 to R.string.composer_photo, 3 to R.string.composer_poll, 4 to R.string.composer_link)
    }
}
