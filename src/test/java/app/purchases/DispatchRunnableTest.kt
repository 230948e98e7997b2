package app.purchases

import android.app.Application
import android.content.*
import android.media.AudioManager
import android.net.*
import android.os.*
import android.provider.FontRequest
import android.provider.FontsContract
import android.telephony.TelephonyManager
import android.view.Choreographer
import android.view.Menu
import androidx.lifecycle.*
import app.activity.*
import app.amazon.AmazonBillingClient
import app.audio.*
import app.bandwidth.*
import app.connectivity.ConnectivityCheck
import app.emoji.FontMetadataLoader
import app.fontprovider.FontProviderHelper
import app.gate.Gate
import app.jobs.JobHandle
import app.loader.FlutterLoaderState
import app.media.AudioSessionHolder
import app.mediacommon.*
import app.mediautil.AudioReceiver
import app.network.*
import app.player.*
import app.playerstate.MediaPlayerState
import app.purchases3.BillingAction
import app.purchases4.PurchasesManager
import app.rendering.*
import app.startup.StartupTask
import app.support.SharedCallbacks
import app.tasks.*
import com.amazon.device.iap.PurchasingService
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.plugin.platform.o_2
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.File
import java.nio.*
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun run(taskId: Int, target: Any?) = DispatchRunnable(taskId, target).run()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun runsPendingWork() {
        var done = 0
        for (id in intArrayOf(0, 2, 9)) run(id, PendingTask { done++ })
        run(1, Runnable { if (Process.getThreadPriority(Process.myTid()) == 5) done++ })
        run(1, null)
        val once = OnceRunnable { done++ }
        run(13, once)
        run(13, once)
        run(26, DispatchLambda { done++ })
        run(28, JobHandle { done++ })
        assertEquals(7, done)
        var received: Offerings? = null
        val offerings = Offerings(null, emptyMap<Any, Any>(), null)
        run(17, BillingAction(OfferingsListener { received = it }, 4, offerings))
        assertSame(offerings, received)
        val thread = HandlerThread("t").apply { start() }
        run(99, thread)
        thread.join(5000)
        assertFalse(thread.isAlive)
    }

    @Test
    fun frames() {
        var dispatched = false
        run(3, FrameScheduler { dispatched = true })
        val counter = FrameCounter(2)
        run(4, counter)
        var vsyncs = 0
        run(5, object : VsyncListener(Choreographer.getInstance()) {
            override fun onVsync(data: Choreographer.FrameData) { vsyncs++ }
        })
        idle()
        assertTrue(dispatched)
        assertEquals(1, counter.pendingFrames)
        assertEquals(1, vsyncs)
    }

    @Test
    fun registersAmazonListenerOnce() {
        var ready = 0
        val client = AmazonBillingClient(app) { ready++ }
        run(6, client)
        run(6, client)
        assertSame(client, PurchasingService.listener)
        assertTrue(client.listenerRegistered)
        assertEquals(1, ready)
    }

    @Test
    fun network() {
        var refreshed = 0
        val watcher = object : ConnectionWatcher() { override fun refresh() { refreshed++ } }
        run(7, watcher)
        watcher.monitor = NetworkMonitor { false }
        run(7, watcher)
        watcher.monitor = NetworkMonitor { true }
        run(7, watcher)
        assertEquals(1, refreshed)
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
        val events = ArrayList<Any>()
        run(8, ConnectivityCheck({ events += it }, manager))
        assertEquals(listOf(listOf("wifi")), events)
        shadowOf(app.getSystemService(TelephonyManager::class.java)).setNetworkCountryIso("fr")
        val meter = BandwidthMeter(app, false).apply { sampleBytesTransferred = 7; totalElapsedTimeMs = 9 }
        meter.slidingPercentile.totalWeight = 3
        run(16, NetworkTypeUpdate(MeterReference(meter)) { 2 })
        assertEquals(2, meter.networkType)
        assertEquals("FR", meter.countryCode)
        assertEquals(meter.initialBitrateEstimate(2), meter.bitrateEstimate)
        assertArrayEquals(longArrayOf(0, 7, meter.bitrateEstimate), meter.lastSample)
        assertEquals(0L, meter.sampleBytesTransferred + meter.totalElapsedTimeMs + meter.slidingPercentile.totalWeight)
    }

    @Test
    fun loadsEmojiFontOrFails() {
        val font = File(app.filesDir, "emoji.ttf")
        font.writeBytes(ByteBuffer.allocate(68).apply {
            putShort(4, 1).putInt(12, 0x6D657461).putInt(20, 28) // one table: "meta" at 28
            putInt(40, 1).putInt(44, 0x656D6A69).putInt(48, 28) // one entry: "emji" at 56
            order(ByteOrder.LITTLE_ENDIAN).putInt(56, 8).putShort(60, 4).putShort(62, 8).putInt(64, 4) // empty list
        }.array())
        val results = ArrayList<Any>()
        val callback = object : SharedCallbacks {
            override fun onLoaded(repo: PurchasesManager) { results += repo }
            override fun onFailed(error: Throwable) { results += error }
        }
        val provider = object : FontProviderHelper() {
            override fun fetchFonts(context: Context, request: FontRequest) =
                FontsContract.FontFamilyResult(0, arrayOf(FontsContract.FontInfo(Uri.fromFile(font), 0, null, 400, false, 0)))
        }
        val request = FontRequest("fonts.example", "example", "emoji", emptyList())
        val loader = FontMetadataLoader(app, request, provider, callback)
        run(10, loader)
        assertEquals(6, (results.single() as PurchasesManager).kind)
        assertNull(loader.callback)
        results.clear()
        run(10, FontMetadataLoader(app, request, FontProviderHelper(), callback))
        assertTrue(results.single() is Throwable)
    }

    @Test
    fun processLifecyclePausesThenStops() {
        val owner = B_2()
        run(11, owner)
        assertTrue(owner.c && owner.d)
        assertEquals(k_2.ON_STOP, owner.f.a)
        val resumed = B_2().apply { b = 1 }
        run(11, resumed)
        assertFalse(resumed.c || resumed.d)
        assertNull(resumed.f.a)
    }

    class MenuActivity : BaseActivity() {
        var menus = 0
        override fun onCreateOptionsMenu(menu: Menu) = true.also { menus++ }
    }

    @Test
    fun menuAndFlutter() {
        val activity = Robolectric.setupActivity(MenuActivity::class.java)
        val menus = activity.menus
        run(12, activity)
        idle()
        assertEquals(menus + 1, activity.menus)
        val jni = FlutterJNI()
        run(20, StartupTask(FlutterLoaderState(jni)))
        assertTrue(jni.fontManagerPrefetched)
        val platform = o_2()
        run(21, platform)
        assertFalse(platform.a)
    }

    @Test
    fun audioAndPlayer() {
        val core = PlayerCore()
        val ids = ArrayList<Int>()
        val player = AudioPlayer(app, AudioSessionHolder(HandlerWrapper(Handler(Looper.getMainLooper()))) { ids += it }, core)
        val receiver = AudioReceiver(app, player)
        app.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), Context.RECEIVER_EXPORTED)
        run(15, receiver)
        assertTrue(core.playWhenReady)
        receiver.state.enabled = true
        app.sendBroadcast(Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY))
        idle()
        assertFalse(core.playWhenReady)
        assertEquals(3, core.playWhenReadyReason)
        run(14, receiver.state)
        assertTrue(shadowOf(app).registeredReceivers.isEmpty())
        run(18, player)
        idle()
        assertEquals(listOf(player.audioSessionHolder.audioSessionId), ids)
        val events = ArrayList<Pair<Int, Int>>()
        core.analytics.listeners.add { flag, event -> events += flag to event.kind }
        DispatchRunnable(core, 0).run()
        run(22, core.analytics)
        DispatchRunnable(core, 0).run()
        val set = ListenerSet()
        set.add { flag, event -> events += flag to event.kind }
        run(23, set)
        set.flushEvents()
        assertEquals(listOf(1034 to 11, 1028 to 19, -1 to 13), events)
        val renderer = AudioRenderer()
        val sink = AudioSink(renderer).apply { idleDurationUs = 299_999 }
        run(24, sink)
        assertFalse(renderer.pendingReset)
        sink.idleDurationUs = 300_000
        run(24, sink)
        assertTrue(renderer.pendingReset)
        assertEquals(0L, sink.idleDurationUs)
        var refreshed = false
        run(25, MediaPlayerState { refreshed = true })
        assertTrue(refreshed)
    }

    @Test
    fun gateOpensAtZeroAndFailsBelow() {
        val gate = Gate(2)
        run(27, gate)
        assertFalse(gate.released)
        run(27, gate)
        run(27, gate)
        assertTrue(gate.released)
        assertEquals(0L, gate.remaining)
        val spent = Gate(0)
        run(27, spent)
        assertTrue(spent.failure is IllegalStateException)
        assertFalse(spent.released)
    }
}
