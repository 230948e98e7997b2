package multimaps;

import java.util.ArrayList;

/**
 * Collects the values of one name in the order they are added.
 */
public final class ValueBuilder extends ArrayList<String> {

    public ValueBuilder(int capacity) {
        super(capacity);
    }
}
