/*
 * Keeps a running int total, raised by each given amount; overflow wraps.
 */
package counters;

/** A running count. */
public final class Counter {
    public int count;

    public void increment(int amount) {
        count += amount;
    }
}
