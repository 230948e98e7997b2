// Stands in for androidx.collection.ArrayMap.
package n;

public final class e extends java.util.HashMap {
}
