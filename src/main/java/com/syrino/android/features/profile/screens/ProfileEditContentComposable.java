/*
 * Composable body that renders ProfileEditContent with a fully populated success state built
 * around ProfileEditScreenKt.previewUser. It remembers each callback and text-field state in the
 * composition, so recomposition reuses the same objects. These are assembled into
 * ScrollTargetState, GeneratedAboutMeState.Default and ProfileEditTextFields, wrapped in
 * UserState.Success, and passed on with a scroll state that starts at offset 0. The lambda
 * captures nothing, so the single shared INSTANCE is enough.
 */
package com.syrino.android.features.profile.screens;

import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.google.protobuf.W0_2;
import com.syrino.android.data.models.User;
import com.syrino.android.features.profile.constants.ProfileEditScrollTarget;
import com.syrino.android.features.profile.models.GeneratedAboutMeState;
import com.syrino.android.features.profile.models.ProfileEditTextFields;
import com.syrino.android.features.profile.models.ScrollTargetState;
import com.syrino.android.features.profile.models.UserState;

import actions.ProfileEditDialogAction;
import callbacks.ProfileEditBackAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProfileEditContentComposable implements Function2 {
    /**
     * Holds no state, so one shared instance serves every call site.
     */
    public static final ProfileEditContentComposable INSTANCE = new ProfileEditContentComposable();

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changed = ((Number) o1).intValue();
        // Compose passes change flags as the second argument. When the low two bits equal 2 and
        // the composer reports it may skip, the previously produced output is kept and nothing
        // below runs.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-571017046, changed, -1, "com.syrino.android.features.profile.screens.ComposableSingletons$ProfileEditScreenKt.lambda-3.<anonymous> (ProfileEditScreen.kt:1159)");
            }
            User user = ProfileEditScreenKt.previewUser;
            // Replace groups must start and end in the same order, with the same keys, on every
            // pass, or remembered slots would be read from the wrong positions. This group holds
            // the three callback slots.
            composer.startReplaceGroup(-650399711);
            Object remembered = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // An empty slot means first composition: the callback is created once and stored, and
            // later passes reuse it, so children receive the same instance each time.
            if (remembered == companion.getEmpty()) {
                remembered = new ProfileEditBackAction(21);
                composer.updateRememberedValue(remembered);
            }
            Function1 onSave = (Function1) remembered;
            // The slots that follow use the next group key and the same empty check as the first
            // slot.
            Object remembered2 = W0_2.g(composer, -650398239);
            if (remembered2 == companion.getEmpty()) {
                remembered2 = new ProfileEditBackAction(22);
                composer.updateRememberedValue(remembered2);
            }
            Function1 onCoverPhoto = (Function1) remembered2;
            Object remembered3 = W0_2.g(composer, -650396895);
            if (remembered3 == companion.getEmpty()) {
                remembered3 = new ProfileEditDialogAction(25);
                composer.updateRememberedValue(remembered3);
            }
            Function0 onAvatarClick = (Function0) remembered3;
            composer.endReplaceGroup();
            // None is a singleton object and needs no remembering; only its callback is
            // remembered.
            ProfileEditScrollTarget.None none = ProfileEditScrollTarget.None.INSTANCE;
            composer.startReplaceGroup(-650391871);
            Object remembered4 = composer.rememberedValue();
            if (remembered4 == companion.getEmpty()) {
                remembered4 = new ScrollTargetCallback(1, null);
                composer.updateRememberedValue(remembered4);
            }
            Function1 onScrollTarget = (Function1) remembered4;
            composer.endReplaceGroup();
            // Rebuilt on every pass that is not skipped, but only from remembered parts, so its
            // contents stay the same across passes.
            ScrollTargetState scrollTarget = new ScrollTargetState(none, onScrollTarget);
            composer.startReplaceGroup(-650388575);
            Object remembered5 = composer.rememberedValue();
            if (remembered5 == companion.getEmpty()) {
                remembered5 = new AboutMeGenerationCallback(1, null);
                composer.updateRememberedValue(remembered5);
            }
            Function1 onGenerateAboutMe = (Function1) remembered5;
            composer.endReplaceGroup();
            GeneratedAboutMeState.Default state = new GeneratedAboutMeState.Default(onGenerateAboutMe);
            composer.startReplaceGroup(-650385027);
            Object remembered6 = composer.rememberedValue();
            if (remembered6 == companion.getEmpty()) {
                // Seeded once from the preview user's first name. The slot is not keyed on the
                // user, so later changes to previewUser do not reset text already in the field;
                // the three fields below work the same way.
                remembered6 = ProfileEditScreenKt.textFieldState(ProfileEditScreenKt.previewUser.getFirstName());
                composer.updateRememberedValue(remembered6);
            }
            TextFieldState firstName = (TextFieldState) remembered6;
            Object remembered7 = W0_2.g(composer, -650380516);
            if (remembered7 == companion.getEmpty()) {
                remembered7 = ProfileEditScreenKt.textFieldState(ProfileEditScreenKt.previewUser.getLastName());
                composer.updateRememberedValue(remembered7);
            }
            TextFieldState lastName = (TextFieldState) remembered7;
            Object remembered8 = W0_2.g(composer, -650376069);
            if (remembered8 == companion.getEmpty()) {
                remembered8 = ProfileEditScreenKt.textFieldState(ProfileEditScreenKt.previewUser.getMiniBio());
                composer.updateRememberedValue(remembered8);
            }
            TextFieldState miniBio = (TextFieldState) remembered8;
            Object remembered9 = W0_2.g(composer, -650371644);
            if (remembered9 == companion.getEmpty()) {
                remembered9 = ProfileEditScreenKt.textFieldState(ProfileEditScreenKt.previewUser.getIntroductionText());
                composer.updateRememberedValue(remembered9);
            }
            TextFieldState introduction = (TextFieldState) remembered9;
            composer.endReplaceGroup();
            // The constructor receives first name, last name, mini bio and introduction, in that
            // order.
            ProfileEditTextFields textFields = new ProfileEditTextFields(firstName, lastName, miniBio, introduction);
            // rememberScrollState(0, ...) starts at offset 0 and keeps its position across
            // recompositions. The trailing 0 and 4 are Compose's changed and default masks; the 4
            // lets the third parameter, passed as null, take its default.
            ProfileEditScreenKt.ProfileEditContent(new UserState.Success(user, onSave, onCoverPhoto, onAvatarClick, scrollTarget, state, textFields), ScrollKt.rememberScrollState(0, composer, 0, 1), null, composer, 0, 4);
            // traceEventEnd is called under the same tracing check as traceEventStart, so the two
            // stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
