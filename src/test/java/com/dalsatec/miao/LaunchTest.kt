package com.dalsatec.miao

import com.dalsatec.miao.core.net.ApiClient
import com.dalsatec.miao.feature.main.MainActivity
import com.dalsatec.miao.feature.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import android.os.Looper

class LaunchTest : AppTest() {
    @Test
    fun splashShowsVersionAndOpensMainAfter260ms() {
        val splash = launch(SplashActivity::class.java)
        waitFor("config") { ApiClient.base == server.base }
        assertTrue(screen(splash).contains("v1.0.0"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertEquals(MainActivity::class.java.name, started(splash)?.component?.className)
        assertTrue(splash.isFinishing)
    }
}
