/*
 * A Runnable whose run passes the stored context to ProfileInstallerInitializer.writeProfile, so
 * the profile write can be queued and done later.
 */
package profile;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

/**
 * Kind 0 installs the app's startup profile.
 */
public final class DelayedContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public DelayedContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        ProfileInstallerInitializer.writeProfile(context);
    }
}
