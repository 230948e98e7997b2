package app.support;

import app.descriptors.BuiltDescriptor;
import app.descriptors.Descriptor;
import app.purchases4.PurchasesManager;

import java.util.function.Consumer;

/**
 * Told the outcome of loading the emoji metadata: the repository, or why it failed.
 */
public interface SharedCallbacks {
    void onLoaded(PurchasesManager repo);

    void onFailed(Throwable error);

    /**
     * A class descriptor named serialName whose elements the builder declares.
     */
    static BuiltDescriptor buildClassDescriptor(String serialName, Descriptor[] typeParams, Consumer<BuiltDescriptor> builder) {
        BuiltDescriptor descriptor = new BuiltDescriptor(serialName, null, typeParams);
        builder.accept(descriptor);
        return descriptor;
    }
}
