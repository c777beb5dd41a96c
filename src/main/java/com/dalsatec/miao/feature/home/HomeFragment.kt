/*
 * Builds the home screen from HomeData: a banner pager with indicator dots, an optional notice
 * line, a five-column entry grid, and a vertical stack of inflated item blocks. When the view is
 * created, it renders any cached HomeData at once and asks HomeRepo to refresh if there is no
 * cache or it is not fresh. Pull-to-refresh and the error view's retry both use the same load
 * path. Every successful result goes through render, which rebuilds all sections, prefetches
 * related data for up to six detail ids and records a performance mark. Taps on grid entries and
 * cards end in openDetail or a toast, depending on the URL shape.
 */
package com.dalsatec.miao.feature.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import coil.load
import com.dalsatec.miao.R
import com.dalsatec.miao.core.ui.color
import com.dalsatec.miao.core.util.Perf
import com.dalsatec.miao.data.model.Banner
import com.dalsatec.miao.data.model.HomeBlock
import com.dalsatec.miao.data.model.HomeData
import com.dalsatec.miao.data.model.VodItem
import com.dalsatec.miao.data.model.WallEntry
import com.dalsatec.miao.data.repo.HomeRepo
import com.dalsatec.miao.data.repo.VodRepo
import com.dalsatec.miao.databinding.FragmentHomeBinding
import com.dalsatec.miao.feature.detail.VodDetailActivity
import com.dalsatec.miao.widget.StateLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * 首页。
 * 渲染顺序：Banner → 通告 → 宫格 → 首页区块（按 HomeBlock.Kind 分发）。
 */
class HomeFragment : Fragment(), OnRefreshListener {

    private var _b: FragmentHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so callbacks that can arrive late
     * must check _b first, as load does.
     */
    private val b get() = _b!!

    private lateinit var bannerAdapter: BannerAdapter
    private lateinit var wallAdapter: WallAdapter
    /**
     * Kept as its own nullable reference so renderDots returns early once onDestroyView has
     * cleared it.
     */
    private var dots: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View {
        _b = FragmentHomeBinding.inflate(inflater, container, false)
        return b.root
    }

    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)
        dots = b.bannerDots

        // Banner
        bannerAdapter = BannerAdapter()
        b.bannerPager.adapter = bannerAdapter
        // Keeps two pages on each side of the current one created and bound, so nearby banner
        // images are ready before a swipe reaches them.
        b.bannerPager.offscreenPageLimit = 2
        b.bannerPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Each page change redraws the whole indicator row with the newly selected index.
            override fun onPageSelected(position: Int) = renderDots(position)
        })

        // 宫格
        wallAdapter = WallAdapter { entry -> onWallClick(entry) }
        // Five columns, so for example twelve entries fill two full rows and leave two entries on
        // a third row.
        b.listWall.layoutManager = GridLayoutManager(requireContext(), 5)
        b.listWall.adapter = wallAdapter
        // The grid leaves scroll gestures to its enclosing container instead of taking part in
        // nested scrolling.
        b.listWall.isNestedScrollingEnabled = false

        b.refresh.setOnRefreshListener(this)
        // Retry from the error state forces a new request through the same path as
        // pull-to-refresh.
        b.state.setOnRetry { load(force = true) }

        // 先用缓存同步填充，消除空白页
        HomeRepo.cached()?.let {
            render(it)
            b.state.show(StateLayout.CONTENT)
            // Stale-while-revalidate: cached content stays on screen while a background refresh
            // runs, and render runs again when that refresh delivers data.
            if (!HomeRepo.isFresh()) load(force = true)  // SWR
        } ?: run {
            b.state.show(StateLayout.LOADING)
            load(force = true)
        }
    }

    private fun load(force: Boolean) {
        HomeRepo.refresh { data ->
            if (!isAdded || _b == null) return@refresh
            // The pull-to-refresh spinner is stopped on both success and failure.
            b.refresh.finishRefresh()
            if (data != null) {
                render(data)
                b.state.show(StateLayout.CONTENT)
            } else if (HomeRepo.cached() == null) {
                b.state.show(StateLayout.ERROR)
            }
        }
    }

    private fun render(data: HomeData) {
        // Banner
        if (data.banners.isNotEmpty()) {
            b.bannerPager.visibility = View.VISIBLE
            bannerAdapter.submit(data.banners)
            // After new data arrives the current page may stay the same, so onPageSelected might
            // not fire; the dots are redrawn here explicitly.
            renderDots(b.bannerPager.currentItem)
        } else {
            b.bannerPager.visibility = View.GONE
            // Both the pager and its dots are hidden, so a list that empties after a refresh
            // leaves no stale indicator behind.
            b.bannerDots.visibility = View.GONE
        }

        // 通告
        val herald = HomeRepo.herald()
        if (herald.isNotBlank()) {
            b.txtHerald.text = herald
            b.txtHerald.visibility = View.VISIBLE
        } else {
            b.txtHerald.visibility = View.GONE
        }

        // 宫格
        if (data.wall.isNotEmpty()) {
            wallAdapter.submit(data.wall)
            b.listWall.visibility = View.VISIBLE
        } else {
            b.listWall.visibility = View.GONE
        }

        // 首页区块：按 HomeBlock.Kind 分发（wall 已单独渲染，ad 跳过）
        b.blocks.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        for (block in data.blocks) {
            if (block.kind == HomeBlock.Kind.WALL) continue
            if (block.kind == HomeBlock.Kind.AD) continue
            val v = inflater.inflate(R.layout.item_home_block, b.blocks, false)
            v.findViewById<TextView>(R.id.txt_title).text = block.title
            v.findViewById<TextView>(R.id.txt_more).visibility = View.GONE  // 首页区块不显示"更多"
            val list = v.findViewById<RecyclerView>(R.id.recycler)
            // The layout is chosen by title text, not by kind: any block whose title contains this
            // phrase gets a vertical single-column list, and every other block scrolls
            // horizontally.
            if (block.title.contains("每日推荐")) {
                // 每日推荐：单列宽卡
                list.layoutManager = LinearLayoutManager(requireContext())
                list.adapter = WideCardAdapter(block.items) { openDetail(it) }
            } else {
                list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
                list.adapter = CardAdapter(block.items) { openDetail(it) }
            }
            b.blocks.addView(v)
        }
        // 预热首屏视频的相关请求
        prefetchVisible(data)
        // 性能探针：首屏内容已呈现
        Perf.mark("home.firstFrame")
    }

    /** 预热区块中最多 6 个视频 id 的相关数据 */
    private fun prefetchVisible(data: HomeData) {
        // Walks items in block order and keeps the first six distinct ids. For example, URLs
        // ending /m/detail/12, /m/detail/12 and /m/detail/34 give ["12","34"], and items without a
        // detail path are skipped.
        val ids = ArrayList<String>(6)
        val re = Regex("/m/detail/(\\d+)")
        for (block in data.blocks) {
            // The outer check stops the scan of the remaining blocks once the inner loop has
            // collected six ids.
            if (ids.size >= 6) break
            for (item in block.items) {
                if (ids.size >= 6) break
                val m = re.find(item.url)
                if (m != null) { val id = m.groupValues[1]; if (!ids.contains(id)) ids.add(id) }
            }
        }
        VodRepo.prefetchRelated(ids)
    }

    private fun renderDots(selected: Int) {
        val dotsEl = dots ?: return
        // The count comes from the adapter, so the dots always match the last list passed to
        // submit.
        val n = bannerAdapter.itemCount
        // A single banner or none shows no indicator.
        if (n <= 1) { dotsEl.visibility = View.GONE; return }
        dotsEl.visibility = View.VISIBLE
        // Existing dot views are reused across renders; surplus ones are removed.
        while (dotsEl.childCount > n) dotsEl.removeViewAt(n)
        // New dots start at 7dp square with 5dp margins on both sides; at density 2.0 that is 14px
        // with 10px margins.
        while (dotsEl.childCount < n) {
            val v = View(requireContext())
            val size = (7 * resources.displayMetrics.density).toInt()
            val lp = LinearLayout.LayoutParams(size, size).apply {
                marginStart = (5 * resources.displayMetrics.density).toInt()
                marginEnd = (5 * resources.displayMetrics.density).toInt()
            }
            v.layoutParams = lp
            dotsEl.addView(v)
        }
        for (i in 0 until dotsEl.childCount) {
            val active = i == selected
            // The selected dot stretches to 16dp wide (32px at density 2.0) while keeping the 7dp
            // height; if selected is out of range, no dot is active.
            val size = if (active) (16 * resources.displayMetrics.density).toInt() else (7 * resources.displayMetrics.density).toInt()
            dotsEl.getChildAt(i).layoutParams.width = size
            // Assigning the layout params back to the view makes it pick up the changed width;
            // editing the width field alone does not trigger a new layout.
            dotsEl.getChildAt(i).layoutParams = dotsEl.getChildAt(i).layoutParams
            dotsEl.getChildAt(i).setBackgroundColor(
                if (active) requireContext().color(R.color.colorPrimary) else 0x66FFFFFF
            )
        }
    }

    private fun onWallClick(entry: WallEntry) {
        val url = entry.url
        // Entries with a blank URL are ignored with no feedback.
        if (url.isBlank()) return
        // 浏览器类入口暂不支持
        if (url.startsWith("browser?url=")) {
            Toast.makeText(requireContext(), "${entry.text}：暂未开放", Toast.LENGTH_SHORT).show()
            return
        }
        // 视频详情
        val m = Regex("/m/detail/(\\d+)").find(url)
        if (m != null) {
            // openDetail extracts the id from the URL again, so only the URL argument matters for
            // navigation; the other fields only fill the constructor.
            openDetail(VodItem(m.groupValues[1], "", "", url, "", "", emptyList(), "", "vod3", "", "", ""))
            return
        }
        // 其他入口暂未开放
        Toast.makeText(requireContext(), "${entry.text}：Phase 2 开放", Toast.LENGTH_SHORT).show()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        load(force = true)
    }

    override fun onDestroyView() {
        // The binding, the dots and the adapters let go, so the fragment does not hold the destroyed
        // view hierarchy.
        b.bannerPager.adapter = null
        b.listWall.adapter = null
        dots = null
        // b throws once _b is null, so everything reached through b is cleared before this line.
        _b = null
        super.onDestroyView()
    }

    private fun openDetail(item: VodItem) {
        // 必须用 URL 中的 id（/m/detail/{bid}）
        val id = Regex("/m/detail/(\\d+)").find(item.url)?.groupValues?.get(1)
        Log.i("NFGODEBUG", "openDetail url=${item.url} id=${item.id} kind=${item.kind} title=${item.title}")
        if (id != null) {
            // 预取详情数据
            VodRepo.prefetch(id)
            startActivity(Intent(requireContext(), VodDetailActivity::class.java).putExtra(VodDetailActivity.EXTRA_ID, id))
            return
        }
        // 非视频入口
        val url = item.url
        // Branches are checked in order; a URL that matches none of the known prefixes gets the
        // generic message.
        when {
            url.startsWith("/m/article") -> toast("文章详情将在 Phase 4 开放")
            url.startsWith("/m/section") || url.contains("cinema/detail") -> toast("该频道页将在 Phase 2 开放")
            else -> toast("暂未开放")
        }
    }

    private fun toast(msg: String) =
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()

    // ================== Banner ==================

    private class BannerAdapter : RecyclerView.Adapter<BannerPage>() {
        private val list = ArrayList<Banner>()
        fun submit(items: List<Banner>) {
            // Every submit replaces the whole list and redraws all pages; there is no item-by-item
            // diffing.
            list.clear(); list.addAll(items); notifyDataSetChanged()
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BannerPage {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_banner, parent, false)
            return BannerPage(v)
        }
        override fun onBindViewHolder(holder: BannerPage, position: Int) {
            val banner = list[position]
            holder.img.load(banner.imageUrl()) {
                crossfade(200)
                placeholder(R.color.bgSub)
            }
            holder.title.text = banner.title
            holder.summary.text = banner.summary
        }
        override fun getItemCount() = list.size
    }

    private class BannerPage(v: View) : RecyclerView.ViewHolder(v) {
        val img: ImageView = v.findViewById(R.id.img_banner)
        val title: TextView = v.findViewById(R.id.txt_banner_title)
        val summary: TextView = v.findViewById(R.id.txt_banner_summary)
    }

    // ================== 卡片（vod2/vod3/vod6） ==================

    private class CardAdapter(
        private val items: List<VodItem>,
        private val onPick: (VodItem) -> Unit,
    ) : RecyclerView.Adapter<CardAdapter.CardVH>() {

        /**
         * Any kind other than vod2 or vod6 falls back to the vod3 layout.
         */
        override fun getItemViewType(position: Int): Int = when (items[position].kind) {
            "vod2" -> TYPE_VOD2
            "vod6" -> TYPE_VOD6
            else -> TYPE_VOD3
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardVH {
            val layout = when (viewType) {
                TYPE_VOD2 -> R.layout.item_vod2
                TYPE_VOD6 -> R.layout.item_vod6
                else -> R.layout.item_vod3
            }
            val v = LayoutInflater.from(parent.context).inflate(layout, parent, false)
            return CardVH(v)
        }

        override fun onBindViewHolder(holder: CardVH, position: Int) {
            val item = items[position]
            holder.img.load(item.coverUrl()) {
                crossfade(180)
                placeholder(R.color.bgSub)
            }
            holder.title.text = item.title
            // vod6 cards show only the heat label, while other cards show topLeft and bottom; each
            // label is hidden when its text is blank, so recycled views do not keep an old label.
            when (holder.itemViewType) {
                TYPE_VOD6 -> {
                    holder.heat?.text = item.heat
                    holder.heat?.visibility = if (item.heat.isNotBlank()) View.VISIBLE else View.GONE
                }
                else -> {
                    holder.topLeft.text = item.topLeft
                    holder.topLeft.visibility = if (item.topLeft.isNotBlank()) View.VISIBLE else View.GONE
                    holder.bottom?.text = item.bottom
                    holder.bottom?.visibility = if (item.bottom.isNotBlank()) View.VISIBLE else View.GONE
                }
            }
            // The listener is set again on every bind so it captures the item at the current
            // position rather than the one the holder was first bound to.
            holder.itemView.setOnClickListener { onPick(item) }
        }

        override fun getItemCount() = items.size

        class CardVH(v: View) : RecyclerView.ViewHolder(v) {
            val img: ImageView = v.findViewById(R.id.img_cover)
            val title: TextView = v.findViewById(R.id.txt_title)
            val topLeft: TextView = v.findViewById(R.id.txt_top_left)
            /**
             * Nullable because not every card layout defines these ids; the safe calls in
             * onBindViewHolder skip the missing views.
             */
            val bottom: TextView? = v.findViewById(R.id.txt_bottom)
            val topRight: TextView? = v.findViewById(R.id.txt_top_right)
            val heat: TextView? = v.findViewById(R.id.txt_heat)
        }

        companion object {
            /**
             * View-type values only need to differ from each other; getItemViewType and
             * onCreateViewHolder must map them the same way.
             */
            const val TYPE_VOD2 = 1
            const val TYPE_VOD3 = 2
            const val TYPE_VOD6 = 3
        }
    }

    /** 每日推荐的单列宽卡 */
    private class WideCardAdapter(
        private val items: List<VodItem>,
        private val onPick: (VodItem) -> Unit,
    ) : RecyclerView.Adapter<WideCardAdapter.VH>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_vod_wide, parent, false)
            return VH(v)
        }

        /**
         * Only the cover and title are bound; a wide card shows no labels.
         */
        override fun onBindViewHolder(holder: VH, position: Int) {
            val item = items[position]
            holder.img.load(item.coverUrl()) {
                crossfade(180)
                placeholder(R.color.bgSub)
            }
            holder.title.text = item.title
            holder.itemView.setOnClickListener { onPick(item) }
        }

        override fun getItemCount() = items.size

        class VH(v: View) : RecyclerView.ViewHolder(v) {
            val img: ImageView = v.findViewById(R.id.img_cover)
            val title: TextView = v.findViewById(R.id.txt_title)
        }
    }

    // ================== 宫格 ==================

    private class WallAdapter(
        private val onPick: (WallEntry) -> Unit,
    ) : RecyclerView.Adapter<WallAdapter.VH>() {

        private val list = ArrayList<WallEntry>()
        /**
         * Like BannerAdapter.submit, this copies the given entries into the adapter's own list and
         * redraws everything.
         */
        fun submit(items: List<WallEntry>) {
            list.clear(); list.addAll(items); notifyDataSetChanged()
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
            val v = LayoutInflater.from(parent.context).inflate(R.layout.item_wall, parent, false)
            return VH(v)
        }
        override fun onBindViewHolder(holder: VH, position: Int) {
            val entry = list[position]
            holder.name.text = entry.text
            holder.icon.load(entry.imageUrl()) {
                crossfade(150)
                placeholder(R.color.bgSub)
                // A failed icon load shows the same plain color as the placeholder, so the cell
                // never stays empty.
                error(R.color.bgSub)
            }
            holder.itemView.setOnClickListener { onPick(entry) }
        }
        override fun getItemCount() = list.size

        class VH(v: View) : RecyclerView.ViewHolder(v) {
            val icon: ImageView = v.findViewById(R.id.img_icon)
            val name: TextView = v.findViewById(R.id.txt_name)
        }
    }
}
