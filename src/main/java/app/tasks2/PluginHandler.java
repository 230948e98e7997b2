package app.tasks2;

import android.app.Activity;

import app.recording.RecordingSession;

/**
 * The recording plugin's side of the Flutter channel: its session, the activity it posts UI events
 * on, and the sinks that take its events and error messages to Flutter.
 */
public final class PluginHandler {
    public RecordingSession session = new RecordingSession();
    public Activity activity;
    public final Sink eventSink;
    public final Sink errorSink;

    public PluginHandler(Activity activity, Sink eventSink, Sink errorSink) {
        this.activity = activity;
        this.eventSink = eventSink;
        this.errorSink = errorSink;
    }

    /** Takes messages to the Flutter side. */
    public interface Sink {
        void send(Object message);
    }
}
