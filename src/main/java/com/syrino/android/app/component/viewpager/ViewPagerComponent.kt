package com.syrino.android.app.component.viewpager

import com.syrino.android.ui.components.todo.base.PlainComponent

class ViewPagerComponent : PlainComponent()
