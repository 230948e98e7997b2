// Stands in for androidx.collection.SimpleArrayMap.
package n;

public final class j_2 extends java.util.HashMap {
}
