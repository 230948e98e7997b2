package app.tasks

import android.app.Application
import android.content.Context
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.purchases.CustomerInfoResult
import app.purchases.OperationMode
import attributes.AttributeMap
import cache.PrefsOwner
import common.FontCacheHolder
import customer.PurchaseStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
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
    private val app: Application = RuntimeEnvironment.getApplication()

    private fun run(kind: Int, payload: Any?) = DispatchLambda(kind, payload).invoke()

    @Test
    fun filesAndPreferences() {
        val dir = run(0, CacheDirSpec(app, "sub")) as File
        assertTrue(dir.isDirectory && dir.parentFile == app.cacheDir)
        assertEquals(app.packageName + ".subscriberAttributes", run(4, SubscriberAttributesHolder(app)))
        assertEquals(app.packageName + ".amazon.tokens", run(7, SubscriberAttributesHolder(app)))
        assertEquals(File(app.cacheDir, "rc_paywall_fonts"), run(13, FontCacheHolder(null, app)))
        assertEquals(dir, run(13, FontCacheHolder(dir, app)))
        val prefs = app.getSharedPreferences("p", Context.MODE_PRIVATE)
        prefs.edit().putString("x.a", "1").putString("y.b", "2").commit()
        run(12, PrefsOwner(PrefsOwner.Store(prefs, "x.")))
        assertEquals(setOf("y.b"), prefs.all.keys)
    }

    @Test
    fun purchases() {
        var info: CustomerInfoResult? = null
        assertEquals(Unit, run(2, listeners.Subscriber { info = it }))
        assertEquals("\$RC_PREVIEW_MODE_USER", info!!.originalAppUserId)
        assertEquals(OperationMode.MAIN, info!!.operationMode)
        assertEquals(0, info!!.subscriberJson.getJSONObject("subscriber").getJSONObject("subscriptions").length())
        var status: PurchaseStatus? = null
        run(3, { s: PurchaseStatus -> status = s })
        assertEquals(PurchaseStatus.SUCCESS, status)
        assertEquals(Unit, run(3, null))
        assertEquals(1, (run(8, PurchasePayload("{\"a\":1}")) as org.json.JSONObject).getInt("a"))
        assertEquals(0, (run(8, PurchasePayload(" ")) as org.json.JSONObject).length())
        assertEquals(0, (run(8, PurchasePayload("{bad")) as org.json.JSONObject).length())
        val digest = MessageDigest.getInstance("SHA-256").digest("{\"attributes\":{\"a\":\"b\"}}".toByteArray())
        assertEquals(BigInteger(1, digest).toString(16).padStart(64, '0'), run(9, AttributeMap(mapOf("a" to "b"))))
    }

    class Provider { fun getWindowExtensions(): Extensions? = null }
    class Extensions

    @Test
    fun platform() {
        var called = false
        assertEquals(Unit, DispatchLambda { called = true; 5 }.invoke())
        assertTrue(called)
        assertEquals(null, run(99, { null }))
        assertTrue(runCatching { run(99, { 1 }) }.exceptionOrNull() is ClassCastException)
        val loader = object : ClassLoader() {
            override fun loadClass(name: String) =
                if (name.endsWith("Provider")) Provider::class.java else Extensions::class.java
        }
        assertEquals(true, run(5, WindowLoaderHolder(loader)))
        assertEquals(BigInteger.ONE.shiftLeft(64) + BigInteger.valueOf(2L shl 32) + BigInteger.valueOf(3), run(6, VersionTriple(1, 2, 3)))
        val owner = object : ViewModelStoreOwner { override val viewModelStore = ViewModelStore() }
        val model = run(10, owner)
        assertSame(model, run(10, owner))
        assertSame(model, run(11, ViewModelOwner(owner)))
    }
}
