package activity;

import android.content.Intent;

/** The result code and data an activity started for a result finished with. */
public final class Result {
    public final int resultCode;
    public final Intent intent;

    public Result(int resultCode, Intent intent) {
        this.resultCode = resultCode;
        this.intent = intent;
    }
}
