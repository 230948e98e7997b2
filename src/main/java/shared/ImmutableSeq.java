package shared;

import java.util.List;

/**
 * A list that does not change once built.
 */
public abstract class ImmutableSeq {
    public static final SeqIterator EMPTY_ITERATOR = new SeqIterator(List.of(), 0);

    public abstract List asList();

    public boolean isEmpty() {
        return asList().isEmpty();
    }

    public SeqIterator listIterator(int index) {
        return new SeqIterator(asList(), index);
    }
}
