package com.syrino.android.app.navigation.bottom.containers

class ProfileContainerFragment : MainContainerFragment()
