// Stands in for the media library's Util helpers: a handler on the current looper, inflation, clamping.
package e0;

import android.os.Handler;
import android.os.Looper;
import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class E {
    public static final String a = "\n";

    public static Handler o(Handler.Callback callback) {
        Looper looper = Looper.myLooper();
        return new Handler(looper != null ? looper : Looper.getMainLooper(), callback);
    }

    /** Inflates a zlib stream (first byte 0x78) into output; false when the input is not one. */
    public static boolean N(r_2 input, r_2 output, Inflater inflater) {
        if (input.a() <= 0 || input.a_5[input.b] != 0x78) {
            return false;
        }
        byte[] out = output.a_5.length < input.a() ? new byte[input.a() * 2] : output.a_5;
        int size = 0;
        inflater.setInput(input.a_5, input.b, input.a());
        try {
            while (!inflater.finished() && !inflater.needsDictionary() && !inflater.needsInput()) {
                if (size == out.length) {
                    out = Arrays.copyOf(out, out.length * 2);
                }
                size += inflater.inflate(out, size, out.length - size);
            }
            if (!inflater.finished()) {
                return false;
            }
            output.L(out, size);
            return true;
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }

    public static int j(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
