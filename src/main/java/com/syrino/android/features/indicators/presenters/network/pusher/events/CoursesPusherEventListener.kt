/*
 * Turns a new-coursework event into a success toast naming the coursework's title.
 */
package com.syrino.android.features.indicators.presenters.network.pusher.events

import com.syrino.android.R
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.features.indicators.data.NewCourseworkEventData
import com.syrino.android.models.utils.ToastUtil
import kotlinx.coroutines.CoroutineScope

class CoursesPusherEventListener(val scope: CoroutineScope) {
    /**
     * A title missing from the payload falls back to the empty-string default.
     */
    fun handleNewCoursework(data: NewCourseworkEventData) = ToastUtil.showSuccess(MNString.fromStringRes(R.string.coursework_new, data.title))
}
