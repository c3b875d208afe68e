/*
 * One class serves two composable slots for a person's supplemental data, chosen by contentId. Id
 * 0 renders the person's introduction as body text, and any other id renders the person's badge as
 * a large button-style chip. Both branches apply the Compose skip flags and trace hooks the same
 * way, and both read only the Person captured at construction.
 */
package com.syrino.android.features.profile.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import com.syrino.android.data.models.Person;
import com.syrino.android.extensions.StringKt;
import com.syrino.android.ui.compose.components.chip.ChipComponentKt;
import com.syrino.android.ui.compose.components.chip.ChipModel;
import com.syrino.android.ui.compose.components.chip.ChipSize;
import com.syrino.android.ui.compose.components.chip.ChipStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SupplementalDataContent implements Function2 {
    /**
     * 0 picks the introduction branch; every other value, negative ones included, picks the badge
     * branch.
     */
    public final int contentId;
    public final Person person;

    public SupplementalDataContent(Person person, int contentId) {
        this.contentId = contentId;
        this.person = person;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.contentId) {
            case 0: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Written as the negation of the usual skip test: the body runs unless the low two
                // change bits equal 2 and the composer can skip, the same rule the default branch
                // applies.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(758857, changed, -1, "com.syrino.android.features.profile.screens.SupplementalData.<anonymous>.<anonymous>.<anonymous> (ProfileScreen.kt:913)");
                    }
                    // The introduction passes through StringKt.toMNString before display. The mask
                    // 14 leaves BodyText's second to fourth parameters at their defaults.
                    SharedProfileComposablesKt.BodyText(StringKt.toMNString(this.person.getIntroduction()), false, null, null, composer, 0, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1611902528, changed, -1, "com.syrino.android.features.profile.screens.SupplementalData.<anonymous>.<anonymous>.<anonymous> (ProfileScreen.kt:936)");
                    }
                    // ChipModel gets Large size and Button style, and the badge string is its
                    // fifth argument. The mask 6 lets ChipComponent's second and third parameters,
                    // passed as null, take their defaults.
                    ChipComponentKt.ChipComponent(new ChipModel(ChipSize.Large, ChipStyle.Button, null, false, StringKt.toMNString(this.person.getBadge()), null, null, false), null, null, composer, 0, 6);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
