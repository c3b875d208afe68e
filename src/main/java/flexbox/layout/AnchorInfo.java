/*
 * Holds the anchor a FlexboxLayoutManager fills from: an adapter position, its flex line, a pixel
 * coordinate and whether filling starts at the end edge. reset() marks the anchor invalid and
 * derives layoutFromEnd from the manager's wrap and direction settings. assign() then writes the
 * coordinate for whichever edge layoutFromEnd selects, using the manager's orientation helper.
 * Both methods are static and mutate the instance they are given.
 */
package flexbox.layout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;

import compose.ComposeGroupHelper;

public final class AnchorInfo {
    public int position;
    public int flexLinePosition;
    public int coordinate;
    public boolean layoutFromEnd;
    public boolean valid;
    public boolean assignedFromSavedState;
    public final FlexboxLayoutManager layoutManager;
    public int perpendicularCoordinate;

    public AnchorInfo(FlexboxLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // reset() never touches perpendicularCoordinate, so this is the only place it is set to 0.
        perpendicularCoordinate = 0;
    }

    /**
     * Sets the coordinate to the start or end edge; a vertical main axis in RTL measures the
     * start from the width.
     */
    public static void assign(AnchorInfo info) {
        FlexboxLayoutManager layoutManager = info.layoutManager;
        if (!layoutManager.isMainAxisDirectionHorizontal() && layoutManager.mIsRtl) {
            // With RTL and a vertical main axis, the start edge is measured from the width. For
            // example, a width of 1080 and a start padding of 16 give 1064. The end case matches
            // the other branch.
            info.coordinate = info.layoutFromEnd ? layoutManager.mOrientationHelper.getEndAfterPadding()
                    : layoutManager.getWidth() - layoutManager.mOrientationHelper.getStartAfterPadding();
        } else {
            info.coordinate = info.layoutFromEnd ? layoutManager.mOrientationHelper.getEndAfterPadding()
                    : layoutManager.mOrientationHelper.getStartAfterPadding();
        }
    }

    /**
     * Reset the anchor info to an invalid base.
     */
    public static void reset(AnchorInfo info) {
        info.position = RecyclerView.NO_POSITION;
        info.flexLinePosition = RecyclerView.NO_POSITION;
        // MIN_VALUE marks the coordinate as unset until assign() writes a real edge.
        info.coordinate = Integer.MIN_VALUE;
        info.valid = false;
        info.assignedFromSavedState = false;
        FlexboxLayoutManager layoutManager = info.layoutManager;
        // Without wrapping, the reversed main-axis direction decides the end. With wrapping, only
        // WRAP_REVERSE lays out from the end, whatever the direction.
        if (layoutManager.isMainAxisDirectionHorizontal()) {
            int flexWrap = layoutManager.mFlexWrap;
            if (flexWrap == FlexWrap.NOWRAP) {
                info.layoutFromEnd = layoutManager.mFlexDirection == FlexDirection.ROW_REVERSE;
            } else {
                info.layoutFromEnd = flexWrap == FlexWrap.WRAP_REVERSE;
            }
        } else {
            int flexWrap = layoutManager.mFlexWrap;
            if (flexWrap == FlexWrap.NOWRAP) {
                info.layoutFromEnd = layoutManager.mFlexDirection == FlexDirection.COLUMN_REVERSE;
            } else {
                info.layoutFromEnd = flexWrap == FlexWrap.WRAP_REVERSE;
            }
        }
    }

    @Override
    public final String toString() {
        return ComposeGroupHelper.appendAndBuild(new StringBuilder("AnchorInfo{mPosition=").append(position)
                .append(", mFlexLinePosition=").append(flexLinePosition)
                .append(", mCoordinate=").append(coordinate)
                .append(", mPerpendicularCoordinate=").append(perpendicularCoordinate)
                .append(", mLayoutFromEnd=").append(layoutFromEnd).append(", mValid=").append(valid)
                .append(", mAssignedFromSavedState="), assignedFromSavedState, '}');
    }
}
