// Stands in for the purchases library's request callback: a gets the result, b the error.
package A3;

public interface h_2 {
    void a(Object result);

    void b(Object error);
}
