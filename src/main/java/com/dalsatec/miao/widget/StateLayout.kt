/*
 * Overlays the content with a loading spinner or a message text, and hides itself entirely for the
 * content state so the views beneath show through. show records the state and sets the visibility
 * of the layout and its two children. Tapping the message fires the retry callback only while the
 * recorded state is ERROR. The layout starts hidden, matching the initial CONTENT state.
 */
package com.dalsatec.miao.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalsatec.miao.R

/**
 * 统一的 加载 / 空 / 错误 / 内容 状态切换容器。
 * 调用 show 切换展示，错误态点击提示文字触发重试回调。
 */
class StateLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        const val CONTENT = 0
        const val LOADING = 1
        const val EMPTY = 2
        const val ERROR = 3
    }

    private val loadingView: ProgressBar
    private val messageView: TextView
    /**
     * Only the four companion values are handled. show with any other value stores it but changes
     * no visibility.
     */
    private var state = CONTENT
    private var onRetry: (() -> Unit)? = null
    fun setOnRetry(cb: () -> Unit) { onRetry = cb }

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.bgPrimary))

        loadingView = ProgressBar(context).apply {
            layoutParams = LayoutParams(
                (36 * resources.displayMetrics.density).toInt(),
                (36 * resources.displayMetrics.density).toInt(),
                Gravity.CENTER
            )
        }
        messageView = TextView(context).apply {
            textSize = 13f
            setTextColor(ContextCompat.getColor(context, R.color.textSecondary))
            gravity = Gravity.CENTER
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            visibility = GONE
            // The state is checked at tap time, so a message shown for EMPTY can be tapped but
            // never triggers a retry.
            setOnClickListener { if (state == ERROR) onRetry?.invoke() }
        }
        addView(loadingView)
        addView(messageView)
        visibility = GONE
    }

    /** 切换状态并显示 */
    fun show(state: Int, message: String? = null) {
        this.state = state
        when (state) {
            // The children keep whatever visibility they had, and the next show sets them again.
            CONTENT -> visibility = GONE
            LOADING -> {
                visibility = VISIBLE
                loadingView.visibility = VISIBLE
                messageView.visibility = GONE
            }
            EMPTY -> {
                visibility = VISIBLE
                loadingView.visibility = GONE
                messageView.visibility = VISIBLE
                // A null message falls back to the default empty-state string, and any earlier
                // text is always replaced.
                messageView.text = message ?: context.getString(R.string.empty)
            }
            ERROR -> {
                visibility = VISIBLE
                loadingView.visibility = GONE
                messageView.visibility = VISIBLE
                messageView.text = message ?: context.getString(R.string.error_net)
            }
        }
    }

    fun getCurrentState(): Int = state
}
