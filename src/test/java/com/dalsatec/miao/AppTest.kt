package com.dalsatec.miao

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.miao.data.repo.VodRepo
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.Before
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stub.ApiServer

/** Runs the app as its host would, against the server stand-in on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var server: ApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            if (::server.isInitialized) return
            server = ApiServer().start()
            // The app starts at localhost; the config it asks for moves it to the server's own base.
            System.setProperty("miao.api.base", server.base.replace("127.0.0.1", "localhost"))
        }

        /** Runs [block] while the server is down, then brings it back on the same port. */
        fun <T> offline(block: () -> T): T = restarted({ null }, block)

        /** Runs [block] against the server serving the catalogue as [edit] changes it. */
        fun <T> serving(edit: (JSONObject) -> Unit, block: () -> T): T = restarted({
            val file = File.createTempFile("catalog", ".json").apply { deleteOnExit() }
            file.writeText(JSONObject(File("stubs/server/catalog.json").readText()).also(edit).toString())
            ApiServer(port(), file).start()
        }, block)

        private fun port() = server.base.substringAfterLast(':').toInt()

        private fun <T> restarted(replacement: () -> ApiServer?, block: () -> T): T {
            server.stop()
            val stand = replacement()
            return try { block() } finally { stand?.stop(); server = ApiServer(port()).start() }
        }
    }

    /** Each test is a fresh start: the server forgets its wallets, and requests whose replies went
     *  with the last test's main looper are no longer waited for. */
    @Before
    fun freshStart() {
        server.reset()
        (VodRepo::class.java.getDeclaredField("inflight").apply { isAccessible = true }.get(VodRepo) as MutableMap<*, *>).clear()
    }

    /** Lets the main looper and the network replies run until [done] holds. */
    fun waitFor(what: String = "condition", done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (done()) return
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(10)
        }
    }

    /** The reply that [api] hands its callback, once the network and the main looper deliver it. */
    fun <T> reply(api: ((Result<T>) -> Unit) -> Unit): Result<T> {
        var r: Result<T>? = null
        api { r = it }
        waitFor("reply") { r != null }
        return r!!
    }

    /** Creates, starts and resumes [cls] from [intent], as the activity manager does. */
    fun <T : Activity> controller(cls: Class<T>, intent: Intent = Intent()) =
        Robolectric.buildActivity(cls, intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls)).setup()

    fun <T : Activity> launch(cls: Class<T>, intent: Intent = Intent()): T = controller(cls, intent).get()

    /** The texts of the visible TextViews under [v], in order. */
    fun texts(v: View): List<String> = when {
        v.visibility != View.VISIBLE -> emptyList()
        v is TextView -> listOf(v.text.toString())
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun screen(a: Activity) = texts(a.window.decorView)

    /** Clicks the view that shows [text], or its nearest clickable parent. */
    fun click(root: View, text: String) {
        var v: View? = find(root) { it is TextView && it.text.toString() == text } ?: error("no \"$text\" in ${texts(root)}")
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun find(v: View, match: (View) -> Boolean): View? = when {
        match(v) -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), match) }
        else -> null
    }

    /** The row at [position] of a list, once it is laid out. */
    fun row(list: RecyclerView, position: Int): View {
        list.scrollToPosition(position)
        waitFor("row $position") { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun started(a: Activity): Intent? = shadowOf(a).nextStartedActivity
}
