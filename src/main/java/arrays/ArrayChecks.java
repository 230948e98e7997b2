package arrays;

public final class ArrayChecks {

    /** Throws when one of the first count elements is null; returns the array otherwise. */
    public static Object[] checkElementsNotNull(int count, Object[] elements) {
        for (int i = 0; i < count; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return elements;
    }
}
