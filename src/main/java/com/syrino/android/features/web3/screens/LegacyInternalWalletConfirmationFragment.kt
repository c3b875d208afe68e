package com.syrino.android.features.web3.screens

import com.syrino.android.features.web3.screens.internal.InternalWalletConfirmationFragment

/** The older wallet confirmation screen. */
class LegacyInternalWalletConfirmationFragment : InternalWalletConfirmationFragment(0)
