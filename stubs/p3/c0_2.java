// Stands in for the array-backed immutable list of a collections library.
package p3;

public final class c0_2 extends I_2 {
    public static final c0_2 e = new c0_2(new Object[0]);
    private final Object[] items;

    c0_2(Object[] items) {
        this.items = items;
    }

    @Override
    public Object get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
