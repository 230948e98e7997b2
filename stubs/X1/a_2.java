// Stands in for one of the four parts of a shared component built on the application context.
package X1;

public final class a_2 {
    public a_2(android.content.Context context, A3.h_2 name) {
    }
}
