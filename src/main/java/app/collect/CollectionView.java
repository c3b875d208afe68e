/*
 * Presents one of several unrelated backing objects as a java.util.Set, with the integer kind
 * chosen at construction deciding which type source is cast to and how each operation reaches it.
 * Every overridden method switches on kind, and kinds a method does not handle fall through to
 * AbstractSet, which builds contains, remove and clear on iterator() and makes add throw
 * UnsupportedOperationException. Kinds 5, 6 and 7 treat the set as map entries: add, contains and
 * remove unpack a Map.Entry and act on its key and value. Kind 1 treats the set as the non-null
 * fields of a target object, and any kind outside 0 to 8 is read as an androidx ArrayMap.
 */
package app.collect;

import support.EntrySetIterator;
import support.AttributeIterator;
import support.NodeAttributes;

import graph.MapKeyView;
import graph.GraphBase;
import graph.GraphImpl;
import graph.NetworkImpl2;
import graph.DirectedEdgeIterator;
import graph.UndirectedEdgeIterator;

import functions.IndexedFunction;

import arraymap.CollectionArrayMapIterator;

import androidx.datastore.preferences.protobuf.k1_2;

import com.google.api.client.util.ArrayMap;
import com.google.common.collect.Iterators;
import com.google.common.collect.Sets;
import com.google.common.graph.AbstractNetwork;
import com.google.common.graph.EndpointPair;
import com.google.common.primitives.Ints;
import com.google.protobuf.r1_2;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.protobuf.l_2;

public class CollectionView extends AbstractSet {
    /**
     * Selects the branch in every switch below; it is final, so one view never changes what it
     * reads, and a value without its own case lands in each method's default branch.
     */
    public final int kind;
    /**
     * Kept as Object and cast anew in each call to the type that kind demands, so a mismatch
     * between the two surfaces as ClassCastException at the first call, not at construction.
     */
    public final Object source;

    public CollectionView(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    /**
     * Builds a fresh iterator over source on each call; the AbstractSet fallbacks used by
     * contains, remove and clear for unlisted kinds walk the set through this method.
     */
    public Iterator iterator() {
        switch(kind) {
            case 0 -> {
                return new ArrayLikeIterator((ArrayMap) source);
            }
            case 1 -> {
                MessageFieldHolder holder = (MessageFieldHolder) source;
                return new MessageFieldIterator(holder);
            }
            case 2 -> {
                GraphBase graph = (GraphImpl) source;
                if (graph.isDirected()) {
                    return new DirectedEdgeIterator(graph);
                } else {
                    var edgeIterator = new UndirectedEdgeIterator(graph);
                    // The undirected iterator gets a seenNodes hash set presized with Guava to
                    // hold nodes().size() + 1 elements without rehashing, for example 11 for a
                    // 10-node graph.
                    edgeIterator.seenNodes = Sets.newHashSetWithExpectedSize(graph.nodes().size() + 1);
                    return edgeIterator;
                }
            }
            case 3 -> {
                var network = (NetworkImpl2) source;
                // Each edge of the wrapped network is passed through an IndexedFunction built with
                // this view and index 4, so the iterator hands out the function's result rather
                // than the raw edge.
                return Iterators.transform(((AbstractNetwork) network.network).edges().iterator(), new IndexedFunction(this, 4));
            }
            case 4 -> {
                MapKeyView map = (MapKeyView) source;
                // Walks the backing map's entries directly, and EntrySetIterator is also given
                // this view.
                var iterator = map.backingMap.entrySet().iterator();
                return new EntrySetIterator(this, iterator);
            }
            case 5 -> {
                k1_2 arrayMap = (k1_2) source;
                // Kinds 5, 6 and 7 share one iterator class and differ only in the source passed
                // and the trailing integer 0, 1 or 2.
                return new androidx.datastore.preferences.protobuf.r1_2(arrayMap, 0);
            }
            case 6 -> {
                r1_2 descriptor = (r1_2) source;
                return new androidx.datastore.preferences.protobuf.r1_2(descriptor, 1);
            }
            case 7 -> {
                l_2 list = (l_2) source;
                return new androidx.datastore.preferences.protobuf.r1_2(list, 2);
            }
            case 8 -> {
                var entry = (NodeAttributes) source;
                return new AttributeIterator(entry);
            }
            default -> {
                // Every kind outside 0 to 8, negative values included, is read as an
                // androidx.collection.ArrayMap.
                androidx.collection.ArrayMap map = (androidx.collection.ArrayMap) source;
                return new CollectionArrayMapIterator(map);
            }
        }
    }

    /**
     * Most kinds report the count straight from the source, but kinds 1 and 8 count by walking it,
     * so their cost grows with the number of fields or attributes.
     */
    public final int size() {
        switch (kind) {
            case 0 -> {
                return ((ArrayMap) source).size();
            }
            case 1 -> {
                MessageFieldHolder holder = (MessageFieldHolder) source;
                int count = 0;
                // Counts only fields whose value on the target is non-null; a target with three
                // declared fields of which one is set gives 1.
                var fields = holder.classInfo.d;
                var iterator = fields.iterator();
                while (iterator.hasNext()) {
                    String fieldName = iterator.next();
                    var fieldInfo = holder.classInfo.getFieldInfo(fieldName);
                    var fieldValue = fieldInfo.getValue(holder.target);
                    if (fieldValue != null) count++;
                }
                return count;
            }
            case 2 -> {
                var graph = (GraphImpl) source;
                // Guava's saturatedCast clamps instead of wrapping: an edge count of 3,000,000,000
                // reports Integer.MAX_VALUE rather than a negative number.
                return Ints.saturatedCast(graph.edgeCount());
            }
            case 3 -> {
                NetworkImpl2 network = (NetworkImpl2) source;
                return ((AbstractNetwork) network.network).edges().size();
            }
            case 4 -> {
                return ((MapKeyView)source).backingMap.size();
            }
            case 5 -> {
                k1_2 arrayMap = (k1_2) source;
                return arrayMap.size();
            }
            case 6 -> {
                r1_2 list = (r1_2) source;
                return list.size();
            }
            case 7 -> {
                l_2 list = (l_2) source;
                return list.size();
            }
            case 8 -> {
                var nodeAttributes = (NodeAttributes) source;
                var set = nodeAttributes.attributes;
                var iterator = set.iterator();
                int count = 0;
                while (iterator.hasNext()) {
                    var obj = iterator.next();
                    // String.matches needs the whole key to fit the pattern: "data-id" counts,
                    // while "data-" with nothing after the dash and "x-data-id" do not.
                    boolean value = obj.getKey().matches("data-.+");
                    if (!value) continue;
                    count++;
                }
                return count;
            }
            default -> {
                return ((androidx.collection.ArrayMap<?, ?>)source).size();
            }
        }
    }

    /**
     * Only kinds 5, 6 and 7 accept new elements; every other kind reaches AbstractSet.add, which
     * throws UnsupportedOperationException.
     */
    public boolean add(Object obj) {
        switch (kind) {
            case 5 -> {
                k1_2 arrayMap = (k1_2) source;
                var entry = (Map.Entry) obj;
                // An entry whose key already maps to an equal value returns false without writing,
                // so the result tells the caller whether the set changed.
                if (contains(entry)) return false;
                var k = entry.getKey();
                var value = entry.getValue();
                // The key is cast to Comparable before it is passed on, so a key that is not
                // Comparable throws ClassCastException at this point.
                arrayMap.h((Comparable) k, value);
                return true;
            }
            case 6 -> {
                r1_2 arrayList = (r1_2) source;
                var entry = (Map.Entry) obj;
                if (contains(entry)) return false;
                var k = entry.getKey();
                var value = entry.getValue();
                arrayList.h((Comparable) k, value);
                return true;
            }
            case 7 -> {
                l_2 list = (l_2) source;
                var entry = (Map.Entry) obj;
                if (contains(entry)) return false;
                var k = entry.getKey();
                var value = entry.getValue();
                list.g((Comparable) k, value);
                return true;
            }
            default -> {
                return super.add(obj);
            }
        }
    }

    /**
     * Kinds 2 to 7 answer membership from the source's own structure; other kinds fall back to
     * AbstractSet.contains, which scans iterator() with equals.
     */
    public boolean contains(Object obj) {
        switch (kind) {
            case 2 -> {
                if (!(obj instanceof EndpointPair)) {
                    return false;
                } else {
                    var endpointPair = (EndpointPair) obj;
                    var graph = (GraphImpl) source;
                    // Pairs rejected by isOrderingCompatible report false before any node is
                    // looked up.
                    if (!graph.isOrderingCompatible(endpointPair)) {
                        return false;
                    } else {
                        var nodeU = endpointPair.nodeU();
                        // Checking that nodeU is a node first lets an absent node answer false
                        // instead of being passed to successors.
                        boolean nodeExists = graph.nodes().contains(nodeU);
                        if (!nodeExists) {
                            return false;
                        } else {
                            var nodeV = endpointPair.nodeV();
                            var adjacencies = graph.successors(nodeU);
                            return adjacencies.contains(nodeV);
                        }
                    }
                }
            }
            case 3 -> {
                if (!(obj instanceof EndpointPair)) {
                    return false;
                } else {
                    var endpointPair = (EndpointPair) obj;
                    var network = (NetworkImpl2) source;
                    if (!network.isOrderingCompatible(endpointPair)) {
                        return false;
                    } else {
                        var nodeU = endpointPair.nodeU();
                        boolean nodeExists = ((AbstractNetwork) network.network).nodes().contains(nodeU);
                        if (!nodeExists) return false;
                        else {
                            var nodeV = endpointPair.nodeV();
                            // Guava's Network.successors throws IllegalArgumentException for a
                            // node not in the network, so the nodes() check above must stay ahead
                            // of this call.
                            return ((AbstractNetwork) network.network).successors(nodeU).contains(nodeV);
                        }
                    }
                }
            }
            case 4 -> {
                var keySetView = (MapKeyView) source;
                // Delegates membership wholly to containsElement on the key view.
                return keySetView.containsElement(obj);
            }
            case 5 -> {
                k1_2 arrayMap = (k1_2) source;
                // obj is cast to Map.Entry without a type check, so an argument that is not an
                // entry throws ClassCastException rather than returning false.
                var entry = (Map.Entry) obj;
                Object k = entry.getKey();
                var bx = arrayMap.get(k);
                var v = entry.getValue();
                // Values compare by identity first and then by equals, so two nulls count as
                // equal; with a source holding a=1, the entry a=1 is contained and a=2 is not.
                return (bx == v) || (bx != null && bx.equals(v));
            }
            case 6 -> {
                r1_2 list = (r1_2) source;
                var entry = (Map.Entry) obj;
                var k = entry.getKey();
                var bx = list.get(k);
                var v = entry.getValue();
                return (bx == v) || (bx != null && bx.equals(v));
            }
            case 7 -> {
                l_2 list = (l_2) source;
                var entry = (Map.Entry) obj;
                var k = entry.getKey();
                var bx = list.get(k);
                var v = entry.getValue();
                return (bx == v) || (bx != null && bx.equals(v));
            }
            default -> {
                return super.contains(obj);
            }
        }
    }

    /**
     * Kind 2 refuses removal outright, kinds 5 to 7 remove by key, and other kinds use
     * AbstractSet.remove, which removes through the iterator.
     */
    public boolean remove(Object obj) {
        switch(kind){
            case 2 -> {
                throw new UnsupportedOperationException();
            }
            case 5 ->{
                k1_2 map = (k1_2) source;
                var entry = (Map.Entry) obj;
                // The value must match as well as the key, so removing the entry a=2 from a source
                // holding a=1 returns false and leaves a=1 in place.
                if (contains(entry)) {
                    var k = entry.getKey();
                    map.remove(k);
                    return true;
                } else {
                    return false;
                }
            }
            case 6 -> {
                r1_2 list = (r1_2) source;
                var entry = (Map.Entry) obj;
                if (contains(entry)) {
                    var k = entry.getKey();
                    list.remove(k);
                    return true;
                } else {
                    return false;
                }
            }
            case 7 -> {
                l_2 list = (l_2) source;
                var entry = (Map.Entry) obj;
                if (contains(entry)) {
                    var k = entry.getKey();
                    list.remove(k);
                    return true;
                } else {
                    return false;
                }
            }
            default -> {
                return super.remove(obj);
            }
        }
    }

    /**
     * Kind 1 empties the view by setting every declared field of the target to null rather than
     * removing anything; unlisted kinds go through AbstractSet.clear, which removes element by
     * element through the iterator.
     */
    public void clear() {
        switch (kind) {
            case 1 -> {
                MessageFieldHolder messageFieldHolder = (MessageFieldHolder) source;
                for (String key : messageFieldHolder.classInfo.d) {
                    var fieldInfo = messageFieldHolder.classInfo.getFieldInfo(key);
                    fieldInfo.setValue(messageFieldHolder.target, null);
                }
            }
            case 5 -> {
                k1_2 arrayMap = (k1_2) source;
                arrayMap.clear();
            }
            case 6 -> {
                r1_2 arrayList = (r1_2) source;
                arrayList.clear();
            }
            case 7 -> {
                l_2 list = (l_2) source;
                list.clear();
            }
            default -> {
                super.clear();
            }
        }
    }

    /**
     * Kind 1 stops at the first non-null field instead of counting them all as size does; every
     * other kind uses AbstractSet.isEmpty, which tests size() == 0.
     */
    public boolean isEmpty() {
        switch (kind) {
            case 1 -> {
                MessageFieldHolder messageFieldHolder = (MessageFieldHolder) source;
                var iterator = messageFieldHolder.classInfo.d.iterator();
                while (iterator.hasNext()) {
                    String field = iterator.next();
                    var fieldInfo = messageFieldHolder.classInfo.getFieldInfo(field);
                    Object value = fieldInfo.getValue(messageFieldHolder.target);
                    if (value != null) return false;
                }
                return true;
            }
            default -> {
                return super.isEmpty();
            }
        }
    }
}
