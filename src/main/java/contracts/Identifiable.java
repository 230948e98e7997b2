package contracts;

import callbacks.Callback;

/**
 * Something that names a product.
 */
public interface Identifiable {
    String getProductId();

    void bind(Callback callback);
}
