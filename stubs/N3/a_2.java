// Stands in for the purchases library's dangerous settings, only stored by the request queue.
package N3;

public final class a_2 {
}
