package config;

/**
 * How much of a packet a client takes at once.
 */
public final class Config {
    public final int maxSize;

    public Config(int maxSize) {
        this.maxSize = maxSize;
    }
}
