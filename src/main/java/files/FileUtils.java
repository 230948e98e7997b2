/*
 * Deletes a file or a whole directory tree; true means nothing remains.
 */
package files;

import java.io.File;

public final class FileUtils {
    public static boolean deleteRecursively(File file) {
        return kotlin.io.FilesKt.deleteRecursively(file);
    }
}
