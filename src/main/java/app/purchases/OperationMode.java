/*
 * Lists the three modes purchases can run in, with MAIN returned as the default.
 */
package app.purchases;

public enum OperationMode {
    MAIN(),
    LOAD_SHEDDER(),
    OFFLINE_ENTITLEMENTS();

    public static final Presenter Companion = new Presenter();
    private static final OperationMode DEFAULT = MAIN;

    public static OperationMode getDEFAULT() {
        return OperationMode.DEFAULT;
    }

    private OperationMode() {
    }
}
