package app.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;

import androidx.profileinstaller.ProfileInstallerInitializer;

import app.purchases.PluginHandler;

import bridge.MessageBridge;

import callbacks.Callback;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import common.MediaPlayerState;

import config.Config;

import control.Client;
import control.Controller;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import media.Payload;

import messages.Packet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import playback.Registry;
import playback.Request;
import playback.Session;

import streams.Stream;

import webview.ChannelInstance;
import webview.InstanceRegistry;
import webview.InstanceStore;

@RunWith(RobolectricTestRunner.class)
public class ActionTaskTest {
    private final List<Object> taken = new ArrayList<>();

    @Test
    public void streamLoads() {
        Registry tracker = new Registry(null);
        Stream stream = new Stream(Uri.parse("https://host/a.m3u8"), taken::add);
        tracker.bundles.put("a", stream);
        new ActionTask(new Session(new MediaPlayerState(new Registry(tracker))), 1, new Request("a")).run();
        stream.pending = true;
        new ActionTask(stream, 2, Uri.parse("https://host/b.m3u8")).run();
        assertFalse(stream.pending);
        assertEquals("[https://host/a.m3u8, https://host/b.m3u8]", taken.toString());
    }

    @Test
    public void profileInstallIsScheduledFiveToSixSecondsLater() {
        Context context = RuntimeEnvironment.getApplication();
        new ActionTask(new ProfileInstallerInitializer(), 3, context).run();
        long delay = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() - SystemClock.uptimeMillis();
        assertTrue(delay >= 5000 && delay < 6000);
    }

    @Test
    public void gatedRunsGoOneThroughPerOpening() throws InterruptedException {
        Controller controller = new Controller();
        controller.condition.open();
        new ActionTask(controller, 4, new ActionTask((consumers.ValueConsumer) taken::add, 10, "x")).run();
        Thread second = new Thread(new ActionTask(controller, 4, new ActionTask((consumers.ValueConsumer) taken::add, 10, "y")));
        second.start();
        Thread.sleep(200);
        assertEquals("[x]", taken.toString());
        controller.condition.open();
        second.join();
        assertEquals("[x, y]", taken.toString());
    }

    @Test
    public void packetSetsTheClientCounter() {
        Client client = new Client(new Config(4));
        client.counter.set(1);
        new ActionTask(client, 5, new Packet(new byte[10])).run();
        assertEquals(4, client.counter.get());
    }

    @Test
    public void jobIsFinishedWithoutReschedule() {
        JobInfoSchedulerService service = Robolectric.setupService(JobInfoSchedulerService.class);
        new ActionTask(service, 8, null).run();
        assertTrue(shadowOf(service).getIsJobFinished());
        assertFalse(shadowOf(service).getIsRescheduleNeeded());
    }

    @Test
    public void callbackGetsThePayload() {
        Payload payload = new Payload() { };
        new ActionTask((Callback) taken::add, 11, payload).run();
        assertEquals(payload, taken.get(0));
    }

    @Test
    public void javaScriptChannelMessageIsSentOnlyForAKnownInstance() {
        o5.l_2 codec = new o5.l_2() {
            @Override
            public ByteBuffer a(Object message) {
                taken.add(message);
                return ByteBuffer.allocate(0);
            }

            @Override
            public Object b(ByteBuffer message) {
                return null;
            }
        };
        InstanceStore store = new InstanceStore();
        ChannelInstance channel = new ChannelInstance(new InstanceRegistry(new PluginHandler(store, new MessageBridge(), codec)));
        new ActionTask(channel, 12, "lost").run();
        store.add(channel);
        new ActionTask(channel, 12, "hi").run();
        assertEquals(Arrays.asList(Arrays.asList(channel, "hi")), taken);
    }
}
