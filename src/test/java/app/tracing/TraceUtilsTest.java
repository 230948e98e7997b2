/*
 * Checks that TraceUtils opens a trace section whose name is composed-normalized and abbreviated
 * when long. The names are read back from Robolectric's stack of open sections, and each is ended
 * before the next check.
 */
package app.tracing;

import static org.junit.Assert.assertEquals;

import android.os.Trace;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTrace;

@RunWith(RobolectricTestRunner.class)
public class TraceUtilsTest {

    @Test
    public void beginsSectionWithAbbreviatedNormalizedName() {
        String longName = "x".repeat(124);
        // A 124-character name is recorded with "..." appended, while abbreviate returns 123
        // characters untouched.
        TraceUtils.beginTraceSection(longName);
        assertEquals(longName + "...", ShadowTrace.getCurrentSections().peekLast());
        Trace.endSection();
        TraceUtils.beginTraceSection("Cafe\u0301");
        // "e" followed by a combining acute accent is recorded as the single precomposed "é".
        assertEquals("Caf\u00e9", ShadowTrace.getCurrentSections().peekLast());
        Trace.endSection();
        assertEquals("y".repeat(123), TraceUtils.abbreviate("y".repeat(123)));
    }
}
