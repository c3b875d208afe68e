package com.syrino.android.features.onboarding.external.component

import com.syrino.android.ui.components.todo.base.BaseComponentModel

/** Who is signed in, on the start screens. */
class ExternalSignedInAsModel(val email: String) : BaseComponentModel()
