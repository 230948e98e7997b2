// Stands in for kotlin.Pair under its short name: a thin pair of two values.
package B5;

public record i_2(Object a, Object b) {
}
