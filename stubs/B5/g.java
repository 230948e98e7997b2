// Stands in for kotlin.NoWhenBranchMatchedException under its short name.
package B5;

public final class g extends kotlin.NoWhenBranchMatchedException {
}
