package com.syrino.android.app.navigation.bottom.containers

class ChatContainerFragment : MainContainerFragment()
