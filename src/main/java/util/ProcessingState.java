package util;

/** What a purchase processor is doing; NONE when it waits for nothing. */
public enum ProcessingState {
    NONE
}
