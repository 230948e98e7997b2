/*
 * Runs one of many small deferred actions, picked by an integer task id, against a single target
 * object given at construction, whenever the thread executing the runnable calls run. The switch
 * in run casts the target to the type its id expects, so id and target must be paired correctly or
 * a ClassCastException results. Actions include executing pending tasks, posting vsync callbacks,
 * registering a billing listener, reporting network state, loading emoji font metadata, resetting
 * a bandwidth estimate and counting down a gate. Any id outside 0 to 28 quits a HandlerThread.
 */
package app.purchases;

import android.content.Context;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.os.Trace;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import app.activity.BaseActivity;
import app.activity.OnceRunnable;
import app.amazon.AmazonBillingClient;
import app.amazon.PurchasingServiceProvider;
import app.analytics.AnalyticsCollector;
import app.analytics.AnalyticsEvent;
import app.analytics.ListenerEvent;
import app.audio.AudioRenderer;
import app.audio.AudioSink;
import app.bandwidth.BandwidthMeter;
import app.bandwidth.MeterReference;
import app.bandwidth.SlidingPercentile;
import app.billing.BillingStateListener;
import app.connectivity.ConnectivityCheck;
import app.tasks.DispatchLambda;
import app.emoji.FontMetadataLoader;
import app.emojimetadata.MetadataReader;
import app.purchases4.PurchasesManager;
import app.events.EventSink;
import app.files.Check;
import app.fontprovider.FontProviderHelper;
import app.fonts.FontInfo;
import app.gate.Gate;
import app.jobs.JobHandle;
import app.loader.FlutterLoaderState;
import app.media.AudioSessionHolder;
import app.media.ReceiverRegistration;
import app.mediacommon.HandlerWrapper;
import app.mediacommon.ListenerSet;
import app.mediacommon.NetworkTypeUpdate;
import app.mediacommon.SessionIdUpdate;
import app.mediautil.AudioReceiver;
import app.mediautil.MediaUtils;
import app.network.ConnectionWatcher;
import app.network.NetworkMonitor;
import app.network.NetworkStates;
import app.player.AudioPlayer;
import app.player.PlayerCore;
import app.playerstate.MediaPlayerState;
import app.purchases3.BillingAction;
import app.rendering.FrameCounter;
import app.rendering.FrameScheduler;
import app.rendering.VsyncListener;
import app.startup.StartupTask;
import app.support.SharedCallbacks;
import app.tasks.PendingTask;
import app.typefaces.Typefaces;

import com.amazon.device.iap.PurchasingService;

import kotlin.jvm.internal.Intrinsics;

import java.nio.MappedByteBuffer;
import java.util.Locale;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch of run: ids 0 through 28 each have a case, and every other value falls to
     * the default branch.
     */
    public final int taskId;
    /**
     * The object acted on; its runtime type must match what the branch for taskId casts it to.
     */
    public final Object target;

    /**
     * Fixes the id at 19, so running this instance sends an analytics event through the player's
     * collector; the int argument is not used.
     */
    public DispatchRunnable(PlayerCore player, int ignored) {
        this.taskId = 19;
        this.target = player;
    }

    /**
     * Pairs any id with any target without checking that they agree; a mismatch only surfaces as a
     * cast failure in run.
     */
    public DispatchRunnable(int taskId, Object target) {
        this.taskId = taskId;
        this.target = target;
    }

    /**
     * Loads emoji font metadata for the target loader and reports the outcome to the loader's
     * callback at most once per call: onLoaded with the new repository on success, onFailed with
     * the thrown error otherwise, followed by cleanUp in both paths.
     */
    private final void loadEmojiFont() {
        FontMetadataLoader loader = (FontMetadataLoader) this.target;
        Object lock = loader.lock;
        // Returns before any font work when no callback is set; the check takes the loader's lock,
        // the same lock under which the callback is later read for delivery.
        synchronized (lock) {
            if (loader.callback == null) {
                return;
            }
        }
        try {
            FontInfo fontInfo = loader.retrieveFontInfo();
            int resultCode = fontInfo.resultCode;
            if (resultCode == 2) {
                Object retryLock = loader.lock;
                synchronized (retryLock) {
                }
            }
            // Any result code other than 0 ends here; the exception is caught by the outer catch,
            // so it reaches the callback as onFailed rather than escaping run.
            if (resultCode != 0) {
                throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
            }
            PurchasesManager repo;
            try {
                // The buildTypeface section opens here and MetadataRepo.create opens inside it;
                // each gets exactly one endSection on both the normal and the exception path, so
                // the sections stay balanced whichever step throws.
                Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                FontProviderHelper helper = loader.fontProviderHelper;
                Context loaderContext = loader.context;
                helper.getClass();
                FontInfo[] fonts = {fontInfo};
                Typeface typeface = Typefaces.impl.createFromFontInfo(loaderContext, fonts, 0);
                MappedByteBuffer buffer = Check.mapFile(loader.context, fontInfo.uri);
                // A missing typeface or a file that cannot be mapped is treated as a failure and
                // reported through onFailed.
                if (buffer == null || typeface == null) {
                    throw new RuntimeException("Unable to open file.");
                }
                try {
                    Trace.beginSection("EmojiCompat.MetadataRepo.create");
                    repo = new PurchasesManager(typeface, MetadataReader.read(buffer));
                } catch (Throwable th) {
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
            } catch (Throwable th) {
                Trace.endSection();
                throw th;
            }
            Trace.endSection();
            // The callback is read again under the lock at delivery time; if it is null by now the
            // result is dropped, but cleanUp still runs.
            synchronized (loader.lock) {
                SharedCallbacks callback = loader.callback;
                if (callback != null) {
                    callback.onLoaded(repo);
                }
            }
            loader.cleanUp();
        } catch (Throwable th) {
            synchronized (loader.lock) {
                SharedCallbacks callback = loader.callback;
                if (callback != null) {
                    callback.onFailed(th);
                }
            }
            loader.cleanUp();
        }
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            // Ids 0, 2 and 9 do the same thing: execute the target PendingTask.
            case 0:
                ((PendingTask) this.target).execute();
                return;
            case 1:
                // Lowers the current thread's priority to nice value 5 (above the default 0, so
                // less favoured by the scheduler) before running the wrapped runnable; the change
                // stays on the thread after the runnable returns, and a null target does nothing.
                Runnable runnable = (Runnable) this.target;
                if (runnable != null) {
                    android.os.Process.setThreadPriority(5);
                    runnable.run();
                    return;
                }
                return;
            case 2:
                ((PendingTask) this.target).execute();
                return;
            case 3:
                ((FrameScheduler) this.target).delegate.dispatch();
                return;
            case 4:
                ((FrameCounter) this.target).pendingFrames--;
                return;
            case 5:
                // Registers the listener itself as the next vsync callback on its own
                // choreographer.
                VsyncListener vsyncListener = (VsyncListener) this.target;
                vsyncListener.choreographer.postVsyncCallback(vsyncListener);
                return;
            case 6:
                // Registers the billing client with PurchasingService only when shouldRegister
                // allows it, marks listenerRegistered, notifies the state listener if one is set,
                // and then calls onListenerRegistered.
                AmazonBillingClient billingClient = (AmazonBillingClient) this.target;
                if (billingClient.shouldRegister()) {
                    ((PurchasingServiceProvider) billingClient.serviceProvider).getClass();
                    Context billingContext = billingClient.context;
                    Intrinsics.checkNotNullParameter(billingContext, "context");
                    PurchasingService.registerListener(billingContext, billingClient);
                    billingClient.listenerRegistered = true;
                    BillingStateListener stateListener;
                    // The state listener is read under the client's monitor, but onReady is called
                    // after the monitor is released, so the callback does not run while holding
                    // that lock.
                    synchronized (billingClient) {
                        stateListener = billingClient.stateListener;
                    }
                    if (stateListener != null) {
                        stateListener.onReady();
                    }
                    billingClient.onListenerRegistered();
                    return;
                }
                return;
            case 7:
                ConnectionWatcher watcher = (ConnectionWatcher) this.target;
                NetworkMonitor monitor = watcher.monitor;
                // Refreshes only when a monitor exists and reports itself available; a null
                // monitor counts as unavailable.
                if (monitor != null ? monitor.isAvailable() : false) {
                    watcher.refresh();
                    return;
                }
                return;
            case 8:
                ConnectivityCheck check = (ConnectivityCheck) this.target;
                EventSink sink = check.sink;
                ConnectivityManager connectivityManager = (ConnectivityManager) check.serviceHolder.service;
                // Emits the state derived from the capabilities of the currently active network to
                // the sink, on the thread that runs this task.
                sink.emit(NetworkStates.fromCapabilities(connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork())));
                return;
            case 9:
                ((PendingTask) this.target).execute();
                return;
            case 10:
                loadEmojiFont();
                return;
            case 11:
                // Works only on the target's fields: when b is zero it sets c and calls e on f
                // with ON_PAUSE; then, when a is zero and c is set, it calls e with ON_STOP and
                // sets d. Both calls can happen in one run, ON_PAUSE first.
                androidx.lifecycle.B_2 lifecycleOwner = (androidx.lifecycle.B_2) this.target;
                Intrinsics.checkNotNullParameter(lifecycleOwner, "this$0");
                int resumedCount = lifecycleOwner.b;
                androidx.lifecycle.t_2 registry = lifecycleOwner.f;
                if (resumedCount == 0) {
                    lifecycleOwner.c = true;
                    registry.e(androidx.lifecycle.k_2.ON_PAUSE);
                }
                if (lifecycleOwner.a == 0 && lifecycleOwner.c) {
                    registry.e(androidx.lifecycle.k_2.ON_STOP);
                    lifecycleOwner.d = true;
                    return;
                }
                return;
            case 12:
                ((BaseActivity) this.target).invalidateOptionsMenu();
                return;
            case 13:
                OnceRunnable onceRunnable = (OnceRunnable) this.target;
                // Runs the stored runnable and then clears it, so a second run does nothing until
                // a new one is stored; if the runnable throws, pending is left set.
                Runnable pending = onceRunnable.pending;
                if (pending != null) {
                    pending.run();
                    onceRunnable.pending = null;
                    return;
                }
                return;
            case 14:
                ReceiverRegistration registration = (ReceiverRegistration) this.target;
                ((Context) registration.context).unregisterReceiver((AudioReceiver) registration.receiver);
                return;
            case 15:
                AudioReceiver audioReceiver = (AudioReceiver) this.target;
                // Calls updatePlayback(3, false) on the owner's player only while the receiver's
                // state is enabled; otherwise nothing happens.
                if (audioReceiver.state.enabled) {
                    audioReceiver.owner.player.updatePlayback(3, false);
                    return;
                }
                return;
            case 16:
                NetworkTypeUpdate update = (NetworkTypeUpdate) this.target;
                // If the reference yields null, the new network type is dropped and the meter is
                // not touched.
                MeterReference reference = (MeterReference) update.listenerRef.get();
                if (reference != null) {
                    int networkType = update.observer.getNetworkType();
                    BandwidthMeter meter = reference.meter;
                    // Every meter update happens under the meter's monitor, so the type, estimate
                    // and sample counters change together.
                    synchronized (meter) {
                        int previousType = meter.networkType;
                        // Proceeds only when the meter has no type yet (0) or resets on type
                        // change, and only when the type actually differs or no country has been
                        // resolved. For example, previous type 0, new type 0 and a null country
                        // still pass, but the check below then skips type 0.
                        if ((previousType == 0 || meter.resetOnNetworkTypeChange) && (previousType != networkType || meter.countryCode == null)) {
                            meter.networkType = networkType;
                            // For types 0, 1 and 8 only the stored type changes; the country,
                            // estimate and samples are left as they were.
                            if (networkType != 1 && networkType != 0 && networkType != 8) {
                                if (meter.countryCode == null) {
                                    Context meterContext = meter.context;
                                    String country;
                                    TelephonyManager telephonyManager;
                                    String networkCountryIso;
                                    // The country comes from the telephony network ISO when a
                                    // context, a TelephonyManager and a non-empty ISO are all
                                    // available, and from the default locale otherwise; it is
                                    // upper-cased either way, resolved once, and then kept.
                                    if (meterContext != null
                                            && (telephonyManager = (TelephonyManager) meterContext.getSystemService(Context.TELEPHONY_SERVICE)) != null
                                            && !TextUtils.isEmpty(networkCountryIso = telephonyManager.getNetworkCountryIso())) {
                                        country = MediaUtils.toUpperInvariant(networkCountryIso);
                                    } else {
                                        country = MediaUtils.toUpperInvariant(Locale.getDefault().getCountry());
                                    }
                                    meter.countryCode = country;
                                }
                                // Restarts the estimate from the initial value for the new type
                                // and reports the interval since the last sample start, counted
                                // only while streamCount is positive. For example, elapsedRealtime
                                // 5000, sampleStartTimeMs 3000 and one active stream report 2000;
                                // with no streams 0 is reported.
                                meter.bitrateEstimate = meter.initialBitrateEstimate(networkType);
                                meter.clock.getClass();
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                meter.notifyBandwidthSample(meter.streamCount > 0 ? (int) (elapsedRealtime - meter.sampleStartTimeMs) : 0, meter.sampleBytesTransferred, meter.bitrateEstimate);
                                // After the report, the sample window and totals restart from now,
                                // and the sliding percentile is emptied so samples from the
                                // previous type no longer feed the estimate.
                                meter.sampleStartTimeMs = elapsedRealtime;
                                meter.sampleBytesTransferred = 0L;
                                meter.totalBytesTransferred = 0L;
                                meter.totalElapsedTimeMs = 0L;
                                SlidingPercentile percentile = meter.slidingPercentile;
                                percentile.samples.clear();
                                percentile.currentSortOrder = -1;
                                percentile.nextSampleIndex = 0;
                                percentile.totalWeight = 0;
                            }
                        }
                    }
                }
                return;
            case 17:
                ((BillingAction) this.target).invoke();
                return;
            case 18:
                AudioPlayer player = (AudioPlayer) this.target;
                player.getClass();
                // Asks the platform for a new audio session id; AudioManager.ERROR on failure is
                // stored as 0.
                int audioSessionId = MediaUtils.getAudioManager(player.context).generateAudioSessionId();
                if (audioSessionId == AudioManager.ERROR) {
                    audioSessionId = 0;
                }
                AudioSessionHolder sessionHolder = player.audioSessionHolder;
                sessionHolder.audioSessionId = audioSessionId;
                SessionIdUpdate sessionIdUpdate = new SessionIdUpdate(sessionHolder, audioSessionId, 0);
                HandlerWrapper handlerWrapper = (HandlerWrapper) sessionHolder.handlerWrapper;
                // The update is posted only while the handler's looper thread is alive; otherwise
                // the id is stored in the holder but no update is posted.
                if (handlerWrapper.handler.getLooper().getThread().isAlive()) {
                    handlerWrapper.post(sessionIdUpdate);
                    return;
                }
                return;
            case 19:
                AnalyticsCollector collector = ((PlayerCore) this.target).analytics;
                AnalyticsEvent event = new AnalyticsEvent(11);
                collector.sendEvent(collector.currentEventTime(), 1034, event);
                return;
            case 20:
                ((FlutterLoaderState) ((StartupTask) this.target).loaderState).flutterJni.prefetchDefaultFontManager();
                return;
            case 21:
                ((io.flutter.plugin.platform.o_2) this.target).f(false);
                return;
            // Sends the event before releasing the collector's listeners, so they can still
            // receive it.
            case 22:
                AnalyticsCollector collector2 = (AnalyticsCollector) this.target;
                AnalyticsEvent event2 = new AnalyticsEvent(19);
                collector2.sendEvent(collector2.currentEventTime(), 1028, event2);
                collector2.listeners.release();
                return;
            case 23:
                ListenerEvent listenerEvent = new ListenerEvent(13);
                ((ListenerSet) this.target).queueEvent(-1, listenerEvent);
                return;
            case 24:
                AudioSink audioSink = (AudioSink) this.target;
                // Once idleDurationUs reaches 300000 or more, flags the owning renderer for a
                // reset and zeroes the idle time, so the flag is set again only after idleness
                // builds up anew.
                if (audioSink.idleDurationUs >= 300000) {
                    ((AudioRenderer) audioSink.callbacks.owner).pendingReset = true;
                    audioSink.idleDurationUs = 0L;
                    return;
                }
                return;
            case 25:
                ((MediaPlayerState) this.target).refresh();
                return;
            case 26:
                ((DispatchLambda) this.target).invoke();
                return;
            case 27:
                Gate gate = (Gate) this.target;
                // Counts the gate down by one unless it is already released: reaching exactly 0
                // opens it, and going below 0 records an IllegalStateException as the failure. For
                // example, remaining 1 becomes 0 and opens; remaining 0 becomes -1 and records the
                // failure. The nested lock on the same object is re-entrant and does not block.
                synchronized (gate.lock) {
                    if (!gate.released) {
                        long left = gate.remaining - 1;
                        gate.remaining = left;
                        if (left <= 0) {
                            if (left < 0) {
                                IllegalStateException illegalStateException = new IllegalStateException();
                                synchronized (gate.lock) {
                                    gate.failure = illegalStateException;
                                }
                            } else {
                                gate.open();
                            }
                        }
                    }
                }
                return;
            case 28:
                ((JobHandle) this.target).complete();
                return;
            // Any id not matched above, including negative values and values over 28, quits the
            // target HandlerThread.
            default:
                ((HandlerThread) this.target).quit();
                return;
        }
    }
}
