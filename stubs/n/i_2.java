// Stands in for androidx.collection.LongSparseArray.
package n;

public final class i_2 extends java.util.HashMap {
}
