/*
 * Holds a layout's root view as a ViewBinding; bind wraps the view.
 */
package com.syrino.android.databinding

import android.view.View

class ComponentSocialSigninButtonBinding(root: View) : RootViewBinding(root) {
    companion object {
        fun bind(root: View) = ComponentSocialSigninButtonBinding(root)
    }
}
