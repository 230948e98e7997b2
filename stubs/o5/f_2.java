// Stands in for Flutter's BinaryMessenger: handlers per channel (l and f) and sending (k).
package o5;

import java.nio.ByteBuffer;

public interface f_2 {
    void l(String channel, j.x_2 handler, E2.i_2 taskQueue);

    void f(String channel, j.x_2 handler);

    void k(String channel, ByteBuffer message, c reply);
}
