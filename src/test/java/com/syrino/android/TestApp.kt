package com.syrino.android

import android.os.Looper
import com.syrino.android.app.managers.AppConfig
import androidx.fragment.app.Fragment
import com.syrino.android.contexts.*
import com.syrino.android.stubs.*
import com.syrino.android.features.chat.data.Conversations
import android.app.AlertDialog
import androidx.compose.ui.platform.*
import androidx.compose.ui.semantics.*
import com.syrino.android.app.navigation.FragmentNavigator
import com.syrino.android.ui.fragments.MBFragment
import com.syrino.android.app.models.strings.MNString
import com.syrino.android.ui.components.todo.base.BaseComponent
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.util.ReflectionHelpers
import kotlin.coroutines.ContinuationInterceptor

/** Starts the app as the launcher does, against fresh server state, and waits for work off the main thread. */
object TestApp : AppTestHelpers {
    fun start(): MainActivity {
        resetComposeFrames()
        AppConfig.apiBaseUrl = ApiServer.start()
        SignInService.account = SignInService.SEEDED_ACCOUNT
        Conversations.getList().forEach { Conversations.removeConversationById(it.id) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        await("sign-in") { activity.booted }
        return activity
    }


    /**
     * A compose frame that an earlier test left pending is dropped with the looper's queue, and the
     * UI dispatchers then wait for it forever: let them schedule frames afresh.
     */
    private fun resetComposeFrames() {
        val main = AndroidUiDispatcher.Main[ContinuationInterceptor]!!
        listOf("scheduledFrameDispatch", "scheduledTrampolineDispatch").forEach { ReflectionHelpers.setField(main, it, false) }
        ReflectionHelpers.getStaticField<ThreadLocal<*>>(AndroidUiDispatcher::class.java, "currentThread").remove()
    }
}

/** A test of the app, run under Robolectric with the tests' helpers. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest : AppTestHelpers {
    /** A test of the started app. */
    abstract class Started : AppTest() {
        val activity = TestApp.start()
    }
}

/** The tests' helpers. */
interface AppTestHelpers {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun <T : Fragment> show(screen: T) = screen.also(FragmentNavigator::showFragment)

    fun await(what: String = "condition", condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20000
        while (!condition() && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(2)
        }
        idle()
        assertTrue("timed out waiting for $what", condition())
    }

    /** The title of the screen in the main activity's container. */
    fun title() = (FragmentNavigator.currentFragmentNonDialog as? MBFragment)?.titleView?.text?.toString()

    /** The lines of text in the current screen's body. */
    fun bodyTexts(): List<String> = (FragmentNavigator.currentFragmentNonDialog as MBFragment).body.let { body ->
        (0 until body.childCount).mapNotNull { (body.getChildAt(it) as? android.widget.TextView)?.text?.toString() }
    }

    /** The message of the dialog showing now, if any. */
    fun dialogMessage(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.let { shadowOf(it).message.toString() }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    /** A [type] from its fullest constructor, arguments made alike, texts "data". */
    private fun make(type: Class<*>): Any? = when {
        type == String::class.java -> "data"
        type == MNString::class.java -> MNString.fromString("data")
        type == List::class.java -> emptyList<Any>()
        type == android.content.Context::class.java -> MBApplication.mainActivity
        type.isPrimitive -> java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0)
        type.isInterface -> java.lang.reflect.Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null }
        else -> type.declaredConstructors.filterNot { it.isSynthetic }.maxBy { it.parameterCount }.let { it.newInstance(*it.parameterTypes.map(::make).toTypedArray()) }
    }

    /** A target of the type case [n] of [binder] casts to. */
    fun target(n: Int, binder: (Any, Int) -> () -> Any?): Any =
        make(Class.forName(runCatching { binder(Any(), n)() }.exceptionOrNull()!!.message!!.substringAfter("cast to class ").substringBefore(' ')))!!

    /** Runs case [n] on a [target] screen shown with [arguments]. */
    fun runOnScreen(n: Int, binder: (Any, Int) -> () -> Any?, vararg arguments: Pair<String, Any?>) =
        binder(show((target(n, binder) as Fragment).apply { this.arguments = androidx.core.os.bundleOf(*arguments) }), n)()

    /** Shows a [target] component and binds it by case [n]: how many texts it shows. */
    fun bindCase(n: Int, binder: (Any, Int) -> () -> Any?): Int {
        val component = target(n, binder) as BaseComponent<*, *>
        val body = show(MBFragment()).body
        body.addView(component.createView(body))
        assertTrue(component.rootView === (binder(component, n)() as androidx.viewbinding.ViewBinding).root)
        return ArrayList<android.view.View>().also { component.rootView.findViewsWithText(it, "data", 1) }.size
    }

    /** The semantics nodes of the composition in [view] (a ComposeView or a view inside it), depth first. */
    fun composeNodes(view: android.view.View): List<SemanticsNode> {
        val root = (view as? ViewRootForTest
            ?: (view as android.view.ViewGroup).getChildAt(0) as ViewRootForTest)
            .semanticsOwner.unmergedRootSemanticsNode
        fun walk(node: SemanticsNode): List<SemanticsNode> =
            listOf(node) + node.children.flatMap(::walk)
        return walk(root)
    }

    /** The texts the composition in [view] shows. */
    fun composeTexts(view: android.view.View): List<String> = composeNodes(view).flatMap { node ->
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text }
    }

    /** Clicks the first node of the composition in [view] that shows [text], or is described so. */
    fun composeClick(view: android.view.View, text: String) {
        composeNodes(view).first { node ->
            (node.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == text } ||
                node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty().contains(text)) &&
                node.config.contains(SemanticsActions.OnClick)
        }.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types [text] into the [index]th text field of the composition in [view], in place of what it held. */
    fun composeType(view: android.view.View, text: String, index: Int = 0) {
        composeNodes(view).filter { it.config.contains(SemanticsActions.SetText) }[index]
            .config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(text))
        idle()
    }
}
