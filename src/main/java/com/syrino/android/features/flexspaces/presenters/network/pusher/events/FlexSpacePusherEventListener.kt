package com.syrino.android.features.flexspaces.presenters.network.pusher.events

import com.syrino.android.app.models.spaces.api.FlexSpace
import kotlinx.coroutines.CoroutineScope

/** Handles the realtime events of [space] in its own [scope]. */
class FlexSpacePusherEventListener(val space: FlexSpace, val scope: CoroutineScope)
