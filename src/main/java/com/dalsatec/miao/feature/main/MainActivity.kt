/*
 * Shows one fragment at a time in R.id.container under a five-tab bar. onCreate must inflate
 * binding before the lazy tabs list is first read, because every Tab takes its views from binding.
 * Clicks then call select with the tab's index, which recolors the bar and swaps the fragment.
 */
package com.dalsatec.miao.feature.main

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dalsatec.miao.R
import com.dalsatec.miao.core.ui.color
import com.dalsatec.miao.databinding.ActivityMainBinding
import com.dalsatec.miao.feature.home.HomeFragment
import com.dalsatec.miao.feature.placeholder.PlaceholderFragment

/**
 * 主框架：底部 5 Tab + Fragment 切换。
 * 首页是真 Fragment（{@link HomeFragment}），其他 4 Tab 暂为占位。
 */
class MainActivity : AppCompatActivity() {

    private lateinit var binding: ActivityMainBinding

    /**
     * Each tab keeps one fragment instance for the activity's whole life, and that instance is
     * reused on every selection.
     */
    private class Tab(
        val root: LinearLayout,
        val icon: TextView,
        val label: TextView,
        val name: String,
        val fragment: Fragment,
    )

    private val tabs: List<Tab> by lazy {
        listOf(
            Tab(binding.tabHome, binding.icHome, binding.txHome, "首页", HomeFragment()),
            Tab(binding.tabDiscover, binding.icDiscover, binding.txDiscover, "发现", PlaceholderFragment.newInstance("发现")),
            Tab(binding.tabPick, binding.icPick, binding.txPick, "看啥片", PlaceholderFragment.newInstance("看啥片")),
            Tab(binding.tabGame, binding.icGame, binding.txGame, "游戏", PlaceholderFragment.newInstance("游戏")),
            Tab(binding.tabMine, binding.icMine, binding.txMine, "我的", PlaceholderFragment.newInstance("我的")),
        )
    }

    /**
     * Starts at -1 so the first select is not skipped by the equality guard.
     */
    private var current = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        tabs.forEachIndexed { index, tab ->
            tab.root.setOnClickListener { select(index) }
        }
        // Index 0 is used when there is no saved state; after recreation the saved index is
        // selected again.
        select(savedInstanceState?.getInt("tab") ?: 0)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("tab", current)
    }

    private fun select(index: Int) {
        // Clicking the tab that is already selected returns here, so no transaction is repeated.
        if (index == current) return
        current = index
        // Every tab is repainted, so the previously selected one drops back to textTertiary.
        tabs.forEachIndexed { i, tab ->
            val color = color(if (i == index) R.color.colorPrimary else R.color.textTertiary)
            tab.icon.setTextColor(color)
            tab.label.setTextColor(color)
            tab.label.text = tab.name
        }
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but a swap made that
        // late is not part of the saved state.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, tabs[index].fragment)
            .commitAllowingStateLoss()
    }
}
