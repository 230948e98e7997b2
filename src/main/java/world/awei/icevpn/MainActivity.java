package world.awei.icevpn;

import android.app.Activity;
import android.os.Bundle;

import app.billing.ChannelHandler;
import app.events.EventSink;

import bridge.MessageBridge;

/**
 * The app's start. It makes the messenger that the app's channels are registered on, with no
 * Flutter engine behind it, and puts the system channels on it: sensitive content, system and
 * navigation. Events go to eventSink while the Flutter side listens.
 */
public class MainActivity extends Activity {
    public EventSink eventSink;
    public MessageBridge messenger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messenger = new MessageBridge();
        new ChannelHandler(messenger, 6);
        new ChannelHandler(messenger, 7);
        new ChannelHandler(messenger, 8);
    }
}
