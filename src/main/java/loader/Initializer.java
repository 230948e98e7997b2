package loader;

/**
 * Work done once before first use.
 */
public interface Initializer {
    void initialize();
}
