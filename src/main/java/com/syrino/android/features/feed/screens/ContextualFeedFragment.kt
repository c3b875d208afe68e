/*
 * Declares a plain MBFragment subclass that adds no members.
 */
package com.syrino.android.features.feed.screens

import com.syrino.android.ui.fragments.MBFragment

class ContextualFeedFragment : MBFragment()
