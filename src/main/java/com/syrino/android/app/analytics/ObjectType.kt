package com.syrino.android.app.analytics

/** What an analytics event is about. */
enum class ObjectType(val value: String) {
    SHARE("share"),
    SPACE("space"),
    MEMBER_FUNNEL("member_funnel"),
    USER("user"),
    POST("post");

    val type get() = value
}
