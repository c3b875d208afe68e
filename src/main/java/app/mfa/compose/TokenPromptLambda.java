/*
 * Composable body that remembers a text field state seeded with an empty string, a scroll state
 * and three CallbackFactory callbacks, then renders the MFA token prompt screen with them and
 * false. Unlike its sibling lambdas it tests the inverted condition first: the work runs unless
 * the change flags are 2 and the composer is skipping, in which case the group is skipped.
 */
package app.mfa.compose;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.google.protobuf.W0_2;
import com.syrino.android.features.mfa.screens.MFATokenPromptScreenKt;
import com.syrino.android.features.profile.screens.ProfileEditScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TokenPromptLambda implements Function2 {
    public static final TokenPromptLambda INSTANCE = new TokenPromptLambda();

    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1298277337, intValue, -1, "com.syrino.android.features.mfa.screens.ComposableSingletons$MFATokenPromptScreenKt.lambda-1.<anonymous> (MFATokenPromptScreen.kt:122)");
            }
            composer.startReplaceGroup(541803667);
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                // Seeded with "" and stored only once, so text entered in the field survives
                // recomposition instead of resetting.
                rememberedValue = ProfileEditScreenKt.textFieldState("");
                composer.updateRememberedValue(rememberedValue);
            }
            TextFieldState rememberTextFieldState = (TextFieldState) rememberedValue;
            composer.endReplaceGroup();
            // rememberScrollState keeps its own slot, so it sits between the two replace groups
            // rather than inside either.
            ScrollState rememberScrollState = ScrollKt.rememberScrollState(0, composer, 0, 1);
            composer.startReplaceGroup(541811332);
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                // CallbackFactory indices 0, 1 and 2 each return Unit with no side effect, so the
                // three callbacks passed to the screen do nothing when invoked.
                rememberedValue2 = new CallbackFactory(0);
                composer.updateRememberedValue(rememberedValue2);
            }
            Function0<Unit> function0 = (Function0) rememberedValue2;
            Object rememberedValue3 = W0_2.g(composer, 541812452);
            if (rememberedValue3 == companion.getEmpty()) {
                rememberedValue3 = new CallbackFactory(1);
                composer.updateRememberedValue(rememberedValue3);
            }
            Function0<Unit> function02 = (Function0) rememberedValue3;
            Object rememberedValue4 = W0_2.g(composer, 541813604);
            if (rememberedValue4 == companion.getEmpty()) {
                rememberedValue4 = new CallbackFactory(2);
                composer.updateRememberedValue(rememberedValue4);
            }
            Function0<Unit> function03 = (Function0) rememberedValue4;
            composer.endReplaceGroup();
            MFATokenPromptScreenKt.MFATokenPromptScreen(rememberScrollState, rememberTextFieldState, false, function0, function02, function03, composer, 224688);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
