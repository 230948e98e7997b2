// Stands in for the purchases library's file helper: appends, reads and trims line files in a directory.
package M2;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.util.List;

public final class b_2 {
    private final File directory;

    public b_2(File directory) {
        this.directory = directory;
    }

    public File b(String path) {
        return new File(directory, path);
    }

    public void a(String path, String text) {
        try {
            Files.writeString(b(path).toPath(), text, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Hands the file's lines, as a sequence, to callback. */
    public void c(C4.e callback, String path) {
        try {
            callback.invoke(kotlin.sequences.SequencesKt.asSequence(Files.readAllLines(b(path).toPath()).iterator()));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Drops the first count lines; a failure goes to onError. */
    public void d(String path, int count, E4.i_2 onError) {
        try {
            List<String> lines = Files.readAllLines(b(path).toPath());
            List<String> kept = lines.subList(Math.min(count, lines.size()), lines.size());
            Files.writeString(b(path).toPath(), kept.isEmpty() ? "" : String.join("\n", kept) + "\n");
        } catch (IOException e) {
            onError.invoke(e);
        }
    }
}
