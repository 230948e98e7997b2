package codec;

import java.nio.ByteBuffer;

import messaging.FrameData;

/** Receives binary messages sent over a channel. */
public interface Reporter {
    void onDataReceived(ByteBuffer buffer, FrameData reply);
}
