/*
 * Shows a dialog whose view is one text line with the picker title. It acts as its own
 * subscription handler, holding its requests in a CompositeDisposable. It gives requireContext as
 * its view context, so reading that while detached throws.
 */
package com.syrino.android.features.content.gifs.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.presenters.utils.SubscriptionHandler
import io.reactivex.disposables.CompositeDisposable
import com.syrino.android.ui.dialogs.MBDialog

/** Picks a GIF to post. */
class GifPickerPopup : MBDialog(), SubscriptionHandler {
    var isGifUploadInProgress = false
    override val subscriptions = CompositeDisposable()
    override val viewContext get() = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(requireContext()).apply { setText(R.string.gif_picker_title) }
}
