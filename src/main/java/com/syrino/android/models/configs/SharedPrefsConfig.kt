package com.syrino.android.models.configs

/** The keys of the stored settings. */
object SharedPrefsConfig {
    const val liveFrontCameraMirroringEnabledKey = "live_front_camera_mirroring_enabled"
    const val liveBackCameraMirroringEnabledKey = "live_back_camera_mirroring_enabled"
}
