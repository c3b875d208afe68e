/*
 * Composable slot content shown while similarities are not yet available. It draws the
 * loading-dots component and, when the captured state is SimilaritiesState.Empty, starts the fetch
 * by calling that state's onFetch callback.
 */
package com.syrino.android.features.profile.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.syrino.android.features.profile.models.SimilaritiesState;
import com.syrino.android.ui.compose.components.loadingdots.LoadingDotsComponentKt;
import com.syrino.android.ui.compose.components.loadingdots.LoadingDotsModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimilaritiesLoadingContent implements Function2 {
    /**
     * Captured at construction; invoke only inspects it and never replaces it.
     */
    public final SimilaritiesState similarities;

    public SimilaritiesLoadingContent(SimilaritiesState similaritiesState) {
        this.similarities = similaritiesState;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = ((Number) o1).intValue();
        // The body is skipped when the low two change bits equal 2 and the composer can skip.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(924006434, changed, -1, "com.syrino.android.features.profile.screens.SimilaritiesContainer.<anonymous> (ProfileScreen.kt:1384)");
            }
            SimilaritiesState state = this.similarities;
            // An empty state triggers fetching while the loading dots are shown
            if (state instanceof SimilaritiesState.Empty) {
                ((SimilaritiesState.Empty) state).getOnFetch().invoke();
            }
            // Reached for every state, and for any state other than Empty this is the only effect.
            // onFetch runs during composition, so it is called again on each pass that is not
            // skipped while the state stays Empty.
            LoadingDotsComponentKt.LoadingDotsComponent(new LoadingDotsModel(null, null), null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
