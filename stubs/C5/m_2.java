// Stands in for Kotlin's CollectionsKt.collectionSizeOrDefault under its short name.
package C5;

public final class m_2 {
    public static int F0(Iterable values, int defaultSize) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(values, defaultSize);
    }
}
