package world.awei.icevpn;

import android.app.Activity;
import android.os.Bundle;

import app.billing.ChannelHandler;
import app.events.EventSink;
import app.purchases4.PurchasesManager;

import bridge.MessageBridge;

import messaging.StandardCallCodec;

/**
 * The app's start. It makes the messenger that the app's channels are registered on, with no
 * Flutter engine behind it, and puts the system channels on it: sensitive content, system and
 * navigation. eventSink sends each event to the Flutter side on the events channel.
 */
public class MainActivity extends Activity {
    public static final String EVENTS_CHANNEL = "world.awei.icevpn/events";
    public EventSink eventSink;
    public MessageBridge messenger;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messenger = new MessageBridge();
        new ChannelHandler(messenger, 6);
        new ChannelHandler(messenger, 7);
        new ChannelHandler(messenger, 8);
        PurchasesManager events = new PurchasesManager(messenger, EVENTS_CHANNEL, StandardCallCodec.INSTANCE, null, 17);
        eventSink = event -> events.send(event, null);
    }
}
