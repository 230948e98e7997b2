// Stands in for the purchases library's delay choice: requests from a backgrounded app wait.
package N3;

public final class p_2 {
    public static q_2 a(boolean isAppBackgrounded) {
        return isAppBackgrounded ? q_2.DEFAULT : q_2.NONE;
    }
}
