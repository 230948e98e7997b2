package app.purchases;

/**
 * The companion of OperationMode.
 */
public final class Presenter {
}
