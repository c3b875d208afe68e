package com.syrino.android.ui.fragments

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.presenters.utils.SubscriptionHandler
import com.syrino.android.ui.components.todo.base.BaseComponent
import io.reactivex.disposables.CompositeDisposable

/** Base of the app's screens: a title over a body, shown in the main activity by [FragmentNavigator]. */
open class MBFragment(@StringRes private val titleRes: Int = 0) : Fragment(R.layout.fragment_screen), SubscriptionHandler {
    override val subscriptions = CompositeDisposable()
    override val viewContext get() = requireContext()

    open val title: MNString get() = if (titleRes == 0) MNString.EMPTY else MNString.fromStringRes(titleRes)

    val titleView: TextView get() = requireView().findViewById(R.id.screen_title)
    val body: LinearLayout get() = requireView().findViewById(R.id.screen_body)

    var parentTag: String? = null

    fun show() = FragmentNavigator.showFragment(this)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        titleView.text = title.get(view.context)
    }

    fun addText(text: CharSequence): TextView =
        TextView(requireContext()).also { it.text = text; body.addView(it) }

    fun addButton(@StringRes text: Int, onClick: () -> Any?) = addText(getString(text)).apply { setOnClickListener { onClick() } }

    fun replaceBodyComponent(old: BaseComponent<*, *>, new: BaseComponent<*, *>) {
        val index = body.indexOfChild(old.view)
        body.removeViewAt(index)
        body.addView(new.createView(body), index)
    }

    open fun onUpdateFragmentView(intent: Intent) = Unit

    override fun onDestroy() {
        subscriptions.clear()
        super.onDestroy()
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T> getArgumentSafe(key: String, default: T): T = arguments?.get(key) as T? ?: default
}
