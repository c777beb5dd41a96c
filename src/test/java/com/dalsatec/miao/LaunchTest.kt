/*
 * Covers the app's start. The splash screen fetches the config that moves ApiClient off its
 * default base and prefetches the home feed into HomeRepo. Only after 260 ms of looper time does
 * it start MainActivity and finish, and destroying it before then cancels the jump. Kv stamps
 * values with their write time, and a value stored by plain put reports the largest possible age.
 */
package com.dalsatec.miao

import android.os.Looper
import com.dalsatec.miao.core.cache.Kv
import com.dalsatec.miao.core.net.ApiClient
import com.dalsatec.miao.data.repo.HomeRepo
import com.dalsatec.miao.feature.main.MainActivity
import com.dalsatec.miao.feature.splash.SplashActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class LaunchTest : AppTest() {
    @Test
    fun splashPrefetchesHomeAndOpensMainAfter260ms() {
        val splash = launch(SplashActivity::class.java)
        assertTrue(screen(splash).contains("v1.0.0"))
        assertNull(started(splash))
        waitFor("config and prefetch") { ApiClient.base == server.base && HomeRepo.cached() != null }
        assertNotEquals(ApiClient.DEFAULT_BASE, ApiClient.base)
        // Advancing the looper clock by the delay lets the pending jump to MainActivity run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(260))
        assertEquals(MainActivity::class.java.name, started(splash)?.component?.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun leavingSplashEarlyCancelsTheJump() {
        val controller = controller(SplashActivity::class.java)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertNull(started(controller.get()))
    }

    @Test
    fun kvAgesStampedValuesAndTreatsUnstampedAsStale() {
        Kv.put("plain", "a")
        // Long.MAX_VALUE as the age marks an unstamped value, so it reads as older than any limit.
        assertEquals(Long.MAX_VALUE, Kv.getStamped("plain")!!.second)
        Kv.putStamped("k", "v")
        val (value, age) = Kv.getStamped("k")!!
        assertEquals("v", value)
        assertTrue(age in 0..1000)
        Kv.remove("k")
        Kv.put("k", "again")
        // Removing the key and writing it again with plain put leaves no stamp from the earlier
        // putStamped.
        assertEquals(Long.MAX_VALUE, Kv.getStamped("k")!!.second)
        assertNull(Kv.getStamped("missing"))
        assertNotNull(Kv.get("plain"))
    }
}
