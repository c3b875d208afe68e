/*
 * A BaseCompositeComponent on a fresh BaseComponentModel, with no members of its own.
 */
package com.syrino.android.features.peopleexplorer.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

class PeopleExplorerComposite : BaseCompositeComponent<BaseComponentModel>(BaseComponentModel())
