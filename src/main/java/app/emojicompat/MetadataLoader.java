package app.emojicompat;

import app.support.SharedCallbacks;

/**
 * Loads the emoji metadata and tells the callback the outcome.
 */
public interface MetadataLoader {
    void load(SharedCallbacks callback);
}
