/*
 * Uses MultiProxyHandler as the invocation handler for java.lang.reflect.Proxy objects, with the
 * integer choosing its role. With 0 the proxy behaves as an annotation of the given type. With 1
 * it turns deferred app-link callbacks into calls on the listener with the native URL.
 */
package app.reflect.proxy

import android.content.Intent
import androidx.core.os.bundleOf
import com.facebook.applinks.AppLinkData
import com.syrino.android.*
import io.branch.referral.f
import java.lang.reflect.Proxy
import org.junit.*
import org.junit.Assert.*

class MultiProxyHandlerTest : AppTest.Started() {
    @Test
    fun anAnnotationProxyAnswersForItsType() {
        // With case 0 and an annotation type that has no members, toString shows empty parentheses
        // and annotationType returns the type. hashCode is 0, which fits the Annotation contract:
        // the hash sums one term per member, so it is 0 when there are none.
        val proxy = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(Test::class.java), MultiProxyHandler(Test::class.java, 0)) as Test
        assertEquals("@org.junit.Test()", proxy.toString())
        assertEquals(Test::class.java, (proxy as java.lang.annotation.Annotation).annotationType())
        assertTrue(proxy == proxy && proxy.hashCode() == 0)
    }

    @Test
    fun aDeferredAppLinkReachesBranchAsItsNativeUrl() {
        val urls = mutableListOf<String?>()
        val events = object : f { override fun onAppLinkFetchFinished(nativeAppLinkUrl: String?) { urls += nativeAppLinkUrl } }
        val handler = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppLinkData.CompletionHandler::class.java),
            MultiProxyHandler(events, 1)) as AppLinkData.CompletionHandler
        val link = Intent().putExtra("al_applink_data", bundleOf("com.facebook.platform.APPLINK_NATIVE_URL" to "syrino://posts/7"))
        handler.onDeferredAppLinkDataFetched(AppLinkData.createFromAlApplinkData(link))
        // A null link data is expected to reach the listener as a null URL, not to be dropped.
        handler.onDeferredAppLinkDataFetched(null)
        assertEquals(listOf("syrino://posts/7", null), urls)
    }
}
