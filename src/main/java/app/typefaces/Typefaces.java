package app.typefaces;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import app.fonts.FontInfo;

import java.io.IOException;

/**
 * Builds typefaces from provider fonts.
 */
public class Typefaces {
    public static final Typefaces impl = new Typefaces();

    /**
     * The typeface of the first usable font, or null when none opens.
     */
    public Typeface createFromFontInfo(Context context, FontInfo[] fonts, int style) {
        for (FontInfo font : fonts) {
            if (font.resultCode != 0) {
                continue;
            }
            try (ParcelFileDescriptor file = context.getContentResolver().openFileDescriptor(font.uri, "r")) {
                if (file != null) {
                    return Typeface.create(new Typeface.Builder(file.getFileDescriptor()).build(), style);
                }
            } catch (IOException e) {
                // try the next font
            }
        }
        return null;
    }
}
