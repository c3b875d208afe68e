package com.syrino.android.features.content.gifs.screens

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.syrino.android.R
import com.syrino.android.ui.dialogs.MBDialog

/** Picks a GIF to post. */
class GifPickerPopup : MBDialog() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        TextView(requireContext()).apply { setText(R.string.gif_picker_title) }
}
