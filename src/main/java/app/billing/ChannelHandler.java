/*
 * Serves as one object for several unrelated roles, chosen by the kind number and by the type held
 * in delegate. The roles are a method-call handler for platform-view, localization and
 * stylus-handwriting channels, a logger that posts to a LogSink, a header builder over a
 * MediaPlayerState, a holder of one pending purchase, and layout callbacks over a LayoutHost. Each
 * method casts delegate to the type its role needs, so calling a method that does not match how
 * the instance was built fails at that cast. Some constructors also register channel handlers as
 * they run.
 */
package app.billing;

import app.purchases.LogLevel;
import app.purchases.Logger;
import app.purchases4.PurchasesManager;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.recyclerview.widget.RecyclerView;

import base.Pair2;

import bridge.MessageBridge;

import caches.OrderedCache;

import callbacks.DefaultCallback;

import calls.CallHolder;

import channelwrap.ChannelProxy;

import checkout.PendingPurchase;
import checkout.PurchaseState;

import collections.MapUtils;

import events.LogSink;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.plugin.platform.PlatformView;

import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.crypto.NoSuchPaddingException;

import keys.KeyProvider;
import keys.KeySupplier;

import kotlin.jvm.internal.Intrinsics;

import layout.BoundsCallback;
import layout.ItemLayoutParams;
import layout.LayoutHost;

import locales.LocaleResources;

import media.MediaPlayerState;
import media.PlayerHandle;

import messaging.JsonCallCodec;
import messaging.JsonMessageFormat;
import messaging.MethodHandler;
import messaging.StandardCallCodec;

import multimaps.BuilderMap;
import multimaps.EntryChecks;
import multimaps.StringList;
import multimaps.ValueBuilder;

import options.OptionsResult;

import org.json.JSONException;
import org.json.JSONObject;

import platformcalls.CallResult;
import platformcalls.TouchEvent;

import rtsp.Headers;

import scribe.Reply;

import text.Strings;

public final class ChannelHandler implements Logger, MethodHandler, BoundsCallback, KeySupplier {

    /**
     * Role-specific target whose runtime type must match the methods used on this instance; when
     * it holds a pending purchase, it is cleared once that purchase is consumed.
     */
    public Object delegate;
    /**
     * Selects the onMethodCall branch: 4 handles platform views, 2 localization, 1 the player, and
     * any other value stylus handwriting; the constructors also branch on it.
     */
    public int kind;

    /**
     * Stores both fields as given, with no check that delegate fits kind.
     */
    public ChannelHandler(int kind, Object delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    /**
     * Kind 6 registers an OptionsResult handler on the sensitive-content channel and leaves
     * delegate null, 7 stores a PurchasesManager for the system channel, and any other value
     * stores the navigation channel after giving it a DefaultCallback handler.
     */
    public ChannelHandler(MessageBridge messenger, int i) {
        kind = i;
        switch (i) {
            case 6:
                OptionsResult handler = new OptionsResult(8, this);
                ChannelProxy sensitiveContentChannel = new ChannelProxy(messenger, "flutter/sensitivecontent", StandardCallCodec.INSTANCE, 5);
                sensitiveContentChannel.setHandler(handler);
                break;

            case 7:
                delegate = new PurchasesManager(messenger, "flutter/system", JsonMessageFormat.INSTANCE, null, 17);
                break;

            default:
                DefaultCallback navigationHandler = new DefaultCallback(7);
                ChannelProxy navigationChannel = new ChannelProxy(messenger, "flutter/navigation", JsonCallCodec.INSTANCE, 5);
                delegate = navigationChannel;
                navigationChannel.setHandler(navigationHandler);
                break;
        }
    }

    /**
     * Kind 11 leaves delegate null, 14 stores the MediaPlayerState that putAttribute uses as its
     * header store, and any other value stores an OrderedCache.
     */
    public ChannelHandler(int i) {
        kind = i;
        switch (i) {
            case 11:
                break;

            case 14:
                delegate = new MediaPlayerState(18);
                break;

            default:
                delegate = new OrderedCache(5, 1.0f, false);
                break;
        }
    }

    /**
     * this(14) creates the header store first; User-Agent and CSeq are always added and Session
     * only when non-null, so cseq 3 adds CSeq with the value "3".
     */
    public ChannelHandler(String userAgent, String session, int cseq) {
        this(14);
        kind = 14;
        putAttribute("User-Agent", userAgent);
        putAttribute("CSeq", String.valueOf(cseq));
        if (session != null) {
            putAttribute("Session", session);
        }
    }

    /**
     * Right edge widened by the item's right inset and right margin, e.g. right 100, inset 4 and
     * margin 8 give 112.
     */
    @Override
    public int getDecoratedRight(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        ((LayoutHost) this.delegate).getClass();
        return view.getRight() + ((ItemLayoutParams) view.getLayoutParams()).insets.right + layoutParams.rightMargin;
    }

    /**
     * Appends a value under a trimmed, normalized name after EntryChecks has checked the pair; a
     * repeated name adds to the same list instead of replacing earlier values.
     */
    public void putAttribute(String name, String value) {
        String normalizedName = Headers.normalizeName(name.trim());
        String trimmedValue = value.trim();
        MediaPlayerState builder = (MediaPlayerState) this.delegate;
        builder.getClass();
        EntryChecks.checkEntry(normalizedName, trimmedValue);
        BuilderMap entries = (BuilderMap) builder.value;
        // The entry map is created lazily on the first attribute.
        if (entries == null) {
            entries = BuilderMap.create();
            builder.value = entries;
        }
        ValueBuilder values = (ValueBuilder) entries.get(normalizedName);
        // First value for this name: a list with room for four is created and registered under the
        // normalized name before the value is added.
        if (values == null) {
            values = StringList.withCapacity(4);
            BuilderMap currentEntries = (BuilderMap) builder.value;
            if (currentEntries == null) {
                currentEntries = BuilderMap.create();
                builder.value = currentEntries;
            }
            currentEntries.put(normalizedName, values);
        }
        values.add(trimmedValue);
    }

    /**
     * Passes this handler itself to the new Headers object.
     */
    public Headers newBuilder() {
        return new Headers(this);
    }

    /**
     * Hands out the stored pending purchase at most once: it must be in PURCHASE_INITIATED, its
     * product ID must be in purchasedProductIDs, and its date must not be after timestamp. On
     * success delegate is cleared so a later call returns null; synchronized so two callers cannot
     * both take it.
     */
    public synchronized PendingPurchase consumePendingPurchase(List purchasedProductIDs, Long timestamp) {
        Intrinsics.checkNotNullParameter(purchasedProductIDs, "purchasedProductIDs");
        PendingPurchase pendingPurchase = (PendingPurchase) this.delegate;
        if (pendingPurchase != null) {
            boolean startedBefore = false;
            // A null timestamp leaves startedBefore false, so nothing is consumed; with a purchase
            // date of 1000 ms, timestamp 1500 passes and 900 does not.
            if (timestamp != null) {
                long time = timestamp.longValue();
                if (pendingPurchase.info.date.getTime() <= time) {
                    startedBefore = true;
                }
            }
            if (pendingPurchase.state == PurchaseState.PURCHASE_INITIATED && purchasedProductIDs.contains(pendingPurchase.product.productId) && startedBefore) {
                PendingPurchase consumed = (PendingPurchase) this.delegate;
                this.delegate = null;
                return consumed;
            }
        }
        return null;
    }

    /**
     * Feeds each line of the list to putAttribute as a name and value; lines without a colon are
     * skipped.
     */
    public void parseHeaders(List list) {
        int i = 0;
        while (true) {
            int n = list.size();
            if (i < n) {
                String s = (String) list.get(i);
                String text = Strings.TEXT;
                // Splits at the first colon and drops one optional whitespace after it; the limit
                // of 2 keeps later colons in the value, so "Session:abc;x:y" adds Session with
                // "abc;x:y".
                String[] parts = s.split(":\\s?", 2);
                n = parts.length;
                if (n == 2) {
                    putAttribute(parts[0], parts[1]);
                }
                ++i;
            } else {
                return;
            }
        }
    }

    /**
     * Looks up a string resource by name, in the given locale when one is passed, otherwise in the
     * context's own configuration, and returns null when no resource has that name.
     */
    public String getStringResource(String key, String localeIdentifier) {
        LocaleResources localeResources = (LocaleResources) this.delegate;
        Context localizedContext = localeResources.context;
        Context currentContext = localeResources.context;
        if (localeIdentifier != null) {
            Locale locale = LocaleResources.parseLocale(localeIdentifier);
            // Copies the current configuration so only the locale changes and the shared context
            // keeps its own settings.
            Configuration configuration = new Configuration(currentContext.getResources().getConfiguration());
            configuration.setLocale(locale);
            localizedContext = currentContext.createConfigurationContext(configuration);
        }
        // The package name comes from the original context, while the ID is resolved in the
        // localized one, where 0 means not found.
        String name = currentContext.getPackageName();
        int resourceId = localizedContext.getResources().getIdentifier(key, "string", name);
        return resourceId != 0 ? localizedContext.getResources().getString(resourceId) : null;
    }

    /**
     * Posts a two-entry map with logLevel and message to the LogSink; the level name is
     * upper-cased with Locale.ROOT so it does not depend on the device locale, e.g. "WARN".
     */
    public void log(LogLevel level, String message) {
        Pair2[] pairArray = new Pair2[2];
        String levelName = level.name().toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(levelName, "toUpperCase(...)");
        pairArray[0] = new Pair2("logLevel", levelName);
        pairArray[1] = new Pair2("message", message);
        Map map = MapUtils.mapOf(pairArray);
        ((LogSink) this.delegate).post(map);
    }

    /**
     * The tag must be non-null but is not forwarded; only the message reaches the sink, as in the
     * other level methods.
     */
    @Override
    public void warn(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.log(LogLevel.WARN, msg);
    }

    /**
     * With a throwable, its string form is appended after ". Throwable: ", e.g. "Load failed.
     * Throwable: java.io.IOException: x".
     */
    @Override
    public void error(String msg, Throwable t) {
        String message;
        Intrinsics.checkNotNullParameter(msg, "msg");
        if (t != null) {
            String withThrowable = msg + ". Throwable: " + t;
            if (withThrowable != null) message = withThrowable;
            else message = msg;
        } else {
            message = msg;
        }
        this.log(LogLevel.ERROR, message);
    }

    /**
     * When a child exists at index i, it is passed to RecyclerView.F and its animation is cleared;
     * removeViewAt runs whether or not the child was found.
     */
    public void removeChildView(int i) {
        ViewGroup viewGroup = (RecyclerView) this.delegate;
        View view = viewGroup.getChildAt(i);
        if (view != null) {
            RecyclerView.F(view);
            view.clearAnimation();
        }
        viewGroup.removeViewAt(i);
    }

    @Override
    public void info(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.log(LogLevel.INFO, msg);
    }

    @Override
    public void verbose(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.log(LogLevel.VERBOSE, msg);
    }

    /**
     * Host width minus its right padding, e.g. width 400 and padding 16 give 384.
     */
    @Override
    public int getFreeSpace() {
        LayoutHost layoutHost = (LayoutHost) this.delegate;
        return layoutHost.width - layoutHost.getPaddingRight();
    }

    @Override
    public void debug(String tag, String msg) {
        Intrinsics.checkNotNullParameter(tag, "tag");
        Intrinsics.checkNotNullParameter(msg, "msg");
        this.log(LogLevel.DEBUG, msg);
    }

    /**
     * Mirror of getDecoratedRight: left edge minus left inset and left margin, e.g. left 20, inset
     * 4 and margin 8 give 8.
     */
    @Override
    public int getDecoratedLeft(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (ItemLayoutParams) view.getLayoutParams();
        ((LayoutHost) this.delegate).getClass();
        return view.getLeft() - ((ItemLayoutParams) view.getLayoutParams()).insets.left - layoutParams.leftMargin;
    }

    @Override
    public View getChildAt(int i) {
        return ((LayoutHost) this.delegate).getChildAt(i);
    }

    /**
     * Calls the KeyProvider with a null argument; algorithm and padding exceptions pass up to the
     * caller.
     */
    @Override
    public Object generateKey() throws NoSuchAlgorithmException, NoSuchPaddingException {
        return ((KeyProvider) this.delegate).create(null);
    }

    /**
     * Counts the children of the host's group field, while getChildAt asks the host itself.
     */
    @Override
    public int getChildCount() {
        return ((LayoutHost) this.delegate).group.getChildCount();
    }

    /**
     * Each branch first checks that its target is set, the MediaPlayerState value or the holder's
     * payload; when it is null the call gets no reply at all.
     */
    @Override
    public void onMethodCall(CallHolder call, CallResult result) {
        boolean available;
        switch (this.kind) {
            default:
                // Stylus handwriting: starting needs API 33 and the availability query needs API
                // 34; an IllegalStateException becomes an error reply with its message.
                MediaPlayerState scribeState = (MediaPlayerState) this.delegate;
                if (scribeState.value != null) {
                    String method = (String) call.name;
                    method.getClass();
                    switch (method) {
                        case "Scribe.startStylusHandwriting":
                            if (Build.VERSION.SDK_INT >= 33) {
                                try {
                                    Reply reply = (Reply) scribeState.value;
                                    ((InputMethodManager) reply.inputMethodManager).startStylusHandwriting((View) reply.view);
                                    result.success(null);
                                } catch (IllegalStateException e) {
                                    result.error("error", e.getMessage(), null);
                                }
                            } else {
                                result.error("error", "Requires API level 33 or higher.", null);
                            }
                            break;

                        // Below API 34 this answers success(false), where
                        // isStylusHandwritingAvailable answers with an error.
                        case "Scribe.isFeatureAvailable":
                            try {
                                Reply reply = (Reply) scribeState.value;
                                if (Build.VERSION.SDK_INT >= 34) {
                                    InputMethodManager imm = (InputMethodManager) reply.inputMethodManager;
                                    available = imm.isStylusHandwritingAvailable();
                                } else {
                                    reply.getClass();
                                    available = false;
                                }
                                result.success(available);
                            } catch (IllegalStateException e) {
                                result.error("error", e.getMessage(), null);
                            }
                            break;

                        case "Scribe.isStylusHandwritingAvailable":
                            if (Build.VERSION.SDK_INT >= 34) {
                                try {
                                    InputMethodManager imm = (InputMethodManager) ((Reply) scribeState.value).inputMethodManager;
                                    result.success(imm.isStylusHandwritingAvailable());
                                } catch (IllegalStateException e) {
                                    result.error("error", e.getMessage(), null);
                                }
                            } else {
                                result.error("error", "Requires API level 34 or higher.", null);
                            }
                            break;

                        default:
                            result.notImplemented();
                            break;
                    }
                }
                break;

            case 4:
                // Platform views: arguments arrive as a list for touch, an int for clearFocus, and
                // a map for setDirection, dispose and create.
                CallHolder platformChannel = (CallHolder) this.delegate;
                if (platformChannel.payload != null) {
                    String method = (String) call.name;
                    method.getClass();
                    Object arguments = call.payload;
                    switch (method) {
                        case "touch":
                            List touchArgs = (List) arguments;
                            // Sixteen positional fields in a fixed order; entries 9 and 10 arrive
                            // as doubles and are narrowed to float, and entry 15 is widened to
                            // long. A short list or a wrong type throws here, outside the try
                            // block below.
                            TouchEvent touchEvent = new TouchEvent((Integer) touchArgs.get(0), (Number) touchArgs.get(1), (Number) touchArgs.get(2), (Integer) touchArgs.get(3), (Integer) touchArgs.get(4), touchArgs.get(5), touchArgs.get(6), (Integer) touchArgs.get(7), (Integer) touchArgs.get(8), (float) ((Double) touchArgs.get(9)).doubleValue(), (float) ((Double) touchArgs.get(10)).doubleValue(), (Integer) touchArgs.get(11), (Integer) touchArgs.get(12), (Integer) touchArgs.get(13), (Integer) touchArgs.get(14), ((Number) touchArgs.get(15)).longValue());
                            try {
                                ((io.flutter.plugin.platform.m_2) platformChannel.payload).i(touchEvent);
                                result.success(null);
                            } catch (IllegalStateException e) {
                                // Error replies in this branch carry the full stack trace text
                                // instead of the message.
                                result.error("error", Log.getStackTraceString(e), null);
                            }
                            break;

                        case "clearFocus":
                            int focusViewId = (Integer) arguments;
                            try {
                                ((io.flutter.plugin.platform.m_2) platformChannel.payload).c(focusViewId);
                                result.success(null);
                            } catch (IllegalStateException e) {
                                result.error("error", Log.getStackTraceString(e), null);
                            }
                            break;

                        case "setDirection":
                            Map directionArgs = (Map) arguments;
                            int directionViewId = (Integer) directionArgs.get("id");
                            int newDirection = (Integer) directionArgs.get("direction");
                            try {
                                ((io.flutter.plugin.platform.m_2) platformChannel.payload).k(directionViewId, newDirection);
                                result.success(null);
                            } catch (IllegalStateException e) {
                                result.error("error", Log.getStackTraceString(e), null);
                            }
                            break;

                        case "isSurfaceControlEnabled":
                            // Reports false when the controller has no FlutterJNI attached.
                            io.flutter.plugin.platform.n_2 platformViewsController = (io.flutter.plugin.platform.n_2) ((io.flutter.plugin.platform.m_2) platformChannel.payload).b;
                            boolean enabled = false;
                            FlutterJNI jni = platformViewsController.e;
                            if (jni != null) {
                                enabled = jni.IsSurfaceControlEnabled();
                            }
                            result.success(enabled);
                            break;

                        case "dispose":
                            int disposedViewId = (Integer) ((Map) arguments).get("id");
                            try {
                                ((io.flutter.plugin.platform.m_2) platformChannel.payload).e(disposedViewId);
                                result.success(null);
                            } catch (IllegalStateException e) {
                                result.error("error", Log.getStackTraceString(e), null);
                            }
                            break;

                        case "create":
                            // params is optional; when present its bytes are wrapped and, only
                            // then, run through the factory to build the init value.
                            ByteBuffer data = null;
                            Map createArgs = (Map) arguments;
                            if (createArgs.containsKey("params")) {
                                data = ByteBuffer.wrap((byte[]) createArgs.get("params"));
                            }
                            try {
                                int viewId = (Integer) createArgs.get("id");
                                String viewTypeId = (String) createArgs.get("viewType");
                                int direction = (Integer) createArgs.get("direction");

                                io.flutter.plugin.platform.n_2 controller = (io.flutter.plugin.platform.n_2) ((io.flutter.plugin.platform.m_2) platformChannel.payload).b;
                                w5.b_2 factory = (w5.b_2) ((HashMap) controller.a.b).get(viewTypeId);

                                // An unregistered viewType becomes an error reply through the
                                // catch below.
                                if (factory == null) {
                                    throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewTypeId);
                                }

                                Object initParams = null;
                                if (data != null) {
                                    initParams = factory.a.b(data);
                                }

                                PlatformView platformView = factory.a(controller.c, initParams);
                                View platformViewReference = platformView.getView();

                                // A view whose getView returns null is rejected before it is
                                // stored.
                                if (platformViewReference == null) {
                                    throw new IllegalStateException("PlatformView#getView() returned null, but an Android view reference was expected.");
                                }

                                // The layout direction is set before the view is registered under
                                // viewId, and success is sent only after registration.
                                platformViewReference.setLayoutDirection(direction);

                                controller.i.put(viewId, platformView);

                                result.success(null);
                            } catch (IllegalStateException e) {
                                result.error("error", Log.getStackTraceString(e), null);
                            }
                            break;

                        default:
                            result.notImplemented();
                            break;
                    }
                }
                break;

            // Localization handles only getStringResource; the payload is a JSONObject with a
            // required key and an optional locale, and a missing key becomes an error reply.
            case 2:
                CallHolder localizationChannel = (CallHolder) this.delegate;
                if (localizationChannel.payload != null) {
                    String method = (String) call.name;
                    method.getClass();
                    if (!method.equals("Localization.getStringResource")) {
                        result.notImplemented();
                    } else {
                        JSONObject json = (JSONObject) call.payload;
                        try {
                            String key = json.getString("key");
                            String locale = json.has("locale") ? json.getString("locale") : null;
                            // The holder's payload must be a ChannelHandler whose delegate is a
                            // LocaleResources.
                            result.success(((ChannelHandler) localizationChannel.payload).getStringResource(key, locale));
                        } catch (JSONException e) {
                            result.error("error", e.getMessage(), null);
                        }
                    }
                }
                break;

            // Kind 1 only checks the player delegate for null and sends no reply.
            case 1:
                ((PlayerHandle) this.delegate).getClass();
                break;
        }
    }
}
