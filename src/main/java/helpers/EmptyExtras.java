/*
 * One shared instance stands for no extras; construction is private.
 */
package helpers;

/** No extra details. */
public final class EmptyExtras {
    public static final EmptyExtras INSTANCE = new EmptyExtras();

    private EmptyExtras() {
    }
}
