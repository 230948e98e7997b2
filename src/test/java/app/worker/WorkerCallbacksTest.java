package app.worker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRouting;
import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;

import app.misc.WrapperAdapter;
import app.purchases4.PurchasesManager;

import events.ViewHost;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.AudioDeviceInfoBuilder;

import platform.Platform;

@RunWith(RobolectricTestRunner.class)
public class WorkerCallbacksTest {
    private final List<Object> taken = new ArrayList<>();

    @Test
    public void routingChangePostsTheRoutedDevice() {
        AudioTrack track = new AudioTrack(AudioManager.STREAM_MUSIC, 44100, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, 4096, AudioTrack.MODE_STREAM);
        a2.f_2 callback = new a2.f_2(0, null);
        PurchasesManager manager = new PurchasesManager(track, callback);
        AudioDeviceInfo device = AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_BLUETOOTH_A2DP).build();
        AudioRouting routing = (AudioRouting) java.lang.reflect.Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {AudioRouting.class}, (proxy, method, args) -> method.getName().equals("getRoutedDevice") ? device : null);
        ((RoutingListener) manager.extra).onRoutingChanged(routing);
        ForkJoinPool.commonPool().awaitQuiescence(5, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(device, callback.routedDevice);
    }

    @Test
    public void trackEventsGoToTheListeners() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.listeners.add((flag, event) -> taken.add(flag + ":" + event.kind));
        TrackEventCallback callback = new TrackEventCallback(new Platform(dispatcher));
        callback.onDataRequest(null, 0);
        callback.onPresentationEnded(null);
        callback.onTearDown(null);
        assertEquals("[-1:15, -1:16, -1:15]", taken.toString());
    }

    @Test
    public void seekOnlyForTheActiveSession() {
        PlayerHost host = new PlayerHost();
        Presenter presenter = new Presenter(new ViewHost(new Handler(Looper.getMainLooper()), taken::add));
        host.adapter = new WrapperAdapter(presenter);
        PlayerSession session = new PlayerSession(host);
        new SeekCallback(5000).invoke(session);
        host.activeSession = session;
        new SeekCallback(7000).invoke(session);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[7000]", taken.toString());
        assertTrue(presenter.seekPending);
    }
}
