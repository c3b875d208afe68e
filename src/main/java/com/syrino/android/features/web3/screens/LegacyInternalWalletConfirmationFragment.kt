package com.syrino.android.features.web3.screens

import com.syrino.android.features.web3.screens.internal.InternalWalletConfirmationFragment

class LegacyInternalWalletConfirmationFragment : InternalWalletConfirmationFragment(0)
