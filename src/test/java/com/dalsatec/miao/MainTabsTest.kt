/*
 * Checks that MainActivity opens with HomeFragment in the container and the home label coloured
 * colorPrimary. Tapping another tab swaps in a PlaceholderFragment titled after that tab, moves
 * the primary colour to that tab's label and turns the home label to textTertiary. The last
 * assertion fixes the order of the five tab labels.
 */
package com.dalsatec.miao

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalsatec.miao.feature.home.HomeFragment
import com.dalsatec.miao.feature.main.MainActivity
import com.dalsatec.miao.feature.placeholder.PlaceholderFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MainTabsTest : AppTest() {
    @Test
    fun fiveTabsWithHomeFirstAndPlaceholdersForTheRest() {
        val main = launch(MainActivity::class.java)
        val primary = ContextCompat.getColor(main, R.color.colorPrimary)
        val tertiary = ContextCompat.getColor(main, R.color.textTertiary)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
        assertEquals(primary, main.findViewById<TextView>(R.id.tx_home).currentTextColor)

        main.findViewById<android.view.View>(R.id.tab_game).performClick()
        // The fragment swap can land on a later looper pass, so the test waits instead of checking
        // at once.
        waitFor { main.supportFragmentManager.findFragmentById(R.id.container) is PlaceholderFragment }
        val fragment = main.supportFragmentManager.findFragmentById(R.id.container)!!
        assertEquals("游戏", fragment.requireView().findViewById<TextView>(R.id.txt_title).text)
        assertEquals(primary, main.findViewById<TextView>(R.id.tx_game).currentTextColor)
        assertEquals(tertiary, main.findViewById<TextView>(R.id.tx_home).currentTextColor)
        assertEquals(listOf("首页", "发现", "看啥片", "游戏", "我的"),
            listOf(R.id.tx_home, R.id.tx_discover, R.id.tx_pick, R.id.tx_game, R.id.tx_mine).map { main.findViewById<TextView>(it).text.toString() })
    }
}
