package messaging;

/** The reply to a binary message. */
public interface FrameData {
}
