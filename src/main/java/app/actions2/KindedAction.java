/*
 * Adapts an MNAction into a Kotlin Function0: invoke() runs the wrapped action once and returns
 * Unit, whatever kind value the constructor received.
 */
package app.actions2;

import com.syrino.android.app.callbacks.MNAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class KindedAction implements Function0 {
    // Selects the invoke() branch; every branch runs the action
    public final int kind;
    public final MNAction action;

    public KindedAction(int kind, MNAction action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                action.run();
                return Unit.INSTANCE;
            default:
                action.run();
                return Unit.INSTANCE;
        }
    }
}
