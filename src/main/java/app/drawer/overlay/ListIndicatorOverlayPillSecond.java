/*
 * Composable body that shows a MoreActivityPill with a remembered Function0, structured exactly
 * like its sibling but with its own group key and a ProfileScreenSuppliers of kind 25. The generic
 * invoke casts its three arguments and calls the typed invoke. That method may skip entirely,
 * wraps its work in optional tracing and builds the callback only once per composition slot.
 */
package app.drawer.overlay;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.syrino.android.features.indicators.components.MoreActivityIndicatorComponentKt;
import com.syrino.android.features.profile.screens.ProfileScreenSuppliers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class ListIndicatorOverlayPillSecond implements Function3 {
    public static final ListIndicatorOverlayPillSecond INSTANCE = new ListIndicatorOverlayPillSecond();

    public ListIndicatorOverlayPillSecond() {
    }

    public final void invoke(Integer value, Composer composer, int changed) {
        // When the flags masked by 17 equal 16 and the composer reports skipping, the previous
        // result stands and the callback is neither looked up nor drawn.
        if ((changed & 17) == 16 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-798461618, changed, -1, "com.syrino.android.features.drawer.components.overlay.ComposableSingletons$ListIndicatorOverlayKt.lambda-4.<anonymous> (ListIndicatorOverlay.kt:129)");
        }
        // This group key differs from the sibling's, so the two remembered callbacks live in
        // separate slots.
        composer.startReplaceGroup(698094882);
        Object objRememberedValue = composer.rememberedValue();
        // The Empty marker means no value has been stored yet; the new callback is saved so every
        // later pass returns the same instance.
        if (objRememberedValue == Composer.Companion.getEmpty()) {
            objRememberedValue = new ProfileScreenSuppliers(25);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 function0 = (Function0) objRememberedValue;
        composer.endReplaceGroup();
        // Arguments 6 and 2 are the change and default bitmasks passed through to MoreActivityPill
        // alongside the null.
        MoreActivityIndicatorComponentKt.MoreActivityPill(function0, null, composer, 6, 2);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The Integer argument is only cast, not used, by the typed invoke; a wrong argument type
        // still throws ClassCastException here.
        invoke((Integer) obj, (Composer) obj2, ((Number) obj3).intValue());
        return Unit.INSTANCE;
    }
}
