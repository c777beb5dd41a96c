/*
 * Shows a video-on-demand detail screen. It takes an id, plus optional line and episode indices,
 * from the launching intent. If VodRepo holds a cached copy, that copy is rendered at once;
 * otherwise, or when the copy is stale, a fetch refreshes it. render stores the result in
 * `detail`, which playCurrent and shareCurrent need, and fills three horizontal lists whose taps
 * come back here through adapter callbacks. Line and episode taps update the selection and launch
 * the player; related taps open another instance of this screen.
 */
package com.dalsatec.miao.feature.detail

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.dalsatec.miao.R
import com.dalsatec.miao.core.net.ApiClient
import com.dalsatec.miao.core.util.Perf
import com.dalsatec.miao.data.model.VodDetail
import com.dalsatec.miao.data.model.VodEpisode
import com.dalsatec.miao.data.model.VodItem
import com.dalsatec.miao.data.model.VodLine
import com.dalsatec.miao.data.repo.VodRepo
import com.dalsatec.miao.databinding.ActivityVodDetailBinding
import com.dalsatec.miao.feature.player.VodPlayerActivity
import com.dalsatec.miao.widget.StateLayout

/**
 * 点播详情页。
 */
class VodDetailActivity : AppCompatActivity() {

    /**
     * Keys read from the launching intent; playCurrent reuses the same keys when starting the
     * player, but passes the items' `no` values rather than list indices.
     */
    companion object {
        const val EXTRA_ID = "vod_id"
        const val EXTRA_LINE = "vod_line"
        const val EXTRA_EPISODE = "vod_episode"
    }

    private lateinit var binding: ActivityVodDetailBinding

    /**
     * Stays null until the first render; playCurrent and shareCurrent do nothing while it is null.
     */
    private var detail: VodDetail? = null
    // 当前选中的线路 / 集数下标
    private var curLine = 0
    private var curEpisode = 0

    /**
     * Adapters are created lazily with callbacks that route taps back into this activity; related
     * taps pass only the item's id on to openDetail.
     */
    private val lineAdapter by lazy { LineAdapter { onLineSelected(it) } }
    private val episodeAdapter by lazy { EpisodeAdapter { onEpisodeSelected(it) } }
    private val relatedAdapter by lazy { RelatedAdapter { openDetail(it.id) } }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVodDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // A missing extra becomes an empty string, which isBlank catches, so the screen closes
        // before any view wiring or loading.
        val id = intent.getStringExtra(EXTRA_ID).orEmpty()
        if (id.isBlank()) { finish(); return }
        // Defaults of 0 select the first entry; indices past the end of the lists are reset later
        // in render.
        curLine = intent.getIntExtra(EXTRA_LINE, 0)
        curEpisode = intent.getIntExtra(EXTRA_EPISODE, 0)

        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.btnPlay.setOnClickListener { playCurrent() }
        // Retry always bypasses the cache by forcing a fetch.
        binding.state.setOnRetry { load(id, force = true) }

        binding.listLine.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.listLine.adapter = lineAdapter
        // 线路列表的回收池容量提到 12
        binding.listLine.recycledViewPool.setMaxRecycledViews(0, 12)
        binding.listEpisode.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.listEpisode.adapter = episodeAdapter
        binding.listRelated.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.listRelated.adapter = relatedAdapter

        // icon-row：收藏 / 下载 / 分享（真做）/ 评论 / 更多（占位）
        binding.iconFav.setOnClickListener { toast("收藏功能开发中") }
        binding.iconDl.setOnClickListener { toast("下载功能开发中") }
        binding.iconShare.setOnClickListener { shareCurrent() }
        binding.iconComment.setOnClickListener { toast("评论功能开发中") }
        binding.iconMore.setOnClickListener { toast("更多功能开发中") }

        // tab 占位：详情（默认选中）/ 评论
        binding.tabs.addTab(binding.tabs.newTab().setText("详情"), true)
        binding.tabs.addTab(binding.tabs.newTab().setText("评论(0)"))

        // 同步命中缓存即渲染，不闪 loading；缓存不新鲜时再拉取
        val cachedDetail = VodRepo.cached(id)
        if (cachedDetail != null) {
            render(cachedDetail)
            binding.state.show(StateLayout.CONTENT)
            // A stale cached copy stays on screen while the refresh runs; if that refresh fails,
            // load leaves it in place.
            if (!VodRepo.isFresh(id)) load(id, force = true)
        } else {
            // Without a cached copy, the loading state holds until the fetch callback switches to
            // content or an error.
            binding.state.show(StateLayout.LOADING)
            load(id, force = true)
        }
    }

    private fun load(id: String, force: Boolean) {
        // 带错误：404 展示“内容不存在”；其它失败提示重试；有缓存时不覆盖已渲染内容
        VodRepo.fetchWithError(id, force) { d, err ->
            if (d == null) {
                // The cache is checked again here rather than trusted from onCreate. With a stale
                // cached copy and a failed fetch, cached is non-null, so no error covers the
                // rendered content. A null err makes `err?.contains` null, and `== true` then
                // picks the generic retry message.
                if (VodRepo.cached(id) == null) {
                    val msg = if (err?.contains("404") == true) "内容不存在" else "网络开小差了，点击重试"
                    binding.state.show(StateLayout.ERROR, msg)
                }
                return@fetchWithError
            }
            render(d)
            binding.state.show(StateLayout.CONTENT)
        }
    }

    /**
     * May run twice on one screen, first from cache and then from the network. Each run replaces
     * `detail` and resubmits every list, keeping curLine and curEpisode while they are still in
     * range.
     */
    private fun render(d: VodDetail) {
        detail = d

        binding.txtTitle.text = d.title
        binding.txtToolbarTitle.text = d.title
        binding.txtMeta.text = d.metaLine()
        binding.txtScore.text = d.scoreLine()
        binding.txtDesc.text = d.desc.ifBlank { "暂无简介" }
        // A blank backdrop URL skips loading entirely, so the image view keeps whatever it already
        // shows.
        d.backdropUrl().takeIf { it.isNotBlank() }?.let {
            binding.imgBackdrop.load(it) { crossfade(180); placeholder(R.color.bgSub); error(R.color.bgSub) }
        }

        // 线路
        lineAdapter.submit(d.lines)
        if (curLine >= d.lines.size) curLine = 0
        lineAdapter.setSelected(curLine)

        // 集数
        episodeAdapter.submit(d.episodes)
        if (curEpisode >= d.episodes.size) curEpisode = 0
        episodeAdapter.setSelected(curEpisode)
        // The count shown comes from the model's episodeTotal, not from the size of the episodes
        // list.
        binding.txtEpTitle.text = if (d.episodeTotal > 0) "选集 (${d.episodeTotal})" else "选集"

        // 相关推荐（空则隐藏标题与列表）
        relatedAdapter.submit(d.related)
        binding.txtRelTitle.visibility = if (d.related.isEmpty()) View.GONE else View.VISIBLE
        binding.listRelated.visibility = if (d.related.isEmpty()) View.GONE else View.VISIBLE

        // 预取相关推荐的详情
        VodRepo.prefetchRelated(d.related.map { it.id })
        // Marked on every render, so a cached render followed by a network render records the mark
        // twice.
        Perf.mark("detail.render")
    }

    // ---------------- 线路 / 集数 / 相关 交互 ----------------

    private fun onLineSelected(index: Int) {
        // Picking a line launches the player right away; there is no separate confirm step.
        curLine = index
        lineAdapter.setSelected(index)
        playCurrent()
    }

    private fun onEpisodeSelected(index: Int) {
        curEpisode = index
        episodeAdapter.setSelected(index)
        playCurrent()
    }

    /** 按当前线路 / 集数的编号打开播放器。 */
    private fun playCurrent() {
        // Returns before the first render, so play taps during loading do nothing.
        val d = detail ?: return
        val line = d.lines.getOrNull(curLine)
        val ep = d.episodes.getOrNull(curEpisode)
        // A missing entry, from an empty list or an out-of-range index, falls back to number 1.
        val lineNo = line?.no ?: 1
        val epNo = ep?.no ?: 1
        // Example: title "A", episode label "EP2", line name "L1" gives "A EP2 / L1". A blank
        // label or name is dropped together with its separator.
        val title = buildString {
            append(d.title)
            if (!ep?.label.isNullOrBlank()) append(" ").append(ep?.label)
            if (!line?.name.isNullOrBlank()) append(" / ").append(line?.name)
        }
        startActivity(
            Intent(this, VodPlayerActivity::class.java)
                .putExtra(EXTRA_ID, d.id)
                .putExtra(EXTRA_LINE, lineNo)
                .putExtra(EXTRA_EPISODE, epNo)
                .putExtra(VodPlayerActivity.EXTRA_TITLE, title)
        )
    }

    private fun shareCurrent() {
        val d = detail ?: return
        // The shared text is the title, one space, then the URL that ApiClient.url builds from the
        // detail path.
        val url = ApiClient.url("/m/detail/${d.id}")
        startActivity(
            Intent.createChooser(
                Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_TEXT, "${d.title} $url"),
                "分享到"
            )
        )
    }

    /**
     * Starts a new detail screen stacked on top of this one; blank ids are ignored.
     */
    private fun openDetail(id: String) {
        if (id.isBlank()) return
        startActivity(Intent(this, VodDetailActivity::class.java).putExtra(EXTRA_ID, id))
    }

    private fun toast(msg: String) = Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()

    // ---------------- Adapters ----------------

    private class LineAdapter(
        private val onPick: (Int) -> Unit
    ) : RecyclerView.Adapter<LineAdapter.VH>() {
        private val list = ArrayList<VodLine>()
        // -1 means nothing is selected. setSelected redraws only the old and new rows: going from
        // 2 to 5 rebinds rows 2 and 5, and an old value of -1 is skipped because it is not a valid
        // index.
        private var selected = -1

        @SuppressLint("NotifyDataSetChanged")
        fun submit(items: List<VodLine>) { list.clear(); list.addAll(items); notifyDataSetChanged() }
        fun setSelected(index: Int) {
            val old = selected; selected = index
            if (old in list.indices) notifyItemChanged(old)
            if (index in list.indices) notifyItemChanged(index)
        }

        class VH(v: View) : RecyclerView.ViewHolder(v) {
            val title: TextView = v.findViewById(R.id.txt_title)
            val total: TextView = v.findViewById(R.id.txt_total)
            val tag: TextView = v.findViewById(R.id.txt_tag)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(LayoutInflater.from(parent.context).inflate(R.layout.item_vod_line, parent, false))

        override fun onBindViewHolder(holder: VH, position: Int) {
            val l = list[position]
            holder.title.text = l.name.ifBlank { "线路${l.no}" }
            holder.total.text = "${l.episodeCount}个视频"
            holder.tag.visibility = if (l.sub.isBlank()) View.GONE else View.VISIBLE
            holder.tag.text = l.sub
            val sel = position == selected
            holder.itemView.isSelected = sel
            // Colors are ARGB literals. 0xFFADB7BE exceeds Int's range, so Kotlin reads it as a
            // Long and it needs toInt; 0x66FFFFFF fits in an Int as written.
            holder.title.setTextColor(if (sel) Color.WHITE else 0xFFADB7BE.toInt())
            holder.total.setTextColor(if (sel) 0x99FFFFFF.toInt() else 0x66FFFFFF)
            holder.itemView.setOnClickListener {
                // The position is read when the click happens, not captured at bind time, so it
                // stays correct after rows move. NO_POSITION, reported while an update is pending,
                // is ignored.
                val p = holder.bindingAdapterPosition
                if (p != RecyclerView.NO_POSITION) onPick(p)
            }
        }

        override fun getItemCount() = list.size
    }

    private class EpisodeAdapter(
        private val onPick: (Int) -> Unit
    ) : RecyclerView.Adapter<EpisodeAdapter.VH>() {
        private val list = ArrayList<VodEpisode>()
        /**
         * Uses the same selection scheme as LineAdapter: -1 means none, and only the old and new
         * rows are redrawn.
         */
        private var selected = -1

        @SuppressLint("NotifyDataSetChanged")
        fun submit(items: List<VodEpisode>) { list.clear(); list.addAll(items); notifyDataSetChanged() }
        fun setSelected(index: Int) {
            val old = selected; selected = index
            if (old in list.indices) notifyItemChanged(old)
            if (index in list.indices) notifyItemChanged(index)
        }

        class VH(v: View) : RecyclerView.ViewHolder(v) {
            val label: TextView = v.findViewById(R.id.txt_label)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(LayoutInflater.from(parent.context).inflate(R.layout.item_vod_episode, parent, false))

        override fun onBindViewHolder(holder: VH, position: Int) {
            val e = list[position]
            // A blank label falls back to text built from the episode number.
            holder.label.text = e.label.ifBlank { "第${e.no}集" }
            val sel = position == selected
            holder.itemView.isSelected = sel
            holder.label.setTextColor(if (sel) Color.WHITE else 0xFFADB7BE.toInt())
            holder.itemView.setOnClickListener {
                val p = holder.bindingAdapterPosition
                if (p != RecyclerView.NO_POSITION) onPick(p)
            }
        }

        override fun getItemCount() = list.size
    }

    private class RelatedAdapter(
        private val onPick: (VodItem) -> Unit
    ) : RecyclerView.Adapter<RelatedAdapter.VH>() {
        /**
         * Keeps no selection state; every tap opens a detail screen.
         */
        private val list = ArrayList<VodItem>()

        @SuppressLint("NotifyDataSetChanged")
        fun submit(items: List<VodItem>) { list.clear(); list.addAll(items); notifyDataSetChanged() }

        class VH(v: View) : RecyclerView.ViewHolder(v) {
            val img: ImageView = v.findViewById(R.id.img_cover)
            val title: TextView = v.findViewById(R.id.txt_title)
            val topLeft: TextView = v.findViewById(R.id.txt_top_left)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(LayoutInflater.from(parent.context).inflate(R.layout.item_vod3, parent, false))

        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = list[position]
            holder.img.load(item.coverUrl()) { crossfade(180); placeholder(R.color.bgSub) }
            holder.title.text = item.title
            holder.topLeft.visibility = if (item.topLeft.isBlank()) View.GONE else View.VISIBLE
            holder.topLeft.text = item.topLeft
            // The listener captures the bound item itself, not a position, and hands it to onPick.
            holder.itemView.setOnClickListener { onPick(item) }
        }

        override fun getItemCount() = list.size
    }
}
