/*
 * Drives DispatchRunnable, which takes a task id and a target and, when run, performs the work
 * that id selects on that target. Each test pairs ids with matching targets and asserts the side
 * effect. The targets include pending tasks, frame callbacks, billing and network listeners, font
 * loading, lifecycle and menu callbacks, audio and player events, and a countdown gate. Work
 * posted to the main looper only shows up after idle() advances the shadow looper.
 */
package app.purchases

import android.app.Application
import android.content.*
import android.media.AudioManager
import android.net.*
import android.os.*
import android.provider.*
import android.telephony.TelephonyManager
import android.view.*
import androidx.lifecycle.*
import app.activity.*
import app.amazon.AmazonBillingClient
import app.audio.*
import app.bandwidth.*
import app.connectivity.ConnectivityCheck
import app.emoji.*
import app.fontprovider.*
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
import java.io.File
import java.nio.*
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DispatchRunnableTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun run(taskId: Int, target: Any?) = DispatchRunnable(taskId, target).run()

    /**
     * Runs main-looper work that falls due within the next 100 ms. The frame, menu and
     * audio-session checks call it before asserting.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun runsPendingWork() {
        var done = 0
        val once = OnceRunnable { done++ }
        // Ids 0, 2 and 9 each run a PendingTask, which adds three to done.
        for (id in intArrayOf(0, 2, 9)) run(id, PendingTask { done++ })
        // This adds to done only when the Runnable sees thread priority 5 while it runs, so the
        // final total also checks the priority under which id 1 runs it.
        run(1, Runnable { if (Process.getThreadPriority(Process.myTid()) == 5) done++ })
        // Id 1 must tolerate a null target. Running id 13 twice with one OnceRunnable adds only
        // one. The total is 3 + 1 + 1 + 1 + 1 = 7.
        listOf(1 to null, 13 to once, 13 to once, 26 to DispatchLambda { done++ }, 28 to JobHandle { done++ }).forEach { run(it.first, it.second) }
        assertEquals(7, done)
        var received: Offerings? = null
        val offerings = Offerings(null, emptyMap<Any, Any>(), null)
        // Id 17 passes the BillingAction's Offerings to its listener, and assertSame shows that
        // the very instance arrives.
        run(17, BillingAction(OfferingsListener { received = it }, 4, offerings))
        assertSame(offerings, received)
        // Id 99 must make the HandlerThread finish. join waits up to 5 s before isAlive is
        // checked.
        val thread = HandlerThread("t").apply { start() }.also { run(99, it) }
        thread.join(5000)
        assertFalse(thread.isAlive)
    }

    @Test
    fun frames() {
        var frames = 0
        run(3, FrameScheduler { frames++ })
        val counter = FrameCounter(2).also { run(4, it) }
        run(5, object : VsyncListener(Choreographer.getInstance()) {
            override fun onVsync(data: Choreographer.FrameData) { frames++ }
        })
        // FrameScheduler and the VsyncListener each add one frame, but only once the looper is
        // idled.
        idle()
        // FrameCounter(2) is left with one pending frame after a single frame has passed.
        assertEquals(listOf(2, 1), listOf(frames, counter.pendingFrames))
    }

    @Test
    fun registersAmazonListenerOnce() {
        var ready = 0
        val client = AmazonBillingClient(app) { ready++ }
        // Running id 6 twice still registers the listener once: ready counts 1 and
        // PurchasingService holds this client.
        repeat(2) { run(6, client) }
        assertSame(client, PurchasingService.listener)
        assertTrue(client.listenerRegistered && ready == 1)
    }

    @Test
    fun network() {
        var refreshed = 0
        val watcher = object : ConnectionWatcher() { override fun refresh() { refreshed++ } }
        // Id 7 refreshes only when the monitor reports the network as up, so the false-then-true
        // pass yields one refresh.
        for (up in listOf(false, true)) run(7, watcher.apply { monitor = NetworkMonitor { up } })
        assertEquals(1, refreshed)
        val manager = app.getSystemService(ConnectivityManager::class.java)!!
        val caps = NetworkCapabilities.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).build()
        // The active network is given Wi-Fi transport, so ConnectivityCheck reports a list holding
        // "wifi".
        shadowOf(manager).setNetworkCapabilities(manager.activeNetwork, caps)
        val events = ArrayList<Any>()
        run(8, ConnectivityCheck({ events += it }, manager))
        assertEquals(listOf(listOf("wifi")), events)
        shadowOf(app.getSystemService(TelephonyManager::class.java)!!).setNetworkCountryIso("fr")
        // Both counters start non-zero so that the reset done by id 16 is visible.
        val meter = BandwidthMeter(app, false).apply { sampleBytesTransferred = 7; slidingPercentile.totalWeight = 3 }
        run(16, NetworkTypeUpdate(MeterReference(meter)) { 2 })
        // Id 16 stores network type 2 from the lambda, takes the telephony country "fr" as "FR",
        // and zeroes both counters.
        assertEquals(listOf(2, "FR", 0L, 0), meter.run { listOf(networkType, countryCode, sampleBytesTransferred, slidingPercentile.totalWeight) })
        // lastSample is expected to hold 0, the 7 bytes cleared above, and
        // initialBitrateEstimate(2).
        assertArrayEquals(longArrayOf(0, 7, meter.initialBitrateEstimate(2)), meter.lastSample)
    }

    @Test
    fun loadsEmojiFontOrFails() {
        val font = File(app.filesDir, "emoji.ttf")
        // Writes a 68-byte font file whose only varying field is the tag at offset 44. The buffer
        // is big-endian, the ByteBuffer default, until order switches it for the trailing list.
        fun writeFont(tag: Int) = font.writeBytes(ByteBuffer.allocate(68).apply {
            putShort(4, 1).putInt(12, 0x6D657461).putInt(20, 28) // one table: "meta" at 28
            putInt(40, 1).putInt(44, tag).putInt(48, 28) // one entry: "emji" or "Emji" at 56
            order(ByteOrder.LITTLE_ENDIAN).putInt(56, 8).putShort(60, 4).putShort(62, 8).putInt(64, 4) // empty list
        }.array())
        writeFont(0x656D6A69)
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
        // The first loader uses the provider that returns this file. After id 10 its callback
        // field is cleared, as the last assertion checks.
        val loader = FontMetadataLoader(app, request, provider, callback).also { run(10, it) }
        // A plain FontProviderHelper gives no usable font here, so onFailed puts a Throwable at
        // results[1].
        run(10, FontMetadataLoader(app, request, FontProviderHelper(), callback))
        // Only the tag changes. The third loader must still deliver a PurchasesManager at
        // results[2].
        writeFont(0x456D6A69)
        run(10, FontMetadataLoader(app, request, provider, callback))
        // Both successful loads hand back a PurchasesManager whose kind is 6.
        assertEquals(listOf(6, 6), listOf(results[0], results[2]).map { (it as PurchasesManager).kind })
        assertTrue(results[1] is Throwable && results.size == 3 && loader.callback == null)
    }

    @Test
    fun processLifecyclePausesThenStops() {
        // Id 11 runs on two fresh B_2 instances, one as built and one with b set to 1 first. The
        // assertions expect opposite outcomes for the two.
        val owner = B_2().also { run(11, it) }
        assertTrue(owner.c && owner.d && owner.f.a == k_2.ON_STOP)
        val resumed = B_2().apply { b = 1 }.also { run(11, it) }
        assertFalse(resumed.c || resumed.d || resumed.f.a != null)
    }

    /**
     * Counts onCreateOptionsMenu calls so that id 12 can be seen rebuilding the menu.
     */
    class MenuActivity : BaseActivity() {
        var menus = 0
        override fun onCreateOptionsMenu(menu: Menu) = true.also { menus++ }
    }

    @Test
    fun menuAndFlutter() {
        val activity = Robolectric.setupActivity(MenuActivity::class.java)
        // The count is taken before id 12 runs, so the assertion sees exactly one extra call after
        // idle().
        val menus = activity.menus.also { run(12, activity) }
        idle()
        assertEquals(menus + 1, activity.menus)
        // Id 20 with a StartupTask must prefetch fonts on the FlutterJNI it wraps.
        val jni = FlutterJNI().also { run(20, StartupTask(FlutterLoaderState(it))) }
        val platform = o_2().also { run(21, it) }
        assertTrue(jni.fontManagerPrefetched && !platform.a)
    }

    @Test
    fun audioAndPlayer() {
        val core = PlayerCore()
        val ids = ArrayList<Int>()
        // The session holder reports each audio session id into ids through a main-looper handler.
        val player = AudioPlayer(app, AudioSessionHolder(HandlerWrapper(Handler(Looper.getMainLooper()))) { ids += it }, core)
        val receiver = AudioReceiver(app, player)
        // Registered here so that id 14 can be seen unregistering it.
        app.registerReceiver(receiver, IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY), Context.RECEIVER_EXPORTED)
        // Id 15 starts playback, so playWhenReady becomes true.
        run(15, receiver)
        assertTrue(core.playWhenReady)
        receiver.state.enabled = true
        // Once the state is enabled, a noisy-audio broadcast stops playback and records reason 3.
        receiver.onReceive(app, null)
        assertFalse(core.playWhenReady || core.playWhenReadyReason != 3)
        run(14, receiver.state)
        assertTrue(shadowOf(app).registeredReceivers.isEmpty())
        // Id 18 reports the player's session id, and it arrives only after idle().
        run(18, player)
        idle()
        assertEquals(listOf(player.audioSessionHolder.audioSessionId), ids)
        val events = ArrayList<Pair<Int, Int>>()
        core.analytics.listeners.add { flag, event -> events += flag to event.kind }
        // The two-argument constructor takes the player core and 0. Here it runs once before id 22
        // and once after.
        DispatchRunnable(core, 0).run()
        run(22, core.analytics)
        DispatchRunnable(core, 0).run()
        val set = ListenerSet().apply { add { flag, event -> events += flag to event.kind } }
        run(23, set)
        set.flushEvents()
        // Exactly three events must arrive, in this order, from the two core runs, id 22, id 23
        // and the flush.
        assertEquals(listOf(1034 to 11, 1028 to 19, -1 to 13), events)
        val renderer = AudioRenderer()
        // Id 24 resets the renderer only once idleDurationUs reaches 300 000. With 299 999
        // pendingReset stays false, and with 300 000 it is set and the idle time drops to 0.
        val sink = AudioSink(renderer).apply { idleDurationUs = 299_999 }.also { run(24, it) }
        assertFalse(renderer.pendingReset)
        run(24, sink.apply { idleDurationUs = 300_000 })
        assertTrue(renderer.pendingReset && sink.idleDurationUs == 0L)
        // Id 25 invokes the MediaPlayerState callback, which appends the 0 to 25 pair.
        run(25, MediaPlayerState { events += 0 to 25 })
        assertEquals(0 to 25, events.last())
    }

    @Test
    fun gateOpensAtZeroAndFailsBelow() {
        // Gate(2) run once stays closed, and after two more runs it is released with remaining at
        // 0. Gate(0) run once records an IllegalStateException and stays unreleased.
        val gate = Gate(2).also { run(27, it) }
        assertFalse(gate.released)
        repeat(2) { run(27, gate) }
        assertTrue(gate.released && gate.remaining == 0L)
        val spent = Gate(0).also { run(27, it) }
        assertTrue(spent.failure is IllegalStateException && !spent.released)
    }
}
