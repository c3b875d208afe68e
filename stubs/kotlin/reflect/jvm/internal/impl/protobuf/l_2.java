// Stand-in for kotlin-reflect's protobuf small sorted map, under the R8 names of the shrunken build: a TreeMap; g puts.
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.util.TreeMap;

public class l_2 extends TreeMap<Object, Object> {
    public Object g(Comparable<?> key, Object value) {
        return put(key, value);
    }
}
