package callbacks;

import media.Payload;

/**
 * A callback that identifiable items are bound to; it is handed payloads.
 */
public interface Callback {
    void handle(Payload payload);
}
