/*
 * Drives DispatchLambda through its integer kinds, each paired with a payload, and checks the
 * value each kind returns or the side effect it leaves on files, shared preferences, listeners and
 * view models. The run helper builds a fresh DispatchLambda for every call and invokes it at once.
 * No state carries between calls except what lives in the Robolectric application, such as its
 * cache directory and preferences.
 */
package app.tasks

import androidx.lifecycle.*
import app.purchases.CustomerInfoResult
import app.purchases.OperationMode
import attributes.AttributeMap
import cache.PrefsOwner
import common.FontCacheHolder
import customer.PurchaseStatus
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import purchases.PurchasePayload
import state.ViewModelOwner
import storage.SubscriberAttributesHolder
import version.VersionTriple
import window.WindowLoaderHolder
import java.io.File
import java.math.BigInteger
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class DispatchLambdaTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun run(kind: Int, payload: Any?) = DispatchLambda(kind, payload).invoke()

    @Test
    fun filesAndPreferences() {
        // Kind 0 creates the named subfolder directly under the application cache directory and
        // returns it.
        val dir = run(0, CacheDirSpec(app, "sub")) as File
        assertTrue(dir.isDirectory && dir.parentFile == app.cacheDir)
        val pkg = app.packageName
        // Kinds 4 and 7 take the same payload type and differ only in the preferences-file name
        // they return, both prefixed with the package name.
        assertEquals(listOf("$pkg.subscriberAttributes", "$pkg.amazon.tokens"), listOf(4, 7).map { run(it, SubscriberAttributesHolder(app)) })
        assertEquals(File(app.cacheDir, "rc_paywall_fonts"), run(13, FontCacheHolder(null, app)))
        // Kind 13 falls back to a fixed folder under the cache directory only when the holder's
        // directory is null. Here the folder made by kind 0 comes back unchanged.
        assertEquals(dir, run(13, FontCacheHolder(dir, app)))
        val prefs = app.getSharedPreferences("p", 0)
        prefs.edit().putString("x.a", "1").putString("y.b", "2").commit()
        // Kind 12 removes only keys that start with the store's prefix, so "x.a" goes and "y.b"
        // stays.
        run(12, PrefsOwner(PrefsOwner.Store(prefs, "x.")))
        assertEquals(setOf("y.b"), prefs.all.keys)
    }

    @Test
    fun purchases() {
        var info: CustomerInfoResult? = null
        // The listener is called before run returns Unit, so info is already set on the next line.
        assertEquals(Unit, run(2, listeners.Subscriber { info = it }))
        assertEquals("\$RC_PREVIEW_MODE_USER", info!!.originalAppUserId)
        assertEquals(OperationMode.MAIN, info!!.operationMode)
        assertEquals(0, info!!.subscriberJson.getJSONObject("subscriber").getJSONObject("subscriptions").length())
        var status: PurchaseStatus? = null
        run(3, { s: PurchaseStatus -> status = s })
        // Kind 3 with a null payload still returns Unit instead of throwing.
        assertEquals(listOf(PurchaseStatus.SUCCESS, Unit), listOf(status, run(3, null)))
        // Kind 8 parses the payload text. Blank or malformed text yields an empty JSONObject
        // rather than an exception, giving sizes 1, 0 and 0.
        val json = listOf("{\"a\":1}", " ", "{bad").map { (run(8, PurchasePayload(it)) as JSONObject).length() }
        assertEquals(listOf(1, 0, 0), json)
        val digest = MessageDigest.getInstance("SHA-256").digest("{\"attributes\":{\"a\":\"b\"}}".toByteArray())
        // Kind 9 hashes the attributes, wrapped under an "attributes" key, with SHA-256. "%064x"
        // pads the result to 64 hex digits so leading zero bytes survive.
        assertEquals("%064x".format(BigInteger(1, digest)), run(9, AttributeMap(mapOf("a" to "b"))))
    }

    /**
     * Provider's getWindowExtensions returns null. The loader in platform hands these two classes
     * to kind 5.
     */
    class Provider { fun getWindowExtensions(): Extensions? = null }
    class Extensions

    @Test
    fun platform() {
        assertEquals(Unit, DispatchLambda { 5 }.invoke())
        // An unknown kind calls its function payload and casts the result. A null result passes,
        // while 1 fails with ClassCastException.
        assertNull(run(99, { null }))
        assertTrue(runCatching { run(99, { 1 }) }.exceptionOrNull() is ClassCastException)
        val loader = object : ClassLoader() {
            // Any name ending in Provider resolves to the nested Provider and every other name to
            // Extensions. With these classes, kind 5 answers true.
            override fun loadClass(name: String) = if (name.endsWith("Provider")) Provider::class.java else Extensions::class.java
        }
        assertEquals(true, run(5, WindowLoaderHolder(loader)))
        // Kind 6 packs the triple as major shifted left 64 bits, plus minor shifted left 32, plus
        // patch. For 1, 2, 3 that is 18446744073709551616 + 8589934592 + 3 = 18446744082299486211.
        assertEquals(BigInteger.ONE.shiftLeft(64) + BigInteger.valueOf(2L shl 32) + BigInteger.valueOf(3), run(6, VersionTriple(1, 2, 3)))
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        val model = run(10, owner)
        assertTrue(model is SavedStateHandlesVM)
        // The model from the first call is reused by a repeated kind 10 and by kind 11 through a
        // ViewModelOwner wrapper around the same owner.
        assertSame(model, run(10, owner))
        assertSame(model, run(11, ViewModelOwner(owner)))
    }
}
