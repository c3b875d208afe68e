package com.syrino.android.ui.components

import com.syrino.android.ui.components.todo.base.BaseComponentModel
import com.syrino.android.ui.components.todo.base.BaseCompositeComponent

class ContainerComponent(model: BaseComponentModel = BaseComponentModel()) : BaseCompositeComponent<BaseComponentModel>(model)
