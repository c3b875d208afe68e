package com.syrino.android.features.onboarding.external.screens.selectnetwork

import com.syrino.android.ui.components.todo.base.PlainComponent

/** The row that adds another network. */
class ExternalAddANetworkComponent : PlainComponent()
