/*
 * Shows a version label, starts the home-data prefetch and, after a delay on the main-thread
 * handler, opens MainActivity and closes itself.
 */
package com.dalsatec.miao.feature.splash

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.dalsatec.miao.data.repo.HomeRepo
import com.dalsatec.miao.databinding.ActivitySplashBinding
import com.dalsatec.miao.feature.main.MainActivity

/**
 * 启动页：
 *
 * 1) 进入时立即预取首页数据（HomeRepo.prefetch）。
 * 2) 停留 260ms 后跳转。
 * 3) 跳主页，finish。
 */
class SplashActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySplashBinding
    /**
     * Bound to the main looper, so goNext runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val goNext = Runnable {
        startActivity(Intent(this, MainActivity::class.java))
        // Zero animation resources turn off the transition between the two activities.
        overridePendingTransition(0, 0)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySplashBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.txtVersion.text = "v1.0.0"

        // 启动即预取首页数据
        HomeRepo.prefetch(this)

        handler.postDelayed(goNext, 260L)
    }

    override fun onDestroy() {
        // Dropping the pending runnable stops a splash that is destroyed within 260 ms from still
        // launching MainActivity.
        handler.removeCallbacks(goNext)
        super.onDestroy()
    }
}
