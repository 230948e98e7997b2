/*
 * Maps a file behind a content URI read-only into memory, turning any failure to open, read or
 * reach the file into a null result.
 */
package app.files;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class Check {
    /**
     * The file behind uri mapped read-only into memory, or null when it can't be read.
     */
    public static MappedByteBuffer mapFile(Context context, Uri uri) {
        // try-with-resources closes the descriptor on every path; a mapped buffer stays valid
        // after its channel and stream are closed.
        try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(uri, "r")) {
            if (file == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(file.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                // The whole file is mapped, from 0 to its current size.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        } catch (IOException | SecurityException e) {
            return null;
        }
    }
}
