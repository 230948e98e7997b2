package tasks;

import android.content.Context;

import java.io.File;

/**
 * Files kept in one directory of the app's private storage.
 */
public final class FileStorage {
    public final File dir;

    public FileStorage(Context context, String dirName) {
        this.dir = new File(context.getFilesDir(), dirName);
    }
}
