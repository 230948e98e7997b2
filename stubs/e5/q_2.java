// Stands in for the purchases library's log-at-level helper under its short name.
package e5;

import D3.b0_2;
import D3.d0_2;

public final class q_2 {
    public static void o(d0_2 level, StringBuilder prefix, b0_2 logger, String msg) {
        String tag = D3.A_2.l(level, prefix);
        switch (level) {
            case ERROR -> logger.h(msg, null);
            case WARN -> logger.g(tag, msg);
            case INFO -> logger.j(tag, msg);
            default -> logger.n(tag, msg);
        }
    }
}
