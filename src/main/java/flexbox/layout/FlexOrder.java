package flexbox.layout;

/**
 * Pair of an item's order and its original index, giving a stable comparison when the items
 * are sorted.
 */
public final class FlexOrder implements Comparable {
    public int index;
    public int order;

    @Override
    public final int compareTo(Object o) {
        FlexOrder other = (FlexOrder) o;
        // Equal orders fall back to the index, so the sort keeps the original sequence. For
        // example, order 1 with index 3 sorts before order 1 with index 5.
        return order != other.order ? order - other.order : index - other.index;
    }

    @Override
    public final String toString() {
        return androidx.constraintlayout.core.parser.a_2.q(new StringBuilder("Order{order=").append(order)
                .append(", index="), index, '}');
    }
}
