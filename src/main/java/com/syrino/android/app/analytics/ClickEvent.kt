/*
 * Names the click events that analytics records, each with its wire name.
 */
package com.syrino.android.app.analytics

enum class ClickEvent(val eventName: String) {
    MEMBER_PROFILE_FROM_CUSTOM_FIELD_SEGMENT_MEMBER_LIST("member_profile_from_custom_field_segment_member_list"),
}
