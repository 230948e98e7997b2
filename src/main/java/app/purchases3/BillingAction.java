/*
 * Packs many small deferred actions into one Function0. invoke() switches on type and casts first
 * and second to whatever that branch expects. It then either runs a side effect and returns Unit,
 * or returns a built value. Branches deliver offerings to callbacks or listeners, build prefixed
 * log messages, build serialization descriptors, forward purchase outcomes to an event channel,
 * index alternative JSON property names, and reset the user identity to a fresh anonymous id.
 * Nothing is kept between calls, so the type given to the constructor must match the objects
 * passed, or a cast fails with ClassCastException.
 */
package app.purchases3;

import base.Pair2;

import app.billing.BillingConnection;
import app.billing.ProductsParams;
import app.billing.ProductsRequest;

import app.builders.DescriptorBuilder;

import app.caching.CacheStatus;

import app.channels.EventChannel;

import app.collections.EmptyMap;
import collections.CollectionUtils;
import app.collections.EmptyList;
import collections.MapUtils;

import app.common.IndexedCallback;
import app.common.IndexedLambda;

import app.descriptors.Descriptor;
import app.descriptors.EnumKind;
import app.descriptors.SealedKind;

import app.enums.EnumDescriptor;
import app.enums.EnumSerializer;
import app.enums.GeneratedDescriptor;

import app.functions.Callback;
import app.functions.Function0;

import app.handlers.ResultHandler;

import app.identity.IdentityLogLambda;
import app.identity.IdentityManager;

import app.json.AlternativeNames;
import app.json.JsonConfig;

import app.launcher.Observers;

import app.notifications.ChangeNotifier;

import app.outcomes.DeferredOutcome;
import app.outcomes.EmailOutcome;
import app.outcomes.ErrorOutcome;
import app.outcomes.Outcome;
import app.outcomes.SimpleOutcome;

import app.playservices.PlayServicesMissingException;

import app.products.ProductItem;

import app.purchases.Dispatcher;
import app.purchases.IndexedRunnable;
import app.purchases.LogHandler;
import app.purchases.LogLevel;
import app.purchases.Offerings;
import app.purchases.OfferingsListener;

import app.results.ResultNames;

import app.runtime.FunctionBase;

import app.schema.SchemaUtils;

import app.serialization.DescriptorLambda;
import app.serialization.SealedSerializer;
import app.serialization.SerializationException;

import app.logging.LogIntent;
import app.logging.LogIntentMappings;
import app.logging.LogConfig;
import app.logging.Logger2;

import android.os.Handler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeoutException;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BillingAction extends FunctionBase implements Function0 {
    // selects which action invoke() performs
    public final int type;
    /**
     * Primary argument, typed by the branch: a Callback in cases 0 and 1, a LogIntent in the
     * message cases, a descriptor name String in cases 5 and 10, an IdentityManager in the default
     * branch.
     */
    public final Object first;
    /**
     * Secondary argument, also typed by the branch: for example a CacheStatus in case 2, an
     * Outcome in case 6, and an IndexedCallback that the default branch invokes last.
     */
    public final Object second;

    /**
     * Stores the arguments unchecked; a wrong pairing of type and arguments only fails later, when
     * invoke() casts them.
     */
    public BillingAction(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
        super(0);
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                // A null callback makes case 0 and case 1 do nothing; both still return Unit.
                Callback callback = (Callback) this.first;
                if (callback != null) {
                    callback.invoke((OfferingsResult) this.second);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Callback callback = (Callback) this.first;
                if (callback != null) {
                    // Only the fetcher's offerings are passed on; the two other result slots both
                    // get the shared EmptyList.
                    Offerings offerings = ((OfferingsFetcher) this.second).offerings;
                    EmptyList emptyList = EmptyList.INSTANCE;
                    callback.invoke(new OfferingsResult(offerings, emptyList, emptyList));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                // The message starts with the joined prefixes of the LogIntent, followed by one
                // space.
                StringBuilder builder = new StringBuilder().append(CollectionUtils.joinToString(((LogIntent) this.first).prefixes(), "", null, null, null, 62)).append(' ');
                CacheStatus status = (CacheStatus) this.second;
                String message;
                // CacheStatusMapping gives 1 for NOT_CHECKED and 2 for NOT_FOUND, and 0 for every
                // other status, which reaches default. For NOT_FOUND the result is the prefix
                // text, a space, then 'No cached Offerings, fetching from network'.
                switch (CacheStatusMapping.$SwitchMap$app$caching$CacheStatus[status.ordinal()]) {
                    case 1:
                        message = "Latest Offerings requested, fetching from network";
                        break;
                    case 2:
                        message = "No cached Offerings, fetching from network";
                        break;
                    default: {
                        // Any other status throws instead of returning a message, so callers may
                        // only pass NOT_CHECKED or NOT_FOUND here.
                        throw new IllegalArgumentException("Unexpected cache status for fetch: " + status);
                    }
                }
                return builder.append(message).toString();
            }
            case 3:
                ((OfferingsListener) this.first).onReceived(((OfferingsFetcher) this.second).offerings);
                return Unit.INSTANCE;
            case 4:
                ((OfferingsListener) this.first).onReceived((Offerings) this.second);
                return Unit.INSTANCE;
            case 5: {
                SealedKind kind = SealedKind.INSTANCE;
                // No extra descriptors are passed to the builder; the serializer reaches it only
                // through the lambda.
                Descriptor[] descriptors = new Descriptor[0];
                SealedSerializer serializer = (SealedSerializer) this.second;
                DescriptorLambda lambda = new DescriptorLambda(serializer, 1);
                return DescriptorBuilder.build((String) this.first, kind, descriptors, lambda);
            }
            case 6: {
                ResultHandler handler = (ResultHandler) this.first;
                Outcome outcome = (Outcome) this.second;
                // A null outcome throws here, before anything is sent on the channel.
                Intrinsics.checkNotNull(outcome, "result");
                EventChannel channel = handler.channel;
                // A deferred outcome sends nothing now; instead a callback holding the channel and
                // outcome is registered to observe the outcome's source.
                if (outcome instanceof DeferredOutcome) {
                    DeferredOutcome deferred = (DeferredOutcome) outcome;
                    IndexedCallback callback = new IndexedCallback(channel, 28, outcome);
                    Observers.observe(deferred.source, callback);
                } else if (outcome instanceof ErrorOutcome) {
                    Pair2[] pairs = new Pair2[2];
                    pairs[0] = new Pair2("result", ResultNames.nameOf(outcome));
                    pairs[1] = new Pair2("error", ResultNames.convert(((ErrorOutcome) outcome).error, EmptyMap.INSTANCE).payload);
                    channel.send(MapUtils.mapOf(pairs));
                } else if (outcome instanceof EmailOutcome) {
                    Pair2[] pairs = new Pair2[2];
                    pairs[0] = new Pair2("result", ResultNames.nameOf(outcome));
                    pairs[1] = new Pair2("obfuscatedEmail", ((EmailOutcome) outcome).obfuscatedEmail);
                    channel.send(MapUtils.mapOf(pairs));
                } else if (outcome.equals(SimpleOutcome.CANCELED) || outcome.equals(SimpleOutcome.SUCCESS)) {
                    Pair2[] pairs = new Pair2[1];
                    pairs[0] = new Pair2("result", ResultNames.nameOf(outcome));
                    channel.send(MapUtils.mapOf(pairs));
                }
                return Unit.INSTANCE;
            }
            case 7: {
                StringBuilder builder = new StringBuilder().append(CollectionUtils.joinToString(((LogIntent) this.first).prefixes(), "", null, null, null, 62)).append(' ');
                // Like case 2, the builder starts with the intent's prefixes and a space, but the
                // text comes from a format with one %s, filled here by the product id.
                return Dispatcher.appendFormat(new Object[]{((ProductItem) this.second).getProductId()}, 1, "Purchasing product: %s", builder);
            }
            case 8: {
                StringBuilder builder = new StringBuilder().append(CollectionUtils.joinToString(((LogIntent) this.first).prefixes(), "", null, null, null, 62)).append(' ');
                // The exception object itself is the format argument, not its message as in cases
                // 11 to 14.
                return Dispatcher.appendFormat(new Object[]{(IllegalStateException) this.second}, 1, "There was an IllegalStateException when connecting to BillingClient. This has been reported to occur on Samsung devices in unknown circumstances.\nException: %s", builder);
            }
            case 9: {
                EnumSerializer serializer = (EnumSerializer) this.first;
                // A descriptor already set on the serializer is returned as is; only a null one
                // leads to building a new one.
                GeneratedDescriptor descriptor = (EnumDescriptor) serializer.descriptor;
                if (descriptor == null) {
                    Enum[] values = (Enum[]) serializer.values;
                    int length = values.length;
                    String name = (String) this.second;
                    // Example: enum values A and B with name 'X' give a descriptor named 'X' of
                    // size 2 holding elements 'A' then 'B', each added with false.
                    descriptor = new EnumDescriptor(name, length);
                    for (Enum value : values) {
                        descriptor.addElement(value.name(), false);
                    }
                }
                return descriptor;
            }
            case 10: {
                EnumKind kind = EnumKind.INSTANCE;
                Descriptor[] descriptors = new Descriptor[0];
                // Enum counterpart of case 5: the descriptor gets EnumKind, and the serializer is
                // wrapped in an IndexedLambda.
                IndexedLambda lambda = new IndexedLambda(14, (EnumSerializer) this.second);
                return DescriptorBuilder.build((String) this.first, kind, descriptors, lambda);
            }
            case 11: {
                StringBuilder builder = new StringBuilder().append(CollectionUtils.joinToString(((LogIntent) this.first).prefixes(), "", null, null, null, 62)).append(' ');
                // Cases 11 to 14 each pass the exception's localized message as the one argument;
                // that message may be null.
                return Dispatcher.appendFormat(new Object[]{((PlayServicesMissingException) this.second).getLocalizedMessage()}, 1, "GooglePlayServices is not installed. Couldn't get advertising identifier. Message: %s", builder);
            }
            case 12: {
                StringBuilder builder = new StringBuilder().append(CollectionUtils.joinToString(((LogIntent) this.first).prefixes(), "", null, null, null, 62)).append(' ');
                return Dispatcher.appendFormat(new Object[]{((TimeoutException) this.second).getLocalizedMessage()}, 1, "TimeoutException when getting advertising identifier. Message: %s", builder);
            }
            case 13: {
                StringBuilder builder = new StringBuilder().append(CollectionUtils.joinToString(((LogIntent) this.first).prefixes(), "", null, null, null, 62)).append(' ');
                return Dispatcher.appendFormat(new Object[]{((IOException) this.second).getLocalizedMessage()}, 1, "IOException when getting advertising identifier. Message: %s", builder);
            }
            case 14: {
                StringBuilder builder = new StringBuilder().append(CollectionUtils.joinToString(((LogIntent) this.first).prefixes(), "", null, null, null, 62)).append(' ');
                return Dispatcher.appendFormat(new Object[]{((NullPointerException) this.second).getLocalizedMessage()}, 1, "NullPointerException when getting advertising identifier. Message: %s", builder);
            }
            case 15: {
                StringBuilder builder = new StringBuilder().append(CollectionUtils.joinToString(((LogIntent) this.first).prefixes(), "", null, null, null, 62)).append(' ');
                // The argument is the Boolean from the app state, so the message ends with true or
                // false.
                return Dispatcher.appendFormat(new Object[]{((BillingConnection) this.second).appState.isInBackground()}, 1, "Billing is unavailable. Will retry with backoff. App is in background: %s", builder);
            }
            case 16: {
                StringBuilder builder = new StringBuilder().append(CollectionUtils.joinToString(((LogIntent) this.first).prefixes(), "", null, null, null, 62)).append(' ');
                // The request's product ids are joined into a single string that fills the one %s.
                return Dispatcher.appendFormat(new Object[]{CollectionUtils.joinToString(((ProductsParams) ((ProductsRequest) this.second).params).productIds, null, null, null, null, 63)}, 1, "Products request finished for %s", builder);
            }
            case 17: {
                // Maps each alternative name to the index of the element declaring it;
                // LinkedHashMap keeps the names in element order.
                Map indexByName = new LinkedHashMap<>();
                Descriptor descriptor = (Descriptor) this.first;
                SchemaUtils.prepare(descriptor, (JsonConfig) this.second);
                int count = descriptor.elementCount();
                for (int index = 0; index < count; index++) {
                    Iterable annotations = descriptor.elementAnnotations(index);
                    ArrayList list = new ArrayList<>();
                    for (Object next : annotations) {
                        if (next instanceof AlternativeNames) {
                            list.add(next);
                        }
                    }
                    // An element counts only if exactly one of its annotations is
                    // AlternativeNames; with none or several, it adds no names.
                    AlternativeNames alternativeNames = (AlternativeNames) (list.size() == 1 ? list.get(0) : null);
                    if (alternativeNames != null) {
                        String[] names = alternativeNames.names();
                        if (names != null) {
                            for (String name : names) {
                                // A name already in the map throws, whether an earlier element
                                // claimed it or it repeats in this element's own list. Example:
                                // element 0 lists 'a' and 'b', element 2 lists 'a'; at element 2
                                // the message names both properties.
                                if (indexByName.containsKey(name)) {
                                    throw new SerializationException("The suggested name '" + name + "' for property " + descriptor.elementName(index) + " is already one of the names for property " + descriptor.elementName(((Number) MapUtils.getValue(indexByName, name)).intValue()) + " in " + descriptor);
                                }
                                indexByName.put(name, index);
                            }
                        }
                    }
                }
                // With no alternative names found, the shared EmptyMap is returned instead of the
                // new map.
                return indexByName.isEmpty() ? EmptyMap.INSTANCE : indexByName;
            }
            default: {
                IdentityManager manager = (IdentityManager) this.first;
                manager.getClass();
                // The new anonymous id is generated before the manager's lock is taken.
                String anonymousId = IdentityManager.generateAnonymousId();
                // All id and cache changes happen inside one monitor on the manager, so code that
                // also synchronizes on it sees them together.
                synchronized (manager) {
                    String currentId = manager.getAppUserId();
                    // A change notification is posted to the notifier's handler only when the
                    // current id is neither the new id nor matches the anonymous-id pattern, that
                    // is, when leaving an identified user.
                    if (!currentId.equals(anonymousId) && !IdentityManager.anonymousIds.matches(currentId)) {
                        ChangeNotifier notifier = manager.notifier;
                        ((Handler) notifier.handler.getValue()).post(new IndexedRunnable(28, notifier));
                    }
                    // This must run before setAppUserId, because getAppUserId still returns the
                    // old id at this point.
                    manager.userCache.clear(manager.getAppUserId());
                    manager.setAppUserId(anonymousId);
                    // The attributes are cleared for the old id too.
                    manager.attributesCache.clear(currentId);
                    // Entitlements and request caches are reset wholesale, and the new id is
                    // stored in the user cache.
                    manager.entitlementsCache.reset();
                    manager.userCache.store(anonymousId);
                    manager.requestCache.clear();
                }
                LogIntent intent = LogIntent.USER;
                // The message lambda is invoked only in branches that actually log, so a filtered
                // level never builds the text.
                IdentityLogLambda message = new IdentityLogLambda(intent, 4);
                // LogIntentMappings turns LogIntent.USER into one branch; each branch picks a
                // level, and an unmapped value logs nothing.
                switch (LogIntentMappings.switchMap[intent.ordinal()]) {
                    case 1: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler logger = Logger2.logger;
                        // Logs only when LogConfig.level compares at or before this level; the
                        // error branches skip this check and always log.
                        if (LogConfig.level.compareTo(level) <= 0) {
                            logger.debug(Dispatcher.appendLevelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                    case 2:
                        Logger2.logger.error((String) message.invoke(), null);
                        break;
                    case 3: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler logger = Logger2.logger;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            logger.warn(Dispatcher.appendLevelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                    case 4: {
                        LogLevel level = LogLevel.INFO;
                        LogHandler logger = Logger2.logger;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            logger.info(Dispatcher.appendLevelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                    case 5: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler logger = Logger2.logger;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            logger.debug(Dispatcher.appendLevelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                    case 6:
                        Logger2.logger.error((String) message.invoke(), null);
                        break;
                    case 7: {
                        LogLevel level = LogLevel.INFO;
                        LogHandler logger = Logger2.logger;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            logger.info(Dispatcher.appendLevelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                    case 8: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler logger = Logger2.logger;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            logger.debug(Dispatcher.appendLevelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                    case 9: {
                        LogLevel level = LogLevel.DEBUG;
                        LogHandler logger = Logger2.logger;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            logger.debug(Dispatcher.appendLevelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                    case 10: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler logger = Logger2.logger;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            logger.warn(Dispatcher.appendLevelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                    case 11: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler logger = Logger2.logger;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            logger.warn(Dispatcher.appendLevelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                    case 12:
                        Logger2.logger.error((String) message.invoke(), null);
                        break;
                    case 13: {
                        LogLevel level = LogLevel.WARN;
                        LogHandler logger = Logger2.logger;
                        if (LogConfig.level.compareTo(level) <= 0) {
                            logger.warn(Dispatcher.appendLevelTag(level, new StringBuilder("[Purchases] - ")), (String) message.invoke());
                        }
                        break;
                    }
                    case 14:
                        Logger2.logger.error((String) message.invoke(), null);
                        break;
                    default:
                        break;
                }
                ((IndexedCallback) this.second).invoke(null);
                return Unit.INSTANCE;
            }
        }
    }
}
