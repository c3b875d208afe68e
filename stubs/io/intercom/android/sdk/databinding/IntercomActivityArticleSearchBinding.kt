// Intercom's help center article search layout binding (io.intercom.android:intercom-sdk): its search field.
package io.intercom.android.sdk.databinding

import android.widget.EditText

class IntercomActivityArticleSearchBinding(@JvmField val searchBar: EditText)
