package com.syrino.android.features.webui

import java.io.Serializable

/** What a web screen opens: [targetUrl] holds a {muat} placeholder for the web token. */
class WebUiPayload(val targetUrl: String, val spaceContext: WebUiContext, val contentContext: WebUiContext) : Serializable
