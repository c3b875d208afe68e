/*
 * Mutable fill state for one flexbox layout pass: the space available, where filling resumes
 * (line, position, offset), scroll tracking and direction. Only toString has behaviour, and it
 * reports item direction as a fixed 1, since no field holds it.
 */
package flexbox.layout;

public final class LayoutState {
    public int available;
    public boolean isInfinite;
    public int flexLinePosition;
    public int position;
    public int offset;
    public int scrollingOffset;
    public int lastScrollDelta;
    public int layoutDirection;
    public boolean isPreLayout;

    @Override
    public final String toString() {
        return androidx.constraintlayout.core.parser.a_2.q(new StringBuilder("LayoutState{mAvailable=").append(available)
                .append(", mFlexLinePosition=").append(flexLinePosition).append(", mPosition=").append(position)
                .append(", mOffset=").append(offset).append(", mScrollingOffset=").append(scrollingOffset)
                .append(", mLastScrollDelta=").append(lastScrollDelta)
                .append(", mItemDirection=1, mLayoutDirection="), layoutDirection, '}');
    }
}
