/*
 * Robolectric tests for the customer-service channel list and the two in-app web screens, run
 * against the test server whose address is `server.base`. The channel test taps rows and checks
 * what each tap starts: a view intent, nothing at all, or a failure toast once Robolectric checks
 * that some activity can handle the intent. The web tests check the loaded URL and the
 * mixed-content setting. They also check that the progress bar follows the chrome client, that
 * back steps through the WebView history, and that the play page keeps the screen on.
 */
package com.dalsatec.miao.wallet

import android.content.Intent
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.miao.AppTest
import com.dalsatec.miao.R
import com.dalsatec.miao.feature.wallet.SbPlayActivity
import com.dalsatec.miao.feature.wallet.SbWebActivity
import com.dalsatec.miao.feature.wallet.kefu.KeFuActivity
import com.dalsatec.miao.widget.StateLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class KeFuWebTest : AppTest() {
    @Test
    fun customerServiceListsChannelsAndOpensTheirLinks() {
        val a = launch(KeFuActivity::class.java)
        val list = a.findViewById<RecyclerView>(R.id.list)
        waitFor("channels") { list.adapter!!.itemCount == 4 }
        // The first text view of each row holds the channel glyph, and the four glyphs are
        // compared in row order.
        assertEquals(listOf("✈", "💬", "✉", "☎"), (0..3).map { texts(row(list, it))[0] })
        // Row 1 opens its link with ACTION_VIEW, and that link resolves to the server's wallet
        // page, while row 3 starts no intent at all.
        row(list, 1).performClick()
        val view = started(a)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals("${server.base}/wallet.html", view.dataString)
        row(list, 3).performClick()
        assertEquals(null, started(a))

        // From here on, starting an intent that no activity resolves throws. Row 0's link
        // therefore cannot open, and the screen reports it in a toast that names the link.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true)
        row(list, 0).performClick()
        assertEquals("无法打开：https://t.example/miao", toast())
    }

    @Test
    fun noChannelsShowsTheEmptyState() = serving({ it.getJSONObject("seed").put("kefu", org.json.JSONArray()) }) {
        val a = launch(KeFuActivity::class.java)
        waitFor("empty") { a.findViewById<StateLayout>(R.id.state).getCurrentState() == StateLayout.EMPTY }
        assertTrue(screen(a).contains("暂无数据"))
    }

    @Test
    fun webPageLoadsFromTheServerShowsProgressAndGoesBack() {
        val a = launch(SbWebActivity::class.java, Intent().putExtra("title", "邀请有礼").putExtra("url", "/wallet.html"))
        assertEquals("邀请有礼", texts(a.findViewById(R.id.toolbar)).first())
        val web = a.findViewById<WebView>(R.id.web)
        assertEquals("${server.base}/wallet.html", shadowOf(web).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        val progress = a.findViewById<ProgressBar>(R.id.progress)
        // The chrome client's progress callback is driven by hand: at 40 the bar shows that value
        // and stays visible, and at 100 it is hidden.
        shadowOf(web).webChromeClient!!.onProgressChanged(web, 40)
        assertEquals(40, progress.progress)
        assertEquals(View.VISIBLE, progress.visibility)
        shadowOf(web).webChromeClient!!.onProgressChanged(web, 100)
        assertEquals(View.GONE, progress.visibility)

        // Two history entries let the WebView go back, so back press calls goBack once and leaves
        // the activity running.
        shadowOf(web).pushEntryToHistory("${server.base}/wallet.html")
        shadowOf(web).pushEntryToHistory("${server.base}/play.html")
        a.onBackPressed()
        assertFalse(a.isFinishing)
        assertEquals(1, shadowOf(web).goBackInvocations)
        // Without a title extra, the toolbar falls back to "详情".
        assertEquals("详情", texts(launch(SbWebActivity::class.java).findViewById(R.id.toolbar)).first())
    }

    @Test
    fun playPageKeepsTheScreenOn() {
        // An absolute url is passed here and is loaded unchanged.
        val a = launch(SbPlayActivity::class.java, Intent().putExtra("url", "${server.base}/play.html"))
        val web = a.findViewById<WebView>(R.id.web)
        assertEquals("${server.base}/play.html", shadowOf(web).lastLoadedUrl)
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.settings.mixedContentMode)
        // The keep-screen-on flag is tested bitwise among the window flags, and the toolbar is
        // hidden on this page.
        assertTrue(a.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        assertEquals(View.GONE, a.findViewById<View>(R.id.toolbar).visibility)
    }
}
