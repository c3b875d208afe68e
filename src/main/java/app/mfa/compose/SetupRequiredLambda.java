/*
 * Composable body that remembers one DispatchFunction0 callback and renders the MFA setup required
 * screen with false as its first argument, skipping all work when the change flags and the
 * composer allow it.
 */
package app.mfa.compose;

import app.menu.actions.DispatchFunction0;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.syrino.android.features.mfa.screens.MFASetupRequiredScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SetupRequiredLambda implements Function2 {
    public static final SetupRequiredLambda INSTANCE = new SetupRequiredLambda();

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1531102343, intValue, -1, "com.syrino.android.features.mfa.screens.ComposableSingletons$MFASetupRequiredScreenKt.lambda-1.<anonymous> (MFASetupRequiredScreen.kt:76)");
            }
            composer.startReplaceGroup(259102053);
            Object rememberedValue = composer.rememberedValue();
            // The callback is created only while the slot holds Empty, so recompositions hand the
            // same function instance to the screen.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DispatchFunction0(29);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0<Unit> function0 = (Function0) rememberedValue;
            composer.endReplaceGroup();
            MFASetupRequiredScreenKt.MFASetupRequiredScreen(false, function0, composer, 54);
            // The trace end call runs only when tracing is active, pairing with the start call
            // above.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
