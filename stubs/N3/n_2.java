// Stands in for the purchases library's log configuration: a is the lowest level logged.
package N3;

public final class n_2 {
    public static D3.d0_2 a = D3.d0_2.DEBUG;
}
