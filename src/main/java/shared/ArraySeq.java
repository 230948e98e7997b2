package shared;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * An ImmutableSeq over the first size elements of an array.
 */
public final class ArraySeq extends ImmutableSeq {
    public static final ArraySeq EMPTY = new ArraySeq(0, new Object[0]);

    private final List list;

    public ArraySeq(int size, Object[] elements) {
        this.list = Collections.unmodifiableList(Arrays.asList(elements).subList(0, size));
    }

    @Override
    public List asList() {
        return list;
    }
}
