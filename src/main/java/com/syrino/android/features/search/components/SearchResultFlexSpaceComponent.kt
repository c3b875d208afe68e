/*
 * Flex space search result titled with the space's name, with clicks handled under id 28; it uses
 * the base TextView and render unchanged.
 */
package com.syrino.android.features.search.components

import com.syrino.android.app.models.spaces.api.FlexSpace
import com.syrino.android.ui.components.todo.base.BaseComponentModel

class SearchResultFlexSpaceComponent(model: Model) : SearchResultComponent<SearchResultFlexSpaceComponent, SearchResultFlexSpaceComponent.Model>(model, 28) {
    class Model(val flexSpace: FlexSpace) : BaseComponentModel()

    override val title get() = model.flexSpace.name
}
