package com.syrino.android.features.live.logging.body

/** Log entry: the server answered the request to promote a live space. */
class ApiResponsePromotionSentBody
