/*
 * Maps SubscriptionType ordinals to case numbers for switch statements, filled once at class load:
 * NON_SUBSCRIPTION gets 1, SUBSCRIPTION 2 and UNKNOWN 3, so ordinal 0 holds 2, and any unlisted
 * ordinal holds 0.
 */
package app.billing;

public abstract class SubscriptionTypeSwitchMap {
    public static final int[] $SwitchMap$app$billing$SubscriptionType;

    static {
        int[] values = new int[SubscriptionType.values().length];
        try {
            values[SubscriptionType.NON_SUBSCRIPTION.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            values[SubscriptionType.SUBSCRIPTION.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            values[SubscriptionType.UNKNOWN.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$billing$SubscriptionType = values;
    }
}
