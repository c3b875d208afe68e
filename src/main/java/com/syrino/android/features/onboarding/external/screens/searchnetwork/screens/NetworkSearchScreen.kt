package com.syrino.android.features.onboarding.external.screens.searchnetwork.screens

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import jd.a_2
import jd.b
import jd.c_2
import jd.d_2
import jd.e_2
import jd.f
import jd.g_2

// Shared composable lambda instances used by the network search screen.
@Suppress("UNCHECKED_CAST")
object `ComposableSingletons$NetworkSearchScreenKt` {

    /**
     * Compose uses each integer key to identify its lambda's group in the composition, so keys
     * here must stay distinct. With tracked set to false, swapping the block later does not
     * trigger recomposition of its callers. The cast checks only the function interface, not its
     * parameter types.
     */
    internal var lambda_1: (Composer, Int) -> Unit =
        composableLambdaInstance(-1773675296, false, a_2.INSTANCE) as (Composer, Int) -> Unit

    internal var lambda_2: (Composer, Int) -> Unit =
        composableLambdaInstance(-1576132229, false, b.INSTANCE) as (Composer, Int) -> Unit

    internal var lambda_3: (Composer, Int) -> Unit =
        composableLambdaInstance(1396130697, false, c_2.INSTANCE) as (Composer, Int) -> Unit

    internal var lambda_4: (Composer, Int) -> Unit =
        composableLambdaInstance(-524385820, false, d_2.INSTANCE) as (Composer, Int) -> Unit

    internal var lambda_5: (Composer, Int) -> Unit =
        composableLambdaInstance(-2101525862, false, e_2.INSTANCE) as (Composer, Int) -> Unit

    internal var lambda_6: (Composer, Int) -> Unit =
        composableLambdaInstance(-1165268258, false, f.INSTANCE) as (Composer, Int) -> Unit

    internal var lambda_7: (Composer, Int) -> Unit =
        composableLambdaInstance(-1855358559, false, g_2.INSTANCE) as (Composer, Int) -> Unit
}
