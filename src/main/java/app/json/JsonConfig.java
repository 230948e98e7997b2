package app.json;

/**
 * Settings of the JSON format that reads with alternative names.
 */
public final class JsonConfig {
}
