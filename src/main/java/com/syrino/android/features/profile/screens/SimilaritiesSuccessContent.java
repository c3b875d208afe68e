/*
 * Composable slot content that shows the similarities value as body text once loading has
 * succeeded.
 */
package com.syrino.android.features.profile.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.syrino.android.extensions.StringKt;
import com.syrino.android.features.profile.models.SimilaritiesState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimilaritiesSuccessContent implements Function2 {
    /**
     * Must be a SimilaritiesState.Success by the time invoke renders. The cast below throws
     * ClassCastException for any other state, so this content may only be chosen for the success
     * case.
     */
    public final SimilaritiesState similarities;

    public SimilaritiesSuccessContent(SimilaritiesState similaritiesState) {
        this.similarities = similaritiesState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = ((Number) o1).intValue();
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1228698521, changed, -1, "com.syrino.android.features.profile.screens.SimilaritiesContainer.<anonymous> (ProfileScreen.kt:1393)");
            }
            // The value passes through StringKt.toMNString before display. The mask 14 lets
            // BodyText's second, third and fourth parameters take their defaults.
            SharedProfileComposablesKt.BodyText(StringKt.toMNString(((SimilaritiesState.Success) this.similarities).getSimilarities()), false, null, null, composer, 0, 14);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
