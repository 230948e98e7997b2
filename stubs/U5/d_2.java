// Stands in for Kotlin's empty sequence (SequencesKt.emptySequence()) under its short name.
package U5;

public final class d_2 {
    public static final Object a = kotlin.sequences.SequencesKt.emptySequence();
}
