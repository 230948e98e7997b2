package menu;

/** Told of result and event codes. */
public interface Disposable {
    void onResultCode(int resultCode);

    void onEventCode(int eventCode);
}
