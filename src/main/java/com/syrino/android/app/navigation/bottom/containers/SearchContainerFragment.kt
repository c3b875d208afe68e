package com.syrino.android.app.navigation.bottom.containers

class SearchContainerFragment : MainContainerFragment()
