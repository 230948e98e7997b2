/*
 * TaskRunner is a Runnable that carries one of several deferred jobs in three untyped slots (data,
 * context, extra) plus an optional callback, and run() picks the job by type_id and casts each
 * slot to the type that job expects. Two constructors fix the type: the three-argument one builds
 * a type 2 channel call, and the scheduler one builds a type 10 event scheduling. The
 * four-argument constructor takes any type, so the caller must fill the slots with the right types
 * or run() fails with a ClassCastException. Cases 0 to 11 each choose a job, and any other type_id
 * falls through to the request-loading callback. Type 1 shares an AtomicBoolean so its completion
 * callback is claimed at most once, and type 7 shares Dispatcher's pending release count and
 * executor with the code that queued it.
 */
package app.tasks2

import android.app.Application
import android.media.AudioTrack
import android.os.Handler
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebView

import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

import app.attributes.ApplicationAttribute
import attributes.FlagAttribute as PrimaryFlagAttribute
import attributes.ErrorParcelCreator as SecondaryFlagAttribute

import app.mediacommon.ListenerSet as AudioSinkListener

import app.billing.BillingConnection

import collections.CollectionUtils
import listutil.ChannelCodec as ListUtils
import collections.MapUtils

import app.common.PeriodId
import callbacks.Reply

import app.core.ScheduleCallback

import app.decorators.EventDecorator

import app.emoji.FontRequestLoader

import app.emojicompat.LoadCallbackBridge
import app.emojicompat.MetadataLoader

import app.entries.EntryKeys

import bridge.Errors

import app.identity.IdentityLogLambda as LogMessage
import results.ResultCallback as MapCallback

import app.fonts.FontProviderLookup

import app.jobs.CompletionCallback
import app.jobs.ScheduledTask

import collections.StringList as FrozenList
import collections.ResponseBuilder as ListBuilder

import app.support.SharedCallbacks as LoaderCallback

import app.logging.LogConfig
import app.logging.LogIntent
import app.logging.LogIntentMappings
import app.logging.Logger2

import app.mapping.ProductMapper

import collections.MapUtils as MapFactory

import bridge.MessageBridge as Messenger

import app.notifications.ChangeNotifier

import app.purchases4.PurchasesManager as MessageChannel

import app.player.QueueUpdateHandler

import app.plugin.ChannelOwner

import app.products.ProductItem

import app.purchases.DispatchRunnable
import results.LogMessage as ErrorLogMessage
import app.purchases.LogLevel
import results.ResultCallback as MapResultCallback
import app.purchases.PeriodQueueTracker
import app.purchases.StoredEntry

import app.purchases3.EntryController
import app.purchases3.PurchaseHolder

import app.recording.RecordingSession

import app.registry.EntryRegistry

import platformcalls.CallResult as BooleanResult

import app.scheduling.EventScheduler

import app.session.SavedEntry
import app.session.SessionOwner
import app.session.SessionState

import app.transport.TransportEvent
import app.transport.TransportTarget

import base.Pair2

import webview.InstanceStore
import webview.ResultHolder
import app.webview.WebViewClientInstance

import app.worker.Dispatcher

/**
 * Runnable that performs one of several deferred tasks, selected by [type_id].
 */
class TaskRunner : Runnable {

    /**
     * Fixed at construction and read only by run(); types 2 and 10 come from their own
     * constructors, and every other value from the four-argument one.
     */
    val type_id : Int

    /**
     * First slot, whose meaning depends on type_id: for example the arguments map for type 0 (null
     * makes it answer false), the AudioTrack for type 7, or the EventScheduler for type 10.
     */
    val data : Any?

    val context : Any?

    val extra : Any?

    /** Told the outcome of a type 10 scheduling. */
    var callback : ScheduleCallback? = null

    /**
     * Builds a type 2 task: run() invokes method with arguments on the owner's channel, and does
     * nothing if that channel is null when the task runs.
     */
    constructor(channelOwner: ChannelOwner?, method: String?, arguments: Any?) {
        type_id = 2
        data = arguments
        context = channelOwner
        extra = method
    }

    /**
     * No check is done here; the cast in run() is what enforces the slot types. For type 7, for
     * example, data must be an AudioTrack, context a Handler and extra a listener or null.
     */
    constructor(data: Any?, context: Any?, extra: Any?, type: Int) {
        type_id = type
        this.data = data
        this.context = context
        this.extra = extra
    }

    constructor(scheduler: EventScheduler?, target: TransportTarget?, callback: ScheduleCallback?, event: TransportEvent?) {
        // Type 10 schedules event on scheduler's backend for target and tells callback the
        // outcome.
        type_id = 10
        data = scheduler
        context = target
        extra = event
        // This is the only constructor that sets callback, and only scheduleEvent reads it; the
        // other constructors leave it null.
        this.callback = callback
    }

    /**
     * Type 7. The finally block runs even if flush or release throws, so the listener notice and
     * the counter decrement happen on every path before the exception goes on to run().
     */
    private fun releaseAudioTrack() {
        val audioTrack = data as AudioTrack
        val handler = context as Handler
        val listener = extra as AudioSinkListener?
        try {
            audioTrack.flush()
            audioTrack.release()
        }
        finally {
            // The DispatchRunnable for the listener is posted only while the handler's looper
            // thread is alive, so no message is queued for a thread that has ended.
            if (handler.looper.thread.isAlive) {
                val notifier = DispatchRunnable(23, listener)
                handler.post(notifier)
            }
            // All release tasks share Dispatcher.releaseLock, so decrements do not race. The task
            // that brings the count to zero shuts down and clears the shared executor. With two
            // pending releases, the first leaves 1 and the second reaches 0 and does the shutdown.
            // If the count reaches zero while releaseExecutor is null, the !! throws inside the
            // lock.
            synchronized(Dispatcher.releaseLock) {
                Dispatcher.pendingReleaseCount--
                if (Dispatcher.pendingReleaseCount == 0) {
                    val executor = Dispatcher.releaseExecutor!!
                    executor.shutdown()
                    Dispatcher.releaseExecutor = null
                }
            }
        }
    }

    /**
     * Type 10. It reads the slots that the scheduler constructor filled: scheduler from data,
     * target from context and event from extra.
     */
    private fun scheduleEvent() {
        val target = context as TransportTarget
        val backendName = target.backendName
        val event = extra as TransportEvent
        val scheduler = data as EventScheduler
        val logger = EventScheduler.LOGGER
        // Any exception from lookup, decoration or queueing is logged and passed to the callback,
        // so this task never throws into its caller. An unregistered backend is warned about and
        // the event is dropped. A scheduled event gives the callback null.
        try {
            // The backend is looked up in the scheduler's registry by the target's backend name; a
            // null result means no backend is registered under that name.
            val transport = scheduler.backendRegistry.get(backendName)
            if (transport == null)
            {
                val error = "Transport backend '"+backendName+"' is not registered"
                logger.warning(error)
                callback?.onSchedule(IllegalArgumentException(error))
            }
            else {
                // The backend decorates the event first, so the queued ScheduledTask carries the
                // decorated event and not the one passed in.
                val decorated = (transport as EventDecorator).decorate(event)
                val queue = scheduler.workQueue
                val task = ScheduledTask(scheduler, target, decorated, 2)
                queue.execute(task)
                // This runs right after execute() returns, before the queued task runs, so a null
                // here means the event was queued, not delivered.
                callback?.onSchedule(null)
            }
        } catch (e: Exception) {
            logger.warning("Error scheduling event " + e.message)
            callback?.onSchedule(e)
        }
    }

    /**
     * Type 11. When the instance store holds the client, client, webView and request go as one
     * three-element list on a channel built from the registrar's messenger and codec. The reply
     * goes to a Reply built around a new ResultHolder. When the client is missing, only an error
     * with the missing-instance-error code is reported and nothing is sent.
     */
    private fun notifyClientCertRequest() {
        val replyCallback = ResultHolder(2)
        val client = this.data as WebViewClientInstance
        val api = client.api
        val webView = this.context as WebView
        val request = this.extra as ClientCertRequest
        val registrar = api.registrar
        if (!(registrar.instanceManager as InstanceStore).containsInstance(client)) {
            Errors.reportError("missing-instance-error", "Callback to `WebViewClient.onReceivedClientCertRequest` failed because native instance was not in the instance manager.", "")
        } else {
            // A new channel object is built for each call, so nothing about the channel is kept
            // between callbacks.
            val codec = registrar.codec()
            val messenger = registrar.binaryMessenger as Messenger
            val channel = MessageChannel(messenger, "dev.flutter.pigeon.webview_flutter_android.WebViewClient.onReceivedClientCertRequest", codec, null, 17)
            val reply = Reply(28, replyCallback)
            channel.send(ListUtils.listOfValues(client, webView, request), reply)
        }
    }

    /**
     * Has the same shape as notifyClientCertRequest, but takes a WebResourceRequest from extra,
     * uses the requestLoading channel name and builds its Reply with 29 instead of 28.
     */
    private fun notifyRequestLoading() {
        val replyCallback = ResultHolder(2)
        val client = data as WebViewClientInstance
        val api = client.api
        val webView = context as WebView
        val request = extra as WebResourceRequest
        val registrar = api.registrar
        if (!(registrar.instanceManager as InstanceStore).containsInstance(client)) {
            Errors.reportError("missing-instance-error", "Callback to `WebViewClient.requestLoading` failed because native instance was not in the instance manager.", "")
        } else {
            val codec = registrar.codec()
            val messenger = registrar.binaryMessenger as Messenger
            val channelName = "dev.flutter.pigeon.webview_flutter_android.WebViewClient.requestLoading"
            val channel = MessageChannel(messenger, channelName, codec, null, 17)
            val reply = Reply(29, replyCallback)
            channel.send(ListUtils.listOfValues(client, webView, request), reply)
        }
    }

    /**
     * Each case casts the slots itself. No case catches a ClassCastException, so a slot of the
     * wrong type ends the run with that exception.
     */
    override fun run() {
        when (type_id)
        {
            // Type 0. context is the PluginHandler, extra the BooleanResult and data the arguments
            // map or null. The result is answered once per run that returns normally: true once
            // the session is finished, and false for null data, a session with status 1 or a
            // caught exception.
            0->{
                val handler = context as PluginHandler
                val result = extra as BooleanResult
                if (data != null) {
                    val arguments = data as Map<*, *>
                    var answered = false
                    try {
                        val session = handler.session
                        // Only a session whose status is not 1 is finished. Otherwise the code
                        // falls through to result.success(false).
                        if (session.state.status != 1) {
                            session.finish()
                            result.success(true)
                            answered = true
                            // Each of id1 and id2 that is present posts its own UI event with that
                            // id and type 3 on the activity's UI thread. The first argument to
                            // UiEventRunnable is 0 for id1 and 1 for id2.
                            if (arguments.containsKey("id1")) {
                                val id = arguments["id1"] as Int
                                val event = LinkedHashMap<String, Any?>()
                                event["id"] = id
                                event["type"] = 3
                                // A null activity throws here after result.success(true). The
                                // catch below then sends the message, and answered stops a second
                                // answer of false.
                                val activity = handler.activity!!
                                val runnable = UiEventRunnable(0, handler, event)
                                activity.runOnUiThread(runnable)
                            }
                            if (arguments.containsKey("id2")) {
                                val id = arguments["id2"] as Int
                                val event = LinkedHashMap<String, Any?>()
                                event["id"] = id
                                event["type"] = 3
                                val activity = handler.activity!!
                                val runnable = UiEventRunnable(1, handler, event)
                                activity.runOnUiThread(runnable)
                            }
                            // The old session's entries are cleared and a new RecordingSession
                            // replaces it, so the next call starts empty. The return skips the
                            // fallback answer below.
                            handler.session.entries.clear()
                            handler.session = RecordingSession()
                            return
                        }
                    }
                    catch (e: Exception)
                    {
                        // Only an exception with a non-null localized message reaches errorSink;
                        // otherwise it is dropped, and the result still gets false below if it was
                        // not answered yet.
                        e.localizedMessage?.let {
                            handler.errorSink.send(it)
                        }
                    }
                    // A call already answered true is not answered again.
                    if (!answered) result.success(false)
                }
                else {
                    result.success(false)
                }
            }
            // Type 1. data is the BillingConnection, context a shared AtomicBoolean and extra the
            // CompletionCallback. getAndSet(true) returns the flag's old value, so only the first
            // holder to set it completes the callback. Every completion in this case passes false.
            1->{
                val connection = data as BillingConnection
                val finishedFlag = context as AtomicBoolean
                val callback = extra as CompletionCallback
                var failed = false

                // An IllegalArgumentException from connect is handled by the inner catch and the
                // task goes on. Any other Throwable reaches the outer catch, which completes or
                // logs and then rethrows.
                try {
                    try {
                        connection.connect()
                    }
                    catch (e: IllegalArgumentException)
                    {
                        // The exception is logged through an ErrorLogMessage and marks failed. The
                        // callback is not completed here; the flag check after the try decides
                        // that.
                        val intent = LogIntent.GOOGLE_ERROR
                        val err = ErrorLogMessage(intent, e, 0)
                        // switchMap turns the intent's ordinal into a case. Cases 2, 6, 12 and 14
                        // log an error unconditionally. The others log at DEBUG, INFO or WARN only
                        // when LogConfig.level is not after that level in LogLevel's declaration
                        // order. Unmapped values log nothing.
                        when (LogIntentMappings.switchMap[intent.ordinal]) {
                            1 -> {
                                val level = LogLevel.DEBUG
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.debug("[Purchases] - " + level.name, err.message() as String)
                                }
                            }
                            2 -> {
                                Logger2.currentHandler.error(err.message() as String, null)
                            }
                            3 -> {
                                val level = LogLevel.WARN
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.warn("[Purchases] - " + level.name, err.message() as String)
                                }
                            }
                            4 -> {
                                val level = LogLevel.INFO
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.info("[Purchases] - " + level.name, err.message() as String)
                                }
                            }
                            5 -> {
                                val level = LogLevel.DEBUG
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.debug("[Purchases] - " + level.name, err.message() as String)
                                }
                            }
                            6 -> {
                                Logger2.currentHandler.error(err.message() as String, null)
                            }
                            7 -> {
                                val level = LogLevel.INFO
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.info("[Purchases] - " + level.name, err.message() as String)
                                }
                            }
                            8 -> {
                                val level = LogLevel.DEBUG
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.debug("[Purchases] - " + level.name, err.message() as String)
                                }
                            }
                            9 -> {
                                val level = LogLevel.DEBUG
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.debug("[Purchases] - " + level.name, err.message() as String)
                                }
                            }
                            10 -> {
                                val level = LogLevel.WARN
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.warn("[Purchases] - " + level.name, err.message() as String)
                                }
                            }
                            11 -> {
                                val level = LogLevel.WARN
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.warn("[Purchases] - " + level.name, err.message() as String)
                                }
                            }
                            12 -> {
                                Logger2.currentHandler.error(err.message() as String, null)
                            }
                            13 -> {
                                val level = LogLevel.WARN
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.warn("[Purchases] - " + level.name, err.message() as String)
                                }
                            }
                            14 -> {
                                Logger2.currentHandler.error(err.message() as String, null)
                            }
                            else -> {}
                        }
                        // Set only on this path; it picks message variant 18 instead of 17 if the
                        // flag turns out to be already claimed.
                        failed = true
                    }
                }
                catch (e: Throwable) {
                    // A true old value means another holder already completed the callback, so
                    // this path only logs variant 19. Otherwise this task claims the flag and
                    // completes with false.
                    if (finishedFlag.getAndSet(true)) {
                        val intent = LogIntent.GOOGLE_ERROR
                        val message = LogMessage(intent, 19)

                        // Uses the same level mapping as the IllegalArgumentException log above,
                        // applied to message variant 19.
                        when (LogIntentMappings.switchMap[intent.ordinal]) {
                            1 -> {
                                val level = LogLevel.DEBUG
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.debug("[Purchases] - " + level.name, message.message() as String)
                                }
                            }
                            2 -> {
                                Logger2.currentHandler.error(message.message() as String, null)
                            }
                            3 -> {
                                val level = LogLevel.WARN
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.warn("[Purchases] - " + level.name, message.message() as String)
                                }
                            }
                            4 -> {
                                val level = LogLevel.INFO
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.info("[Purchases] - " + level.name, message.message() as String)
                                }
                            }
                            5 -> {
                                val level = LogLevel.DEBUG
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.debug("[Purchases] - " + level.name, message.message() as String)
                                }
                            }
                            6 -> {
                                Logger2.currentHandler.error(message.message() as String, null)
                            }
                            7 -> {
                                val level = LogLevel.INFO
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.info("[Purchases] - " + level.name, message.message() as String)
                                }
                            }
                            8 -> {
                                val level = LogLevel.DEBUG
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.debug("[Purchases] - " + level.name, message.message() as String)
                                }
                            }
                            9 -> {
                                val level = LogLevel.DEBUG
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.debug("[Purchases] - " + level.name, message.message() as String)
                                }
                            }
                            10 -> {
                                val level = LogLevel.WARN
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.warn("[Purchases] - " + level.name, message.message() as String)
                                }
                            }
                            11 -> {
                                val level = LogLevel.WARN
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.warn("[Purchases] - " + level.name, message.message() as String)
                                }
                            }
                            12 -> {
                                Logger2.currentHandler.error(message.message() as String, null)
                            }
                            13 -> {
                                val level = LogLevel.WARN
                                if (LogConfig.level.compareTo(level) <= 0) {
                                    Logger2.currentHandler.warn("[Purchases] - " + level.name, message.message() as String)
                                }
                            }
                            14 -> {
                                Logger2.currentHandler.error(message.message() as String, null)
                            }
                            else -> {}
                        }
                    } else {
                        callback.complete(false)
                    }
                    // Rethrown after the callback is handled, so whoever runs this task still sees
                    // the failure.
                    throw e
                }
                // Reached after connect returns or throws IllegalArgumentException. If the flag
                // was still unclaimed, the callback completes with false. If another holder had
                // claimed it, the task only logs.
                if (!finishedFlag.getAndSet(true)) {

                    callback.complete(false)
                } else {

                    val intent = LogIntent.GOOGLE_ERROR
                    // the failed and the successful path each log through their own message variant
                    val message = LogMessage(intent, if (failed) 18 else 17)

                    // Uses the same level mapping as above, applied to variant 17 or 18.
                    when (LogIntentMappings.switchMap[intent.ordinal]) {
                        1 -> {
                            val level = LogLevel.DEBUG
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Logger2.currentHandler.debug("[Purchases] - " + level.name, message.message() as String)
                            }
                        }
                        2 -> {
                            Logger2.currentHandler.error(message.message() as String, null)
                        }
                        3 -> {
                            val level = LogLevel.WARN
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Logger2.currentHandler.warn("[Purchases] - " + level.name, message.message() as String)
                            }
                        }
                        4 -> {
                            val level = LogLevel.INFO
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Logger2.currentHandler.info("[Purchases] - " + level.name, message.message() as String)
                            }
                        }
                        5 -> {
                            val level = LogLevel.DEBUG
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Logger2.currentHandler.debug("[Purchases] - " + level.name, message.message() as String)
                            }
                        }
                        6 -> {
                            Logger2.currentHandler.error(message.message() as String, null)
                        }
                        7 -> {
                            val level = LogLevel.INFO
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Logger2.currentHandler.info("[Purchases] - " + level.name, message.message() as String)
                            }
                        }
                        8 -> {
                            val level = LogLevel.DEBUG
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Logger2.currentHandler.debug("[Purchases] - " + level.name, message.message() as String)
                            }
                        }
                        9 -> {
                            val level = LogLevel.DEBUG
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Logger2.currentHandler.debug("[Purchases] - " + level.name, message.message() as String)
                            }
                        }
                        10 -> {
                            val level = LogLevel.WARN
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Logger2.currentHandler.warn("[Purchases] - " + level.name, message.message() as String)
                            }
                        }
                        11 -> {
                            val level = LogLevel.WARN
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Logger2.currentHandler.warn("[Purchases] - " + level.name, message.message() as String)
                            }
                        }
                        12 -> {
                            Logger2.currentHandler.error(message.message() as String, null)
                        }
                        13 -> {
                            val level = LogLevel.WARN
                            if (LogConfig.level.compareTo(level) <= 0) {
                                Logger2.currentHandler.warn("[Purchases] - " + level.name, message.message() as String)
                            }
                        }
                        14 -> {
                            Logger2.currentHandler.error(message.message() as String, null)
                        }
                        else -> {}
                    }
                }
            }
            // Type 2. The method name comes from extra and the arguments from data. No reply
            // handler is passed, so the task does not wait for an answer.
            2->{
                val owner = context as ChannelOwner
                val channel = owner.channel
                channel?.invokeMethod(extra as String?, data, null)
            }
            // Type 3. A missing font provider throws, and the catch below reports that. The loader
            // gets the executor under its own lock before load starts, and the LoadCallbackBridge
            // passes results to callback along with the executor.
            3->{
                val fontRequest = data as FontRequestLoader
                val callback = context as LoaderCallback
                val executor = extra as ThreadPoolExecutor

                try {
                    val fontConfig = FontProviderLookup.find(fontRequest.request)
                    if (fontConfig == null) {
                        throw RuntimeException("EmojiCompat font provider not available on this device.")
                    }
                    val metadataLoader = fontConfig.loader

                    synchronized(metadataLoader.lock) {
                        metadataLoader.executor = executor
                    }

                    val bridge = LoadCallbackBridge(callback, executor)
                    (fontConfig.loader as MetadataLoader).load(bridge)
                }
                catch (e: Throwable) {
                    // Any Throwable during lookup or the start of loading fails the callback and
                    // shuts down the executor, so after a failed start no further work is accepted
                    // on it.
                    callback.onFailed(e)
                    executor.shutdown()
                }
            }
            // Type 4. context is the product list, data the LinkedHashMap to fill and extra the
            // callback. Each product adds one Pair2 of its details id and its ProductMapper list.
            // The callback receives the same map object that was passed in data.
            4->{
                val products = context as List<ProductItem>
                val capacity = CollectionUtils.collectionSizeOrDefault(products, 10)

                val pairs = ArrayList<Pair2>(capacity)
                for (product in products) {
                    val id = product.details().id()
                    val mapped = ProductMapper.toMapList(product)
                    val pair = Pair2(id, mapped)
                    pairs.add(pair)
                }

                val result = data as LinkedHashMap<*, *>
                MapUtils.putAllPairs(result, pairs)
                val callback = extra as MapResultCallback
                callback.onResult(result)
            }
            // Type 5. Every key that EntryKeys yields is looked up in the holder's store, and keys
            // with no stored entry are skipped.
            5->{
                val holder = data as PurchaseHolder
                val store = holder.entries
                val keys = EntryKeys.keysOf(store)

                val found = ArrayList<StoredEntry>()
                for (key in keys) {
                    val entry = store.find(key)
                    if (entry != null)
                        found.add(entry)
                }
                val kept = ArrayList<StoredEntry>()
                for (entry in found) {
                    // Entries whose key equals the excluded entry's key are dropped. When extra is
                    // null the comparison is against null, so only entries with a null key are
                    // dropped.
                    val excluded = extra as StoredEntry?
                    if (entry.key != excluded?.key) {
                        kept.add(entry)
                    }
                }
                val controller = context as EntryController
                val sink = controller.entrySink
                // All kept entries go to the sink before the notifier fires, so listeners are told
                // of the change once, after every addition.
                for (entry in kept) {
                    sink.add(entry)
                }
                val notifierHolder = controller.notifierHolder
                (notifierHolder.notifier as ChangeNotifier).notifyChanged()
            }
            // Type 6. data is the QueueUpdateHandler, context the ListBuilder and extra the
            // reading period. The tracker's queue is replaced with a copy of the built list before
            // findCurrentPeriod reads it. player!! throws if the collector has no player.
            6->{
                val handler = data as QueueUpdateHandler

                val queue = (context as ListBuilder).build()
                val collector = handler.collector
                val player = collector.player!!
                val tracker = collector.queueTracker
                tracker.queue = FrozenList.copyOf(queue)

                // An empty queue leaves playingPeriod and readingPeriod at their previous values.
                // Otherwise the first element becomes the playing period.
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = queue[0] as PeriodId
                    val readingPeriod = extra as PeriodId
                    tracker.readingPeriod = readingPeriod
                }

                // currentPeriod is computed only when it is unset, so an existing value is kept.
                // The timeline update after it runs either way.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = PeriodQueueTracker.findCurrentPeriod(player, tracker.queue, tracker.playingPeriod, tracker.period)
                }

                tracker.updateTimeline(player.currentTimeline())
            }
            7->{
                releaseAudioTrack()
            }

            8->{
                // The cast's result is discarded, so it only checks the slot: a data value that is
                // not an EntryRegistry throws here.
                data as EntryRegistry
                val application = context as Application
                val appValue = EntryRegistry.attributeValue(application)

                val appKey = ApplicationAttribute.INSTANCE.key
                val appPair = Pair2(appKey, appValue)

                val primaryKey = PrimaryFlagAttribute.INSTANCE.key
                val primaryPair = Pair2(primaryKey, "true")

                val secondaryKey = SecondaryFlagAttribute.INSTANCE.key
                val secondaryPair = Pair2(secondaryKey, "true")

                // The attribute map is built from three pairs: the application's attribute value
                // and both flag keys set to "true". toLinkedMap keeps the order application,
                // primary, secondary, and the callback in extra receives that map.
                val pairs = MapUtils.asList(arrayOf(appPair, primaryPair, secondaryPair))
                val attributes = MapFactory.toLinkedMap(pairs)
                val callback = extra as MapCallback
                callback.onResult(attributes)
            }
            // Type 9. The state's currentName is set from context and may be null. If the entry
            // has saved state, it is stored under the entry's id in the registry and the
            // controller is marked dirty. The controller is refreshed whether or not anything was
            // saved.
            9->{
                val owner = data as SessionOwner
                val holder = owner.stateHolder
                val name = context as String?
                val state = holder.value as SessionState
                state.currentName = name
                val entry = extra as SavedEntry
                val saved = entry.savedState()
                val controller = state.controller
                if (saved != null) {
                    val manager = controller.manager
                    val id = entry.entryId()
                    val registry = manager.registry
                    registry.statesById[id] = saved
                    controller.dirty = true
                }
                controller.refresh()
            }
            10->{
                scheduleEvent()
            }
            11->{
                notifyClientCertRequest()
            }
            else ->{
                // Reached for type 12 and any type_id outside 0 to 11, not only for the
                // requestLoading callback.
                notifyRequestLoading()
            }
        }
    }
}
