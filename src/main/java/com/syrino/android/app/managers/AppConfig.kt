package com.syrino.android.app.managers

import android.content.Context
import com.syrino.android.R
import com.syrino.android.contexts.MBApplication

/** The app's settings. */
object AppConfig {
    private val prefs get() = MBApplication.context.getSharedPreferences("settings", Context.MODE_PRIVATE)

    @JvmStatic
    var apiBaseUrl: String
        get() = prefs.getString("api_base_url", null) ?: MBApplication.context.getString(R.string.api_base_url)
        set(value) = prefs.edit().putString("api_base_url", value).apply()

    const val highlightedHashtagPageSize = 10

    @JvmStatic
    fun getSubscriptionAppleManageLink(): String = MBApplication.context.getString(R.string.subscription_apple_manage_link)

    @JvmStatic
    fun getLastSeenFeedIdsCap() = 20

    @JvmStatic
    fun getHelpPageLink(): String = MBApplication.context.getString(R.string.help_page_link)

    @JvmStatic
    fun getReportProblemLink(): String = MBApplication.context.getString(R.string.report_problem_link)

    /** Messages further apart than this get a time line between them. */
    @JvmStatic
    fun getChatSeparatorSeconds() = MBApplication.context.resources.getInteger(R.integer.chat_separator_seconds).toLong()

    /** A sender's messages further apart than this start a new group under their name. */
    @JvmStatic
    fun getChatSetGapSeconds() = MBApplication.context.resources.getInteger(R.integer.chat_set_gap_seconds).toLong()

    @JvmStatic
    fun getMaxPersonalLinks(): Int = MBApplication.context.resources.getInteger(R.integer.max_personal_links)
}
