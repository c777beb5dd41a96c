/*
 * Exercises HomeFragment inside MainActivity and the HomeRepo cache behind it, which keeps the
 * feed JSON in Kv under home.v6. A stamped, fresh copy is shown without a request. An unstamped
 * copy is shown first and then replaced by the server reply. With no copy, a network failure
 * leaves the StateLayout on ERROR until the retry text is clicked. The parsing tests pin how
 * HomeData and VodItem read blocks, wall entries and labels.
 */
package com.dalsatec.miao.feature

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.miao.AppTest
import com.dalsatec.miao.R
import com.dalsatec.miao.core.cache.Kv
import com.dalsatec.miao.data.model.HomeBlock
import com.dalsatec.miao.data.model.HomeData
import com.dalsatec.miao.data.model.VodItem
import com.dalsatec.miao.data.repo.HomeRepo
import com.dalsatec.miao.feature.detail.VodDetailActivity
import com.dalsatec.miao.feature.home.HomeFragment
import com.dalsatec.miao.feature.main.MainActivity
import com.dalsatec.miao.widget.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class HomeTest : AppTest() {
    /**
     * The feed counts as bound once the blocks container has at least one child.
     */
    private fun openHome(): MainActivity {
        val main = launch(MainActivity::class.java)
        waitFor("home feed") { main.findViewById<LinearLayout>(R.id.blocks).childCount > 0 }
        return main
    }

    /**
     * Finds a block by its header text and returns the list inside it; first throws when no header
     * matches.
     */
    private fun blockList(main: MainActivity, title: String): RecyclerView {
        val blocks = main.findViewById<LinearLayout>(R.id.blocks)
        val block = (0 until blocks.childCount).map { blocks.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.txt_title).text == title }
        return block.findViewById(R.id.recycler)
    }

    @Test
    fun feedShowsBannersHeraldWallAndBlocksButNoAds() {
        val main = openHome()
        val blocks = main.findViewById<LinearLayout>(R.id.blocks)
        // Only these four titled blocks get a view, so no ad block appears among them.
        assertEquals(listOf("每日推荐", "热播剧集", "高分电影", "正在热映"),
            (0 until blocks.childCount).map { blocks.getChildAt(it).findViewById<TextView>(R.id.txt_title).text.toString() })
        assertEquals("新片每日更新，欢迎反馈播放问题", main.findViewById<TextView>(R.id.txt_herald).text)
        assertEquals(3, main.findViewById<LinearLayout>(R.id.banner_dots).childCount)
        assertEquals(3, main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.banner_pager).adapter!!.itemCount)
        val wall = main.findViewById<RecyclerView>(R.id.list_wall)
        assertEquals(5, wall.adapter!!.itemCount)
        assertEquals(5, (wall.layoutManager as androidx.recyclerview.widget.GridLayoutManager).spanCount)
        assertEquals("热门剧集", row(wall, 0).findViewById<TextView>(R.id.txt_name).text)
        // 每日推荐 is a vertical list of wide cards, the others rows of vod2 / vod3 / vod6 cards.
        val daily = blockList(main, "每日推荐")
        assertEquals(RecyclerView.VERTICAL, (daily.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).orientation)
        assertEquals("山海之间", row(daily, 0).findViewById<TextView>(R.id.txt_title).text)
        val hot = row(blockList(main, "正在热映"), 0)
        assertEquals("1.2万人在看", hot.findViewById<TextView>(R.id.txt_heat).text)
        assertEquals("独播", row(blockList(main, "热播剧集"), 0).findViewById<TextView>(R.id.txt_top_left).text)
    }

    @Test
    fun clicksOpenDetailsOrTellWhatIsNotOpenYet() {
        val main = openHome()
        val wall = main.findViewById<RecyclerView>(R.id.list_wall)
        row(wall, 0).performClick()
        // Wall entry 0 opens a detail, while entries 1 and 2 only raise toasts for features not
        // open yet.
        assertEquals("104", started(main)!!.getStringExtra("vod_id"))
        row(wall, 1).performClick()
        assertEquals("直播：暂未开放", toast())
        row(wall, 2).performClick()
        assertEquals("排行榜：Phase 2 开放", toast())

        val films = blockList(main, "高分电影")
        row(films, 0).performClick()
        val intent = started(main)!!
        assertEquals(VodDetailActivity::class.java.name, intent.component!!.className)
        assertEquals("105", intent.getStringExtra("vod_id"))
        // Film rows 2 and 3 lead to an article and a channel rather than a vod, so they toast
        // instead of starting an activity.
        row(films, 2).performClick()
        assertEquals("文章详情将在 Phase 4 开放", toast())
        row(films, 3).performClick()
        assertEquals("该频道页将在 Phase 2 开放", toast())
        row(blockList(main, "每日推荐"), 1).performClick()
        assertEquals("102", started(main)!!.getStringExtra("vod_id"))
    }

    @Test
    fun freshCacheIsShownWithoutAskingAndPullToRefreshReloads() {
        // Fills the cache from the server, then rewrites it with a changed herald and a new stamp,
        // so the screen text shows which copy was used.
        HomeRepo.refresh(null)
        waitFor { HomeRepo.isFresh() }
        val cached = JSONObject(Kv.get("home.v6")!!).put("herald", "缓存公告")
        Kv.putStamped("home.v6", cached.toString())
        val main = launch(MainActivity::class.java)
        val herald = main.findViewById<TextView>(R.id.txt_herald)
        assertEquals("缓存公告", herald.text)
        assertEquals(StateLayout.CONTENT, main.findViewById<StateLayout>(R.id.state).getCurrentState())
        // The wait gives any request time to return, and the herald still shows the cached text,
        // so no request replaced it.
        Thread.sleep(300); waitFor { true }
        assertEquals("缓存公告", herald.text)

        main.findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh()
        waitFor("refresh") { herald.text == "新片每日更新，欢迎反馈播放问题" }

        // A refresh that comes back after the view is gone, the fragment still added, is dropped.
        val home = main.supportFragmentManager.findFragmentById(R.id.container) as HomeFragment
        // Starts a refresh, then lowers the fragment to CREATED, which destroys its view while it
        // stays added; the later wait lets the reply arrive at a fragment with no view.
        home.onRefresh(main.findViewById<SmartRefreshLayout>(R.id.refresh))
        main.supportFragmentManager.beginTransaction().setMaxLifecycle(home, Lifecycle.State.CREATED).commitNow()
        assertTrue(home.isAdded && home.view == null)
        Thread.sleep(300); waitFor { true }
    }

    @Test
    fun staleCacheIsShownFirstThenReplaced() {
        // Plain put stores no stamp, so this copy counts as stale even though it holds a herald
        // and an empty banner list.
        Kv.put("home.v6", JSONObject().put("herald", "旧公告").put("banners", JSONArray()).toString())
        offline {
            val main = launch(MainActivity::class.java)
            Thread.sleep(200); waitFor { true }
            assertEquals("旧公告", main.findViewById<TextView>(R.id.txt_herald).text)
            assertEquals(StateLayout.CONTENT, main.findViewById<StateLayout>(R.id.state).getCurrentState())
        }
        // A new launch with the server back revalidates the stale copy and shows the server's
        // herald.
        val herald = launch(MainActivity::class.java).findViewById<TextView>(R.id.txt_herald)
        waitFor("revalidation") { herald.text == "新片每日更新，欢迎反馈播放问题" }
    }

    @Test
    fun failureShowsErrorAndRetryLoads() {
        lateinit var main: MainActivity
        val state = offline {
            main = launch(MainActivity::class.java)
            val state = main.findViewById<StateLayout>(R.id.state)
            waitFor("error") { state.getCurrentState() == StateLayout.ERROR }
            assertTrue(texts(state).contains("网络开小差了，点击重试"))
            state
        }
        // click climbs from the message text to its nearest clickable parent, which starts the
        // reload.
        click(state, "网络开小差了，点击重试")
        waitFor("retry") { state.getCurrentState() == StateLayout.CONTENT }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.list_wall).visibility)
    }

    @Test
    fun homeDataParsingRules() {
        val item = { url: String -> JSONObject().put("title", "t").put("url", url) }
        // Worked feed: a section3 wall block with entries out of order, an ad_x block, a named
        // section100 block in rank style, a block with no _vod that uses a header title and vods,
        // an empty section2 block, and a rank block with one non-object entry.
        val data = HomeData.parse(JSONObject().put("blocks", JSONArray()
            .put(JSONObject().put("_vod", "section3").put("data", JSONArray()
                .put(JSONObject().put("text", "b").put("image", "/i.png").put("sort", 2))
                .put(JSONObject().put("text", "a").put("sort", 1))))
            .put(JSONObject().put("_vod", "ad_x").put("data", JSONArray().put(item("u"))))
            .put(JSONObject().put("_vod", "section100").put("style", "rank").put("name", "N").put("data", JSONArray().put(item("u"))))
            .put(JSONObject().put("style", "grid").put("header", JSONObject().put("title", "H")).put("vods", JSONArray().put(item("u"))))
            .put(JSONObject().put("_vod", "section2").put("data", JSONArray()))
            .put(JSONObject().put("style", "rank").put("data", JSONArray().put(item("u")).put(5)))))
        // Wall entries are ordered by their sort field, so sort 1 comes before sort 2.
        assertEquals(listOf("a", "b"), data.wall.map { it.text })
        assertEquals("https://media.example/i.png", data.wall[1].imageUrl())
        // Neither the wall block nor the empty section2 block becomes a block. The section100
        // block and the _vod-less block both come out as GRID, and the last rank block stays RANK
        // with its non-object entry skipped.
        assertEquals(listOf(HomeBlock.Kind.AD, HomeBlock.Kind.GRID, HomeBlock.Kind.GRID, HomeBlock.Kind.RANK), data.blocks.map { it.kind })
        assertEquals(listOf("", "N", "H", ""), data.blocks.map { it.title })
        assertEquals(1, data.blocks.last().items.size)
        assertTrue(data.banners.isEmpty())
    }

    @Test
    fun vodItemFallbacks() {
        val v = VodItem.parse(JSONObject().put("cover", "/c.jpg").put("type", "剧情 / 爱情")
            .put("topLeftLabel", "8.1").put("bottomLabel", "3万人在看").put("labels", JSONArray().put(" ")))
        assertEquals("https://media.example/c.jpg", v.coverUrl())
        // The blank label is ignored, and labels fall back to the type text, split at the slash
        // and trimmed.
        assertEquals(listOf("剧情", "爱情"), v.labels)
        assertEquals("8.1", v.score)
        assertEquals("3万人在看", v.remark)
        // A viewer-count bottom label fills both remark and heat, while an episode-progress label
        // leaves heat empty.
        assertEquals("3万人在看", v.heat)
        assertEquals("vod3", v.kind)
        assertFalse(VodItem.parse(JSONObject().put("bottomLabel", "更新至3集")).heat.isNotEmpty())
    }
}
