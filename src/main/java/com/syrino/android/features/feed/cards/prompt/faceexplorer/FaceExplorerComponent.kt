package com.syrino.android.features.feed.cards.prompt.faceexplorer

import com.syrino.android.ui.components.todo.base.PlainComponent

/** The feed card of members' faces. */
class FaceExplorerComponent : PlainComponent()
