/*
 * Builders that name, in index order, the serialized fields of the offering-context classes.
 */
package app.purchases;

import app.descriptors.BuiltDescriptor;

import java.util.function.Consumer;

/**
 * The element lists of the class descriptors, in index order.
 */
public final class DescriptorBuilders {
    /**
     * This order sets each index: offeringId is 0, presentationId is 1 and targetingContext is 2.
     */
    public static final Consumer<BuiltDescriptor> presentedOfferingContext = descriptor -> {
        descriptor.element("offeringId");
        descriptor.element("presentationId");
        descriptor.element("targetingContext");
    };
    /**
     * revision is index 0 and ruleId is index 1.
     */
    public static final Consumer<BuiltDescriptor> targetingContext = descriptor -> {
        descriptor.element("revision");
        descriptor.element("ruleId");
    };
}
