package com.syrino.android.app.navigation

/** Marks a screen that belongs to no space, whatever space the user was in. */
interface DisableSpaceContext
