// Stands in for the shared empty iterator marker of a collections library's immutable list.
package p3;

public final class G_2 {
}
