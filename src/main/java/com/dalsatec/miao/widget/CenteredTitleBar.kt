/*
 * Builds a 44dp navigation bar in code, with a back icon at the start, a single-line title centred
 * over the whole bar, and a right-aligned horizontal container for actions. Once inflation
 * finishes, children declared in XML are moved into that container. The bar's only direct children
 * are then its own three views. Back taps do nothing until setOnBack supplies a callback. The
 * title is set through setTitle, and extra items go into the right container directly or through
 * addRightAction.
 */
package com.dalsatec.miao.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalsatec.miao.R

/**
 * 居中标题导航条：左侧返回，标题居中，右侧可放操作。
 * 在 xml 里额外添加的子 view 会自动移入右侧容器。
 */
class CenteredTitleBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    private val backView: ImageView
    private val titleView: TextView
    private val rightBox: LinearLayout

    private var onBack: (() -> Unit)? = null
    fun setOnBack(cb: () -> Unit) { onBack = cb }

    init {
        // Converts 44dp to pixels. At density 3.0 this gives 132px.
        val h = (44 * resources.displayMetrics.density).toInt()
        // Applied only when no layout params are present yet; they fill the width at the bar
        // height.
        layoutParams = layoutParams ?: LayoutParams(LayoutParams.MATCH_PARENT, h)
        minimumHeight = h
        setBackgroundColor(ContextCompat.getColor(context, R.color.sbBgPrimary))

        backView = ImageView(context).apply {
            layoutParams = LayoutParams((44 * resources.displayMetrics.density).toInt(),
                (44 * resources.displayMetrics.density).toInt(), Gravity.CENTER_VERTICAL or Gravity.START)
            setPadding((14 * resources.displayMetrics.density).toInt(),
                (12 * resources.displayMetrics.density).toInt(),
                (14 * resources.displayMetrics.density).toInt(),
                (12 * resources.displayMetrics.density).toInt())
            setImageResource(R.drawable.ic_back)
            setColorFilter(ContextCompat.getColor(context, R.color.sbTextPrimary))
            setOnClickListener { onBack?.invoke() }
        }
        titleView = TextView(context).apply {
            // Centred against the full bar width, whatever width the side views take, so a wide
            // right container can cover a long title.
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER)
            setTextSize(16f)
            setTextColor(ContextCompat.getColor(context, R.color.sbTextPrimary))
            gravity = Gravity.CENTER
            setSingleLine(true)
        }
        rightBox = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END)
        }
        // The own views are added before any XML children, and onFinishInflate tells them apart by
        // identity rather than by index.
        addView(backView); addView(titleView); addView(rightBox)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // 把 xml 里额外添加的子 view 按原顺序移入右侧容器
        var i = 0
        while (i < childCount) {
            val v = getChildAt(i)
            if (v !== backView && v !== titleView && v !== rightBox) {
                // The index is not advanced after a removal because the next child shifts into
                // slot i. With children [back, title, box, A, B], A is moved at i=3, then B
                // becomes index 3 and is moved next, so A stays before B.
                removeViewAt(i); rightBox.addView(v)
                continue
            }
            i++
        }
    }

    fun setTitle(t: CharSequence) { titleView.text = t }
    fun setBackVisible(v: Boolean) { backView.visibility = if (v) VISIBLE else GONE }

    /** 右侧容器（外部可往里加文本/操作 view） */
    fun rightContainer(): LinearLayout = rightBox

    /** 便捷：添加右侧文字项 */
    fun addRightAction(text: String, colorRes: Int = R.color.sbTextAccent, onClick: () -> Unit) {
        // Each call appends a view, so actions appear left to right in call order, after any
        // children moved in from XML.
        val tv = TextView(context).apply {
            this.text = text; setTextSize(12f)
            setTextColor(ContextCompat.getColor(context, colorRes))
            gravity = Gravity.CENTER
            setPadding((15 * resources.displayMetrics.density).toInt(), 0,
                (15 * resources.displayMetrics.density).toInt(), 0)
            layoutParams = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT)
            setOnClickListener { onClick() }
        }
        rightBox.addView(tv)
    }
}
