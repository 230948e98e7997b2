package world.awei.icevpn;

import static org.junit.Assert.assertEquals;

import app.purchases4.PurchasesManager;
import app.worker.ActionTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import messaging.StandardCallCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final List<Object> taken = new ArrayList<>();

    @Test
    public void startsWithItsChannelsAndEventSink() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        new PurchasesManager(activity.messenger, "flutter/sensitivecontent", StandardCallCodec.INSTANCE, null, 17)
                .send(Arrays.asList("SensitiveContent.isSupported", null), taken::add);
        assertEquals(Arrays.asList(true), taken.get(0));

        HashMap<String, Object> event = new HashMap<>();
        event.put("state", "CONNECTED");
        new PurchasesManager(activity.messenger, MainActivity.EVENTS_CHANNEL, StandardCallCodec.INSTANCE, null, 17)
                .setMessageHandler((message, reply) -> taken.add(message));
        new ActionTask(activity, 9, event).run();
        activity.eventSink = null;
        new ActionTask(activity, 9, event).run();
        assertEquals(2, taken.size());
        assertEquals(event, taken.get(1));
    }
}
