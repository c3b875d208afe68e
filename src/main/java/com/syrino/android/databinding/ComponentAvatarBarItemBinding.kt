/*
 * Hand-written ViewBinding: the four child views are looked up by id once, at construction, and
 * getRoot returns the given view.
 */
package com.syrino.android.databinding

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.syrino.android.R
import com.syrino.android.ui.views.AvatarView

class ComponentAvatarBarItemBinding(private val root: View) : ViewBinding {
    /**
     * If an id is missing, findViewById returns null and this non-null property throws during
     * construction.
     */
    val avatar: AvatarView = root.findViewById(R.id.avatar)
    val seeMoreIcon: View = root.findViewById(R.id.see_more_icon)
    val firstNameTextview: TextView = root.findViewById(R.id.first_name_textview)
    val lastNameTextview: TextView = root.findViewById(R.id.last_name_textview)

    override fun getRoot() = root

    companion object {
        @JvmStatic
        fun bind(view: View) = ComponentAvatarBarItemBinding(view)
    }
}
