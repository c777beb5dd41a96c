/*
 * Plays one episode of a video-on-demand title with ExoPlayer, identified by the id, line and
 * episode passed in the launching intent. onCreate wires the controls, then loadDetail fills the
 * line and episode lists while requestSource asks PlayRepo for a play URL. buildSource turns that
 * URL into an HLS or progressive media source over a shared OkHttp client. curLine and curEpisode
 * are shared state: the line panel, the episode strip and the end-of-playback auto-advance each
 * change one of them and then call requestSource again. A 500 ms main-thread tick refreshes the
 * seek bar between onResume and onPause, and onDestroy detaches and releases the player.
 */
package com.dalsatec.miao.feature.player

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.datasource.okhttp.OkHttpDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.miao.R
import com.dalsatec.miao.core.net.ApiClient
import com.dalsatec.miao.core.ui.dp
import com.dalsatec.miao.core.util.Perf
import com.dalsatec.miao.data.model.VodEpisode
import com.dalsatec.miao.data.model.VodLine
import com.dalsatec.miao.data.repo.PlayRepo
import com.dalsatec.miao.data.repo.VodRepo
import com.dalsatec.miao.databinding.ActivityVodPlayerBinding
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Protocol

class VodPlayerActivity : AppCompatActivity() {

    private lateinit var viewBinding: ActivityVodPlayerBinding
    private var player: ExoPlayer? = null

    private var vodId = ""
    /**
     * Line and episode are the `no` values of VodLine and VodEpisode, starting from 1. They are
     * not list positions.
     */
    private var curLine = 1
    private var curEpisode = 1
    private var title = ""
    private var lines: List<VodLine> = emptyList()
    private var episodes: List<VodEpisode> = emptyList()

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Set while the user drags the seek bar, so the tick does not move the thumb or the position
     * text under their finger.
     */
    private var userSeeking = false

    private lateinit var episodeAdapter: EpisodeAdapter

    // 媒体加载用的 OkHttp 客户端：仅 HTTP/1.1
    private val httpClient by lazy {
        // Built on the first buildSource call and then reused by every later media source. Connect
        // may take up to 10 s, each read up to 30 s, and a whole call up to 60 s.
        OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .callTimeout(60, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * Re-posts itself every 500 ms. onResume starts it and onPause removes it, so the UI is only
     * polled while the activity is in the foreground.
     */
    private val tick = object : Runnable {
        override fun run() { updateProgress(); handler.postDelayed(this, 500) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding = ActivityVodPlayerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
        // 播放期间保持屏幕常亮
        window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        vodId = intent.getStringExtra(EXTRA_ID) ?: ""
        // Missing or non-positive values fall back to 1. For example, an episode extra of 0
        // becomes episode 1.
        curLine = intent.getIntExtra(EXTRA_LINE, 1).coerceAtLeast(1)
        curEpisode = intent.getIntExtra(EXTRA_EPISODE, 1).coerceAtLeast(1)
        title = intent.getStringExtra(EXTRA_TITLE) ?: ""
        if (vodId.isBlank()) { finish(); return }

        viewBinding.txtTitle.text = title; viewBinding.txtVideo.text = title
        viewBinding.toolbar.setNavigationOnClickListener { finish() }
        viewBinding.btnSetting.setOnClickListener { togglePanel(viewBinding.panelSetting) }
        viewBinding.btnFullscreen.setOnClickListener { toggleFullscreen() }
        viewBinding.btnPlay.setOnClickListener { togglePlay() }
        viewBinding.btnCenter.setOnClickListener { togglePlay() }
        viewBinding.player.setOnClickListener { togglePlay() }
        viewBinding.btnReload.setOnClickListener { reload() }
        viewBinding.btnLine.setOnClickListener { togglePanel(viewBinding.panelLine) }
        viewBinding.txtEpAll.setOnClickListener { togglePanel(viewBinding.panelLine) }

        viewBinding.seek.setOnSeekBarChangeListener(object : android.widget.SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(sb: android.widget.SeekBar, p: Int, fromUser: Boolean) {
                // Seek progress is read as thousandths of the duration. With a 600000 ms duration
                // and p = 250, the label shows 150000 ms, which is "02:30". While the duration is
                // still unknown it is negative, and format shows "00:00".
                if (fromUser) viewBinding.txtPosition.text = format((player ?: return).duration * p / 1000)
            }
            override fun onStartTrackingTouch(sb: android.widget.SeekBar) { userSeeking = true }
            override fun onStopTrackingTouch(sb: android.widget.SeekBar) {
                userSeeking = false
                val p = player ?: return; val d = p.duration
                // Seeks only once the duration is known; a drag made before that is ignored.
                if (d > 0) p.seekTo(d * sb.progress / 1000)
            }
        })

        initEpisodeAdapter()
        viewBinding.listEpisode.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        viewBinding.listEpisode.adapter = episodeAdapter
        viewBinding.listPanelLine.layoutManager = LinearLayoutManager(this)
        viewBinding.listPanelLine.adapter = linePanelAdapter
        viewBinding.listPanelSize.layoutManager = LinearLayoutManager(this)
        viewBinding.listPanelSize.adapter = sizeAdapter

        // loadDetail and requestSource run independently, so playback does not wait for the
        // episode list.
        loadDetail(); requestSource(); initPlayer(); applyOrientation()
    }

    private fun initPlayer() {
        val p = ExoPlayer.Builder(this).build()
        p.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(s: Int) {
                when (s) {
                    Player.STATE_BUFFERING -> viewBinding.progressLoading.visibility = View.VISIBLE
                    Player.STATE_READY -> { viewBinding.progressLoading.visibility = View.GONE; viewBinding.lytFail.visibility = View.GONE; Perf.mark("player.ready") }
                    // A finished episode moves on to the next one in list order, if there is one.
                    Player.STATE_ENDED -> { viewBinding.progressLoading.visibility = View.GONE; playNextEpisode() }
                }
            }
            override fun onIsPlayingChanged(pl: Boolean) { viewBinding.btnPlay.setImageResource(if (pl) R.drawable.ic_player_pause else R.drawable.ic_player_play); viewBinding.btnCenter.visibility = View.GONE }
            // Errors are shown on the fail layout with the media3 error code name. The reload
            // button then requests the same line and episode again.
            override fun onPlayerError(e: PlaybackException) { viewBinding.progressLoading.visibility = View.GONE; viewBinding.lytFail.visibility = View.VISIBLE; viewBinding.txtFail.text = "播放失败：${e.errorCodeName}" }
        })
        // Runs one progress update right away, before the tick starts in onResume.
        viewBinding.player.player = p; this.player = p; updateProgress()
    }

    private fun requestSource() {
        viewBinding.progressLoading.visibility = View.VISIBLE
        // A null source means this line cannot serve this episode, so the fail layout asks the
        // user to switch lines.
        PlayRepo.source(vodId, curEpisode, curLine) { src ->
            if (src == null) { viewBinding.progressLoading.visibility = View.GONE; viewBinding.lytFail.visibility = View.VISIBLE; viewBinding.txtFail.text = "该线路暂时无法播放，请切换线路"; return@source }
            // If no player exists when the callback runs (for example, after onDestroy), the URL
            // is dropped.
            val pl = player ?: return@source
            // Setting a new media source replaces whatever was playing. prepare together with
            // playWhenReady starts the new item automatically.
            pl.setMediaSource(buildSource(ApiClient.url(src.playUrl())))
            pl.prepare(); pl.playWhenReady = true
        }
    }

    /** 构建媒体源：m3u8/HLS 走 HLS 源，其余走渐进源；底层统一使用自建 httpClient */
    private fun buildSource(url: String): MediaSource {
        // Every segment and playlist request carries this fixed User-Agent.
        val dsf = OkHttpDataSource.Factory(httpClient)
            .setUserAgent("Mozilla/5.0 (Linux; Android 13) AppleWebKit/537.36 Chrome/120 Mobile Safari/537.36")
        val item = MediaItem.fromUri(url)
        // The format is chosen by substring. For example, ".../index.m3u8?t=1" goes to HLS, while
        // ".../a.mp4" goes to the progressive source.
        val isHls = url.contains(".m3u8") || url.contains("/api/hls")
        // Chunkless preparation lets HLS become ready from playlist information without first
        // loading media segments.
        return if (isHls) HlsMediaSource.Factory(dsf).setAllowChunklessPreparation(true).createMediaSource(item)
        else ProgressiveMediaSource.Factory(dsf).createMediaSource(item)
    }

    private fun loadDetail() {
        // A null detail leaves both lists empty. playNextEpisode then finds nothing, and the line
        // label keeps its layout text.
        VodRepo.fetch(vodId) { detail ->
            if (detail == null) return@fetch
            lines = detail.lines; episodes = detail.episodes
            // The highlight position is derived as curEpisode - 1, so episode 3 highlights
            // position 2.
            linePanelAdapter.submit(lines); episodeAdapter.submit(episodes); episodeAdapter.setSelected(curEpisode - 1)
            viewBinding.txtLine.text = lines.firstOrNull { it.no == curLine }?.let { "当前线路：${it.name}  ${it.sub}" } ?: "点击切换线路"
        }
    }

    private fun togglePlay() { val p = player ?: return; if (p.isPlaying) p.pause() else p.play() }
    private fun reload() { viewBinding.lytFail.visibility = View.GONE; requestSource() }
    /**
     * The current episode is found by `no`, and the next one is simply the following list entry.
     * With episodes numbered 1, 2, 5 and current 2, playback jumps to 5. After the last entry,
     * nothing happens.
     */
    private fun playNextEpisode() { val idx = episodes.indexOfFirst { it.no == curEpisode }; if (idx >= 0 && idx + 1 < episodes.size) { curEpisode = episodes[idx + 1].no; episodeAdapter.setSelected(idx + 1); requestSource() } }
    /**
     * Example: 3725000 ms gives s = 3725, h = 1, m = 2, ss = 5, which prints "01:02:05". 65000 ms
     * prints "01:05".
     */
    private fun format(ms: Long): String { if (ms <= 0) return "00:00"; val s = ms / 1000; val h = s / 3600; val m = (s % 3600) / 60; val ss = s % 60; return if (h > 0) String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, ss) else String.format(Locale.CHINA, "%02d:%02d", m, ss) }

    private val linePanelAdapter = object : RecyclerView.Adapter<OptionVH>() {
        private val list = ArrayList<VodLine>()
        @SuppressLint("NotifyDataSetChanged") fun submit(l: List<VodLine>) { list.clear(); list.addAll(l); notifyDataSetChanged() }
        override fun onCreateViewHolder(p: ViewGroup, vt: Int) = OptionVH(LayoutInflater.from(p.context).inflate(R.layout.item_panel_option, p, false))
        // The row highlight is read from curLine. Picking a line keeps the current episode, closes
        // the panel, updates the label and requests a new source.
        @SuppressLint("NotifyDataSetChanged") override fun onBindViewHolder(h: OptionVH, pos: Int) { val ln = list[pos]; h.txt.text = "${ln.name}  ${ln.sub}  ${ln.episodeCount}集"; h.txt.isSelected = ln.no == curLine; h.itemView.setOnClickListener { curLine = ln.no; notifyDataSetChanged(); viewBinding.panelLine.visibility = View.GONE; viewBinding.txtLine.text = "当前线路：${ln.name}  ${ln.sub}"; requestSource() } }
        override fun getItemCount() = list.size
    }

    /**
     * The line and setting panels are mutually exclusive: opening one always hides the other. Any
     * view other than panelLine is treated as the setting panel.
     */
    private fun togglePanel(panel: View) {
        val other = if (panel == viewBinding.panelLine) viewBinding.panelSetting else viewBinding.panelLine
        other.visibility = View.GONE
        panel.visibility = if (panel.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }
    private var resizeMode = RESIZE_DEFAULT
    /**
     * Mode numbers match sizeAdapter positions. Default and original produce the same frame
     * settings. If the content frame is not found, only the selection highlight changes.
     */
    private fun applyResize(mode: Int) { resizeMode = mode; val frame = viewBinding.player.findViewById<AspectRatioFrameLayout>(androidx.media3.ui.R.id.exo_content_frame); when (mode) { RESIZE_ORIGINAL -> { frame?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT; frame?.setAspectRatio(0f) }; RESIZE_STRETCH -> { frame?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FILL; frame?.setAspectRatio(0f) }; RESIZE_FILL -> { frame?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM; frame?.setAspectRatio(0f) }; RESIZE_16_9 -> { frame?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT; frame?.setAspectRatio(16f / 9f) }; RESIZE_4_3 -> { frame?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT; frame?.setAspectRatio(4f / 3f) }; else -> { frame?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT; frame?.setAspectRatio(0f) } }; sizeAdapter.setSelected(mode) }

    /**
     * Only the requested orientation changes here. Layout follows when applyOrientation runs on
     * the resulting configuration change.
     */
    private fun toggleFullscreen() { if (isLandscape()) { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT } else { requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE } }
    private fun isLandscape(): Boolean = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    private fun applyOrientation() {
        val land = isLandscape()
        // Portrait gives the video a fixed height of 211 dp above the info area. Landscape gives
        // it the whole screen.
        viewBinding.lytVideo.layoutParams = viewBinding.lytVideo.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT; height = if (land) ViewGroup.LayoutParams.MATCH_PARENT else this@VodPlayerActivity.dp(211f) }
        viewBinding.lytVideo.requestLayout()
        viewBinding.lytInfo.visibility = if (land) View.GONE else View.VISIBLE
        viewBinding.btnFullscreen.setImageResource(if (land) R.drawable.ic_fullscreen_exit else R.drawable.ic_fullscreen)
        // Landscape hides the status and navigation bars in sticky immersive mode. Portrait
        // restores them.
        if (land) { window.addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN); window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY) }
        else { window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN); window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE }
    }
    override fun onConfigurationChanged(newConfig: Configuration) { super.onConfigurationChanged(newConfig); applyOrientation() }
    /**
     * Example: position 90000 of 600000 ms sets the progress to 150, which matches the per-mille
     * scale used by the seek listener.
     */
    private fun updateProgress() { val p = player ?: return; val dur = p.duration; if (dur > 0) { viewBinding.txtDuration.text = format(dur); if (!userSeeking) { viewBinding.seek.progress = (p.currentPosition * 1000 / dur).toInt(); viewBinding.txtPosition.text = format(p.currentPosition) } } }
    override fun onResume() { super.onResume(); handler.post(tick) }
    /**
     * Stops polling and pauses playback; nothing resumes it automatically in onResume.
     */
    override fun onPause() { super.onPause(); handler.removeCallbacks(tick); player?.pause() }
    /**
     * The view is detached before release so it does not keep a released player.
     */
    override fun onDestroy() { handler.removeCallbacksAndMessages(null); viewBinding.player.player = null; player?.release(); player = null; super.onDestroy() }

    /**
     * The callback receives an adapter position, which is looked up in episodes. A position that
     * is no longer valid is ignored.
     */
    private fun initEpisodeAdapter() { episodeAdapter = EpisodeAdapter { idx -> episodes.getOrNull(idx)?.let { curEpisode = it.no; episodeAdapter.setSelected(idx); viewBinding.panelLine.visibility = View.GONE; requestSource() } } }

    private class EpisodeAdapter(private val onPick: (Int) -> Unit) : RecyclerView.Adapter<EpisodeAdapter.VH>() {
        private val list = ArrayList<VodEpisode>(); private var selected = -1
        @SuppressLint("NotifyDataSetChanged") fun submit(l: List<VodEpisode>) { list.clear(); list.addAll(l); notifyDataSetChanged() }
        /**
         * Only the old and the new rows are rebound. Positions outside the current list are stored
         * but not refreshed until the next submit.
         */
        fun setSelected(i: Int) { val prev = selected; selected = i; if (prev in list.indices) notifyItemChanged(prev); if (i in list.indices) notifyItemChanged(i) }
        override fun onCreateViewHolder(p: ViewGroup, vt: Int) = VH(LayoutInflater.from(p.context).inflate(R.layout.item_vod_episode, p, false))
        /**
         * A blank label falls back to a numbered label. The position is read when the click
         * happens, so rows recycled since binding still report correctly.
         */
        override fun onBindViewHolder(h: VH, pos: Int) { val e = list[pos]; h.label.text = e.label.ifBlank { "第${e.no}集" }; val sel = pos == selected; h.itemView.isSelected = sel; h.label.setTextColor(if (sel) 0xFFFFFFFF.toInt() else 0xFFADB7BE.toInt()); h.itemView.setOnClickListener { val p = h.bindingAdapterPosition; if (p == RecyclerView.NO_POSITION) return@setOnClickListener; onPick(p) } }
        override fun getItemCount() = list.size
        class VH(v: View) : RecyclerView.ViewHolder(v) { val label: TextView = v.findViewById(R.id.txt_label) }
    }
    class OptionVH(v: View) : RecyclerView.ViewHolder(v) { val txt: TextView = v.findViewById(R.id.txt_option) }

    private val sizeAdapter = object : RecyclerView.Adapter<OptionVH>() {
        // The order must match the RESIZE_* constants, because a row's position is passed straight
        // to applyResize as its mode.
        private val labels = arrayOf("默认", "原始", "拉伸", "填充", "16:9", "4:3")
        private var selected = 0
        @SuppressLint("NotifyDataSetChanged")
        fun setSelected(mode: Int) { val old = selected; selected = mode; if (old != mode) notifyDataSetChanged() }
        override fun onCreateViewHolder(p: ViewGroup, vt: Int) = OptionVH(LayoutInflater.from(p.context).inflate(R.layout.item_panel_option, p, false))
        override fun onBindViewHolder(h: OptionVH, pos: Int) {
            h.txt.text = labels[pos]
            h.txt.isSelected = pos == selected
            h.itemView.setOnClickListener { applyResize(pos); viewBinding.panelSetting.visibility = View.GONE }
        }
        override fun getItemCount() = labels.size
    }

    companion object {
        /**
         * Intent keys that callers use to pass the id, line, episode and title.
         */
        const val EXTRA_ID = "vod_id"; const val EXTRA_LINE = "vod_line"; const val EXTRA_EPISODE = "vod_episode"; const val EXTRA_TITLE = "vod_title"
        private const val RESIZE_DEFAULT = 0; private const val RESIZE_ORIGINAL = 1; private const val RESIZE_STRETCH = 2; private const val RESIZE_FILL = 3; private const val RESIZE_16_9 = 4; private const val RESIZE_4_3 = 5
    }
}
