/*
 * Member search result titled with the member's name, with clicks handled under id 29.
 */
package com.syrino.android.features.search.components

import com.syrino.android.features.search.models.SearchResultMemberModel

class SearchResultMemberComponent(model: SearchResultMemberModel) : SearchResultComponent<SearchResultMemberComponent, SearchResultMemberModel>(model, 29) {
    override val title get() = model.memberData.name
}
