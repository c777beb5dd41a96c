/*
 * Drives VodDetailActivity, which takes a vod_id extra, loads the detail through VodRepo and
 * switches its StateLayout to CONTENT or ERROR. The tests read the filled views, follow clicks
 * into the player's extras and check the not-found and offline messages. They also show that
 * VodRepo merges fetches for one id and keeps a fresh copy that fills the screen while the server
 * is down.
 */
package com.dalsatec.miao.feature

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.miao.AppTest
import com.dalsatec.miao.R
import com.dalsatec.miao.data.model.VodDetail
import com.dalsatec.miao.data.repo.VodRepo
import com.dalsatec.miao.feature.detail.VodDetailActivity
import com.dalsatec.miao.feature.player.VodPlayerActivity
import com.dalsatec.miao.widget.StateLayout
import com.google.android.material.tabs.TabLayout
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class DetailTest : AppTest() {
    private fun open(id: String): VodDetailActivity = launch(VodDetailActivity::class.java, Intent().putExtra("vod_id", id))

    /**
     * Waits for the CONTENT state, so callers can read the detail views straight away.
     */
    private fun loaded(id: String): VodDetailActivity = open(id).also { a ->
        waitFor("detail") { a.findViewById<StateLayout>(R.id.state).getCurrentState() == StateLayout.CONTENT }
    }

    @Test
    fun showsTheDetailWithLinesEpisodesAndRelated() {
        val a = loaded("101")
        val text = { id: Int -> a.findViewById<TextView>(id).text.toString() }
        assertEquals("山海之间", text(R.id.txt_title))
        assertEquals("2025 · 中国大陆 · 剧情/悬疑", text(R.id.txt_meta))
        assertEquals("豆瓣：8.1 分 豆", text(R.id.txt_score))
        assertEquals("山海之间的故事。", text(R.id.txt_desc))
        assertEquals("选集 (3)", text(R.id.txt_ep_title))
        assertEquals(3, a.findViewById<RecyclerView>(R.id.list_line).adapter!!.itemCount)
        assertEquals("3个视频", row(a.findViewById(R.id.list_line), 0).findViewById<TextView>(R.id.txt_total).text)
        assertEquals(3, a.findViewById<RecyclerView>(R.id.list_episode).adapter!!.itemCount)
        assertEquals(3, a.findViewById<RecyclerView>(R.id.list_related).adapter!!.itemCount)
        assertEquals(2, a.findViewById<TabLayout>(R.id.tabs).tabCount)

        a.findViewById<android.view.View>(R.id.icon_fav).performClick()
        assertEquals("收藏功能开发中", toast())
        a.findViewById<android.view.View>(R.id.icon_share).performClick()
        // Sharing starts a chooser, so the real send intent is the EXTRA_INTENT inside the started
        // one; its text is the title followed by the detail page address on the server base.
        val share = started(a)!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("山海之间 ${server.base}/m/detail/101", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun playButtonLinesAndEpisodesOpenThePlayer() {
        val a = loaded("101")
        a.findViewById<android.view.View>(R.id.btn_play).performClick()
        var intent = started(a)!!
        assertEquals(VodPlayerActivity::class.java.name, intent.component!!.className)
        assertEquals("101", intent.getStringExtra("vod_id"))
        assertEquals("山海之间 第1集 / 高清线路", intent.getStringExtra("vod_title"))

        // Episode and line numbers in the extras are one-based: row 1 of the episode list gives
        // vod_episode 2, and the line stays at 1 until another line row is picked.
        row(a.findViewById(R.id.list_episode), 1).performClick()
        intent = started(a)!!
        assertEquals(2, intent.getIntExtra("vod_episode", 0))
        assertEquals(1, intent.getIntExtra("vod_line", 0))
        assertEquals("山海之间 第2集 / 高清线路", intent.getStringExtra("vod_title"))

        row(a.findViewById(R.id.list_line), 1).performClick()
        intent = started(a)!!
        assertEquals(2, intent.getIntExtra("vod_line", 0))
        assertEquals("山海之间 第2集 / 备用线路", intent.getStringExtra("vod_title"))
    }

    @Test
    fun missingContentAndFailuresHaveTheirMessages() {
        // Id 999 answers HTTP 404, and the screen shows it as missing content rather than as a
        // network failure.
        val missing = open("999")
        waitFor("404") { missing.findViewById<StateLayout>(R.id.state).getCurrentState() == StateLayout.ERROR }
        assertTrue(screen(missing).contains("内容不存在"))
        offline {
            val down = open("102")
            waitFor("failure") { down.findViewById<StateLayout>(R.id.state).getCurrentState() == StateLayout.ERROR }
            assertTrue(screen(down).contains("网络开小差了，点击重试"))
        }
    }

    @Test
    fun cachedDetailIsShownAtOnceAndRequestsForOneIdAreMerged() {
        val results = ArrayList<VodDetail?>()
        // Two fetches made before the first reply share one request, so both callbacks receive the
        // same VodDetail object.
        VodRepo.fetch("103") { results.add(it) }
        VodRepo.fetch("103") { results.add(it) }
        waitFor("both callbacks") { results.size == 2 }
        assertNotNull(results[0])
        assertSame(results[0], results[1])
        assertTrue(VodRepo.isFresh("103"))
        // With the server down, the fresh cached detail fills the screen at once.
        offline {
            val a = open("103")
            assertEquals("长街灯火", a.findViewById<TextView>(R.id.txt_title).text)
            assertEquals(StateLayout.CONTENT, a.findViewById<StateLayout>(R.id.state).getCurrentState())
        }
    }

    @Test
    fun detailParsingAndTextRules() {
        // Worked input: a protocol-relative image, an empty genre, a score label with no number,
        // three lines of which the middle entry is not an object, and one episode numbered 7.
        val d = VodDetail.parse(JSONObject().put("image", "//img.example/c.jpg").put("area", "日本")
            .put("genres", JSONArray().put("").put("动画")).put("score", "豆瓣：")
            .put("lines", JSONArray().put(JSONObject().put("name", "A")).put(1).put(JSONObject()))
            .put("episodes", JSONArray().put(JSONObject().put("no", 7))))
        assertEquals("https://img.example/c.jpg", d.coverUrl())
        assertEquals("日本 · 动画", d.metaLine())
        assertEquals("豆瓣：暂无评分 豆", d.scoreLine())
        // The non-object entry at index 1 is skipped, and the kept lines are numbered by position
        // plus one, so they come out as 1 and 3.
        assertEquals(listOf(1, 3), d.lines.map { it.no })
        assertEquals(7, d.episodes.single().no)
        // A score written with an ASCII colon and no spaces comes out in the same layout as a
        // full-width one.
        assertEquals("豆瓣：8.0 分 豆", d.copy(score = "豆瓣:8.0分").scoreLine())
        assertEquals("", d.backdropUrl())
    }
}
