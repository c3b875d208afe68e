/*
 * Social sign-in button view; a PlainComponent subclass adding no members.
 */
package com.syrino.android.features.onboarding.external.component

import com.syrino.android.ui.components.todo.base.PlainComponent

class ExternalSocialSignInButtonComponent : PlainComponent()
