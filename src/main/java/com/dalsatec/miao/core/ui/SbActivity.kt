/*
 * Base class for screens with a title bar. On create it makes the status bar light. bindTitle
 * stores a CenteredTitleBar and makes its back button finish the screen. addRightAction works only
 * after bindTitle, because it does nothing while titleBar is still null. There are also small
 * helpers for toasts, starting screens and keeping the screen on.
 */
package com.dalsatec.miao.core.ui

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.dalsatec.miao.widget.CenteredTitleBar

/**
 * 有标题栏的页面基类。一行接入：
 *   setContentView(R.layout.activity_xx)
 *   bindTitle(findViewById(R.id.titlebar), "我的页面")
 *   addRightAction("发布") { ... }
 */
abstract class SbActivity : AppCompatActivity() {

    /**
     * Stays null until bindTitle runs, and addRightAction relies on that.
     */
    protected var titleBar: CenteredTitleBar? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        windowLight(true)
    }

    protected fun windowLight(light: Boolean) {
        // The light-status-bar flag exists only from API 23. Below that, only the bar color
        // changes.
        if (Build.VERSION.SDK_INT >= 23) {
            var f = window.decorView.systemUiVisibility
            // Sets or clears only the light-status-bar bit, so the other system UI flags stay as
            // they were.
            f = if (light) f or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                 else f and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            window.decorView.systemUiVisibility = f
        }
        // Light mode gives a white bar with dark icons. Otherwise the bar is black.
        window.statusBarColor = if (light) Color.WHITE else Color.BLACK
    }

    /** 绑定标题栏：自动返回 + 居中标题 */
    protected fun bindTitle(bar: CenteredTitleBar, title: String) {
        titleBar = bar
        bar.setTitle(title)
        bar.setOnBack { finish() }
    }

    /** 加右侧文字按钮 */
    protected fun addRightAction(text: String, onClick: () -> Unit) {
        // Nothing is added if bindTitle has not been called yet.
        titleBar?.addRightAction(text) { onClick() }
    }

    fun toast(msg: String?) {
        // Null, empty or whitespace-only messages show no toast.
        if (msg.isNullOrBlank()) return
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * reified lets T::class.java be read at runtime. The screen starts with no extras.
     */
    protected inline fun <reified T : Any> jump() {
        startActivity(Intent(this, T::class.java))
    }

    protected fun keepScreenOn() {
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
