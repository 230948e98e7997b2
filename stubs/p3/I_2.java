// Stands in for an immutable list type of a collections library: copies and one-element lists.
package p3;

import java.util.AbstractList;
import java.util.Collection;

public abstract class I_2 extends AbstractList {
    public static I_2 l(Collection values) {
        return new c0_2(values.toArray());
    }

    public static c0_2 r(Object value) {
        return new c0_2(new Object[] {value});
    }
}
