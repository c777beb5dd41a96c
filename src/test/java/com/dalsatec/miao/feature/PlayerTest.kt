/*
 * Drives VodPlayerActivity, which takes vod_id, vod_line, vod_episode and vod_title extras, asks
 * PlayRepo for that line's source and plays it in a media3 player. The tests play two-second clips
 * to their end and on into the next episode, and show the failure overlay when no source exists.
 * They also switch line and size from the panels, toggle full screen and pause on leaving. The
 * last test pins PlayRepo.Source.playUrl and how buildSource picks HLS or progressive by address.
 */
package com.dalsatec.miao.feature

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.media3.common.Player
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.miao.AppTest
import com.dalsatec.miao.R
import com.dalsatec.miao.data.repo.PlayRepo
import com.dalsatec.miao.feature.player.VodPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PlayerTest : AppTest() {
    /**
     * Line defaults to 1, and the title extra carries no line name, so the screen shows it as
     * passed.
     */
    private fun intent(episode: Int, line: Int = 1) = Intent().putExtra("vod_id", "101")
        .putExtra("vod_line", line).putExtra("vod_episode", episode).putExtra("vod_title", "山海之间 第${episode}集")

    private fun VodPlayerActivity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun playsToTheEndAndGoesOnToTheNextEpisode() {
        val a = launch(VodPlayerActivity::class.java, intent(2))
        assertEquals("山海之间 第2集", a.findViewById<TextView>(R.id.txt_video).text)
        val episodes = a.findViewById<RecyclerView>(R.id.list_episode)
        // Starting at episode 2, the wait holds until the end of that clip has moved the selection
        // to the third episode row.
        waitFor("episode 3 reached") { episodes.adapter!!.itemCount == 3 && row(episodes, 2).isSelected }
        // The clips run two seconds, so a duration of 00:02 shows that a clip has loaded.
        waitFor("the end") { a.findViewById<TextView>(R.id.txt_duration).text == "00:02" }
        val seek = a.findViewById<SeekBar>(R.id.seek)
        shadowOf(seek).onSeekBarChangeListener.onProgressChanged(seek, 500, true)
        assertEquals("00:01", a.findViewById<TextView>(R.id.txt_position).text)
        assertEquals("当前线路：高清线路  HD", a.findViewById<TextView>(R.id.txt_line).text)
        assertFalse(a.visible(R.id.lyt_fail))
    }

    @Test
    fun hlsLinePlaysToo() {
        val a = launch(VodPlayerActivity::class.java, intent(3, line = 3))
        val player = a.findViewById<PlayerView>(R.id.player).player!!
        waitFor("the end") { player.playbackState == Player.STATE_ENDED && a.findViewById<TextView>(R.id.txt_duration).text == "00:02" }
        assertEquals("当前线路：流畅线路  HLS", a.findViewById<TextView>(R.id.txt_line).text)
    }

    @Test
    fun missingSourceShowsTheFailureOverlayAndReloadAsksAgain() {
        // Episode 9 has no source; reload hides the overlay at once and asks again, and the
        // overlay comes back.
        val a = launch(VodPlayerActivity::class.java, intent(9))
        waitFor("failure") { a.visible(R.id.lyt_fail) }
        assertEquals("该线路暂时无法播放，请切换线路", a.findViewById<TextView>(R.id.txt_fail).text)
        a.findViewById<View>(R.id.btn_reload).performClick()
        assertFalse(a.visible(R.id.lyt_fail))
        waitFor("failure again") { a.visible(R.id.lyt_fail) }
    }

    @Test
    fun panelsSwitchLineAndSize() {
        val a = launch(VodPlayerActivity::class.java, intent(3))
        a.findViewById<View>(R.id.btn_line).performClick()
        assertTrue(a.visible(R.id.panel_line))
        // Opening the settings panel closes the line panel.
        a.findViewById<View>(R.id.btn_setting).performClick()
        assertTrue(a.visible(R.id.panel_setting))
        assertFalse(a.visible(R.id.panel_line))
        val sizes = a.findViewById<RecyclerView>(R.id.list_panel_size)
        // Picking size row 4 closes the panel; once reopened, row 4 is selected and row 0 no
        // longer is.
        row(sizes, 4).performClick()
        assertFalse(a.visible(R.id.panel_setting))
        a.findViewById<View>(R.id.btn_setting).performClick()
        waitFor { row(sizes, 4).isSelected && !row(sizes, 0).isSelected }

        a.findViewById<View>(R.id.txt_ep_all).performClick()
        val lines = a.findViewById<RecyclerView>(R.id.list_panel_line)
        waitFor { lines.adapter!!.itemCount == 3 }
        assertEquals("备用线路  代理  3集", (row(lines, 1) as TextView).text)
        // Row 1 is the proxied line; choosing it closes the panel, updates the line text and still
        // plays the clip to its end.
        row(lines, 1).performClick()
        assertFalse(a.visible(R.id.panel_line))
        assertEquals("当前线路：备用线路  代理", a.findViewById<TextView>(R.id.txt_line).text)
        waitFor("proxied source plays") { a.findViewById<TextView>(R.id.txt_duration).text == "00:02" }
        assertFalse(a.visible(R.id.lyt_fail))
    }

    @Test
    fun fullScreenToggleAndPauseOnLeaving() {
        val c = controller(VodPlayerActivity::class.java, intent(1))
        val a = c.get()
        a.findViewById<View>(R.id.btn_fullscreen).performClick()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, a.requestedOrientation)
        // The orientation request does not change the configuration by itself here, so the
        // landscape change is delivered by hand before the layout is checked.
        c.configurationChange(Configuration(a.resources.configuration).apply { orientation = Configuration.ORIENTATION_LANDSCAPE })
        assertFalse(a.visible(R.id.lyt_info))
        assertEquals(R.drawable.ic_fullscreen_exit, shadowOf(a.findViewById<ImageView>(R.id.btn_fullscreen).drawable).createdFromResId)

        val player = a.findViewById<PlayerView>(R.id.player).player!!
        player.playWhenReady = true
        // Pausing the activity clears playWhenReady.
        c.pause()
        assertFalse(player.playWhenReady)
    }

    @Test
    fun proxyAddressGetsProxyFlagAndHlsIsChosenByAddress() {
        var source: PlayRepo.Source? = null
        PlayRepo.source("101", 1, 2) { source = it }
        waitFor { source != null }
        // A proxied source gets proxy=1 appended after its token parameter.
        assertEquals("${server.base}/media/101/2/1.wav?token=101&proxy=1", source!!.playUrl())
        // An address that already carries the flag is left as it is, and an empty address falls
        // back to the first field.
        assertEquals("a?proxy=1", PlayRepo.Source("s", "a?proxy=1", "").playUrl())
        assertEquals("s", PlayRepo.Source("s", "", "").playUrl())

        val a = launch(VodPlayerActivity::class.java, intent(1))
        val build = VodPlayerActivity::class.java.getDeclaredMethod("buildSource", String::class.java).apply { isAccessible = true }
        val kind = { url: String -> build.invoke(a, url) as MediaSource }
        // An .m3u8 path or an /api/hls/ path gets an HLS source, and an .mp4 address gets a
        // progressive one.
        assertTrue(kind("http://h/a.m3u8?x=1") is HlsMediaSource)
        assertTrue(kind("http://h/api/hls/1") is HlsMediaSource)
        assertTrue(kind("http://h/a.mp4") is ProgressiveMediaSource)
    }
}
