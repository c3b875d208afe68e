package com.syrino.android.app.navigation

/** A screen outside any space. */
interface DisableSpaceContext
