/*
 * Bundles fourteen numbered zero-argument bodies plus a fallback behind one Lambda, so a single
 * class can stand in for many callbacks. invoke switches on kind and casts payload to whatever
 * that branch needs, so pairing a kind with the wrong payload type fails with ClassCastException.
 * The branches cover cache and font directory lookup, storage-name building, version packing, JSON
 * parsing and hashing, view-model lookup, preference pruning and callback forwarding. Instances
 * share no state, and each call works only on its own payload.
 */
package app.tasks

import android.app.Application
import android.content.Context
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import attributes.AttributeKeys
import attributes.AttributeMap
import attributes.HashEncoding
import cache.PrefsOwner
import common.FontCacheHolder
import common.JsonEncoder
import common.Logger
import app.purchases.CustomerInfoRequest
import app.purchases.CustomerInfoResult
import app.purchases.OperationMode
import customer.PurchaseStatus
import app.purchases.RequestStatus
import helpers.viewModelHelper
import kotlin.jvm.internal.Lambda
import listeners.Subscriber
import org.json.JSONException
import org.json.JSONObject
import purchases.PurchasePayload
import state.ViewModelOwner
import storage.SubscriberAttributesHolder
import version.VersionTriple
import window.WindowLoaderHolder
import java.io.File
import java.lang.reflect.Modifier
import java.math.BigInteger
import java.security.MessageDigest
import java.util.Date

// Several function bodies share this class; `kind` selects which one runs on `payload`.
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Wraps a plain function as kind 1, which runs it and discards its result.
     */
    constructor(function: () -> Any?) : this(1, function)

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val spec = payload as CacheDirSpec
            // Resolves the subdirectory under the application's cache dir; the mkdirs result is
            // ignored, so the File is returned even if creation failed.
            val file = File((spec.application as Application).cacheDir, spec.subdirectory as String)
            if (!file.exists()) file.mkdirs()
            file
        }
        // Forces a Unit result whatever the wrapped function returned.
        1 -> { (payload as () -> Any?).invoke(); Unit }
        2 -> {
            val subscriber = payload as Subscriber
            val date = Date()
            // Delivers a fixed result at once instead of a fetched one: empty request, version and
            // subscriber maps, and a JSON body whose subscriptions and non-subscriptions objects
            // are empty.
            subscriber.onCustomerInfo(
                CustomerInfoResult(
                    request = CustomerInfoRequest(
                        requestDate = emptyMap<Any?, Any?>(),
                        requestStatus = RequestStatus.NOT_REQUESTED,
                    ),
                    backendVersion = emptyMap<Any?, Any?>(),
                    subscriber = emptyMap<Any?, Any?>(),
                    requestDate = date,
                    receivedVia = 3,
                    fetchedAt = date,
                    originalAppUserId = "\$RC_PREVIEW_MODE_USER",
                    paywallVariationsToExposures = null,
                    revenueCatProps = null,
                    subscriberJson = JSONObject().also { o ->
                        o.put("subscriber", JSONObject().also { s ->
                            s.put("subscriptions", JSONObject())
                            s.put("non_subscriptions", JSONObject())
                        })
                    },
                    operationMode = OperationMode.getDEFAULT(),
                    requestedWithInAppBrowser = true,
                ),
            )
            Unit
        }
        // A null callback is skipped; otherwise it is told SUCCESS unconditionally.
        3 -> { (payload as ((PurchaseStatus) -> Unit)?)?.invoke(PurchaseStatus.SUCCESS); Unit }
        // Derives a storage name from the package, e.g. "com.example.app" gives
        // "com.example.app.subscriberAttributes".
        4 -> (payload as SubscriberAttributesHolder).appInfo.packageName + ".subscriberAttributes"
        5 -> {
            val holder = payload as WindowLoaderHolder
            // loadClass throws ClassNotFoundException and getDeclaredMethod throws
            // NoSuchMethodException when absent, so false is returned only when both exist but the
            // signature check fails.
            val providerClass = (holder.loader as ClassLoader)
                .loadClass("androidx.window.extensions.WindowExtensionsProvider")
            val getWindowExtensionsMethod = providerClass.getDeclaredMethod("getWindowExtensions")
            val extensionsClass = (holder.loader as ClassLoader)
                .loadClass("androidx.window.extensions.WindowExtensions")
            // Requires the exact return class from this loader and public visibility.
            getWindowExtensionsMethod.returnType == extensionsClass &&
                Modifier.isPublic(getWindowExtensionsMethod.modifiers)
        }
        6 -> {
            val version = payload as VersionTriple
            ((BigInteger.valueOf(version.major.toLong()) shl 32) or BigInteger.valueOf(version.minor.toLong())) shl 32 or
                BigInteger.valueOf(version.patch.toLong())
        }
        7 -> (payload as SubscriberAttributesHolder).appInfo.packageName + ".amazon.tokens"
        8 -> {
            // A blank string becomes null, so blank and unparsable input both end up as an empty
            // JSONObject; only unparsable input is logged.
            val json = (payload as PurchasePayload).json.ifBlank { null }
            (
                if (json != null) {
                    try {
                        JSONObject(json)
                    } catch (e: JSONException) {
                        Logger.error("Failed to parse payload as JSON: $json", e)
                        null
                    }
                } else {
                    null
                }
                ) ?: JSONObject()
        }
        9 -> {
            val attributeMap = payload as AttributeMap
            // SHA-256 always yields 32 bytes, computed over the UTF-8 bytes of the encoded
            // attribute JSON.
            val digest = MessageDigest.getInstance("SHA-256")
                .digest(AttributeMap.jsonConverter().toJson(JsonEncoder.encode(AttributeKeys.ATTRIBUTES, attributeMap.attributes)).toString().toByteArray(Charsets.UTF_8))
            // Each byte is mapped through HashEncoding and the pieces are joined with no
            // separator.
            digest.joinToString("", transform = HashEncoding.INSTANCE)
        }
        10 -> {
            val owner = payload as ViewModelStoreOwner
            val store = owner.viewModelStore
            val defaultExtras = if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
            val viewModelClass = SavedStateHandlesVM::class.java
            val key = "androidx.lifecycle.internal.SavedStateHandlesVM"
            // Reuses a view model already stored under this key so saved-state handles survive
            // repeated lookups.
            val existing = store.map[key] as SavedStateHandlesVM?
            if (viewModelClass.isInstance(existing)) {
                existing!!
            } else {
                val extras = MutableCreationExtras(defaultExtras)
                extras.set(ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY, key)
                val viewModel = try {
                    SavedStateHandlesVM()
                } catch (ex: AbstractMethodError) {
                    throw UnsupportedOperationException(
                        "Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method.",
                    )
                }
                (store.map.put(key, viewModel) as SavedStateHandlesVM?)?.clear()
                viewModel
            }
        }
        11 -> {
            val owner = payload as ViewModelOwner
            viewModelHelper(owner, owner.savedState)
        }
        12 -> {
            val store = (payload as PrefsOwner).lock
            // Holding the lock keeps other users of this prefs store from interleaving while keys
            // are scanned and removed.
            synchronized(store) {
                val editor = store.prefs.edit()
                // Removals are queued on one editor and only take effect when apply runs, so
                // iterating the snapshot of keys is not disturbed.
                for (key in store.prefs.all.keys) {
                    if (key != null && key.startsWith(store.keyPrefix)) {
                        editor.remove(key)
                    }
                }
                // apply writes asynchronously; the call returns before the removals reach disk.
                editor.apply()
            }
            Unit
        }
        13 -> {
            val holder = payload as FontCacheHolder
            ((holder.cached as File?) ?: (holder.context as Context).cacheDir?.let { File(it, "rc_paywall_fonts") })
        }
        else -> {
            // The wrapped function may only yield null; any other result fails the cast.
            if ((payload as () -> Any?).invoke() != null) {
                throw ClassCastException()
            }
            null
        }
    }
}
