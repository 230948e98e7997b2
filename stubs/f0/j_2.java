// Stands in for a media library value that the kind-9 holder only stores.
package f0;

public final class j_2 {
}
