// Stand-in for the video meeting SDK's media device (the SDK is not served from Maven Central):
// a camera or microphone as the device lists it, and its kind.
package com.amazonaws.services.chime.sdk.meetings.device

data class MediaDevice(val label: String, val type: MediaDeviceType)

enum class MediaDeviceType { VIDEO_FRONT_CAMERA, VIDEO_BACK_CAMERA }
