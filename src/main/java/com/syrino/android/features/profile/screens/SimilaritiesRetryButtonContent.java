/*
 * Composable slot content that draws a medium primary button with a label taken from a string
 * resource. Clicking it calls a SimilaritiesRetryAction bound to the captured similarities state.
 * The click callback is remembered but rebuilt whenever the state object changes, so the button
 * always acts on the state it was composed with.
 */
package com.syrino.android.features.profile.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.syrino.android.features.profile.models.SimilaritiesState;
import com.syrino.android.ui.compose.components.button.SimpleButtonComponentKt;
import com.syrino.android.ui.compose.components.button.SimpleButtonModel;
import com.syrino.android.ui.compose.components.button.SimpleButtonSize;
import com.syrino.android.ui.compose.components.button.SimplePrimaryButtonStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SimilaritiesRetryButtonContent implements Function2 {
    public final SimilaritiesState similarities;

    public SimilaritiesRetryButtonContent(SimilaritiesState similaritiesState) {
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
                ComposerKt.traceEventStart(1401112602, changed, -1, "com.syrino.android.features.profile.screens.SimilaritiesContainer.<anonymous> (ProfileScreen.kt:1401)");
            }
            // The label is resolved from resources on each pass that is not skipped.
            String label = StringResources_androidKt.stringResource(2131888106, composer, 6);
            composer.startReplaceGroup(-95642672);
            SimilaritiesState similaritiesState = this.similarities;
            // changed compares the state with the value recorded on the previous pass; true forces
            // a new callback below.
            boolean invalid = composer.changed(similaritiesState);
            Object remembered = composer.rememberedValue();
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // Rebuilt only here, from the current state and the fixed argument 7, so the
                // stored callback always refers to the state being shown.
                remembered = new SimilaritiesRetryAction(similaritiesState, 7);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            // The model carries the label and the remembered click callback. The trailing 0 and 12
            // are Compose's changed and default masks; the 12 lets the third and fourth
            // parameters, passed as null, take their defaults.
            SimpleButtonComponentKt.SimpleButtonComponent(new SimpleButtonModel(label, false, null, null, false, onClick), new SimplePrimaryButtonStyle(SimpleButtonSize.Medium.INSTANCE), null, null, composer, 0, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
