/*
 * Parcelable snapshot of a layout anchor's position and offset, written as two ints in that order.
 * The CREATOR has to read them back in that same order.
 */
package flexbox.layout;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState implements Parcelable {
    public static final Parcelable.Creator<SavedState> CREATOR = new androidx.databinding.g_2(8);
    public int anchorPosition;
    public int anchorOffset;

    @Override
    public final int describeContents() {
        // Only plain ints are parcelled, so no special content flags apply.
        return 0;
    }

    @Override
    public final String toString() {
        return androidx.constraintlayout.core.parser.a_2.q(new StringBuilder("SavedState{mAnchorPosition=")
                .append(anchorPosition).append(", mAnchorOffset="), anchorOffset, '}');
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(anchorPosition);
        dest.writeInt(anchorOffset);
    }
}
