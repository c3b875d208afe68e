/*
 * Composable body that creates three click callbacks once, keeps them across recompositions in the
 * composer's remembered slots, and passes them to the MFA setup introduction screen. When the
 * change flags and the composer both allow it, the whole body is skipped.
 */
package app.mfa.compose;

import app.menu.actions.DispatchFunction0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.google.protobuf.W0_2;
import com.syrino.android.features.mfa.screens.MFASetupIntroductionScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SetupIntroductionLambda implements Function2 {
    public static final SetupIntroductionLambda INSTANCE = new SetupIntroductionLambda();

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // The low two bits equal to 2 together with a skipping composer mean nothing changed, so
        // the group is skipped and the screen is not emitted again.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1258734169, intValue, -1, "com.syrino.android.features.mfa.screens.ComposableSingletons$MFASetupIntroductionScreenKt.lambda-1.<anonymous> (MFASetupIntroductionScreen.kt:94)");
            }
            composer.startReplaceGroup(-312036630);
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // A new DispatchFunction0 is created only while the slot still holds the Empty marker,
            // that is on first composition; later passes reuse the same instance, so the screen
            // receives the same callbacks each time.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new DispatchFunction0(22);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0<Unit> function0 = (Function0) rememberedValue;
            Object rememberedValue2 = W0_2.g(composer, -312035510);
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new DispatchFunction0(23);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0<Unit> function02 = (Function0) rememberedValue2;
            Object rememberedValue3 = W0_2.g(composer, -312034358);
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new DispatchFunction0(24);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0<Unit> function03 = (Function0) rememberedValue3;
            // The replace group opened above is closed before the screen call so the three
            // remembered slots stay grouped on their own.
            composer.endReplaceGroup();
            MFASetupIntroductionScreenKt.MFASetupIntroductionScreen(function0, function02, function03, composer, 438);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
