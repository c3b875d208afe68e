// Stand-in for the video meeting SDK's attendee (the vendor's SDK is not served from Maven Central).
package com.amazonaws.services.chime.sdk.meetings.audiovideo

data class AttendeeInfo(val attendeeId: String, val externalUserId: String)
