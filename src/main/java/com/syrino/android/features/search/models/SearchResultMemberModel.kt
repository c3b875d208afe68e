/*
 * Component model that wraps one MemberData for a member search result.
 */
package com.syrino.android.features.search.models

import com.syrino.android.data.json.MemberData
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class SearchResultMemberModel(val memberData: MemberData) : BaseComponentModel()
