/*
 * Tests for the recharge screen and the record lists, run against the test server. Recharge picks
 * a package, creates an order and asks the server to confirm it. By default the server's `paid`
 * answers false for every order, so confirmation fails with code 402 and coins stay at zero.
 * Setting `server.paid` to always true makes confirmation credit coins plus bonus. The record
 * tests open each list activity and read the row texts, covering the content, empty and
 * offline-error states, and they check which activity LogNav opens for each kind string.
 */
package com.dalsatec.miao.wallet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.miao.AppTest
import com.dalsatec.miao.R
import com.dalsatec.miao.feature.wallet.log.IncomeLogActivity
import com.dalsatec.miao.feature.wallet.log.LogNav
import com.dalsatec.miao.feature.wallet.log.PayLogActivity
import com.dalsatec.miao.feature.wallet.log.PlayLogActivity
import com.dalsatec.miao.feature.wallet.log.RecordListActivity
import com.dalsatec.miao.feature.wallet.log.TradeLogActivity
import com.dalsatec.miao.feature.wallet.pay.PayActivity
import com.dalsatec.miao.widget.StateLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowToast

class PayRecordsTest : AppTest() {
    /**
     * Waits until the packages have loaded and StateLayout shows CONTENT, so the grid and reward
     * text read afterwards are filled.
     */
    private fun openPay(): PayActivity {
        val a = launch(PayActivity::class.java)
        waitFor("packages") { a.findViewById<StateLayout>(R.id.state).getCurrentState() == StateLayout.CONTENT }
        return a
    }

    @Test
    fun rechargeCreatesAnOrderThatStaysUnpaid() {
        val a = openPay()
        val grid = a.findViewById<RecyclerView>(R.id.list_goods)
        assertEquals(3, grid.adapter!!.itemCount)
        // The first package is selected by default. Selecting row 1 shows 3300, which is its 3000
        // coins plus the 300 bonus listed in that row.
        assertEquals("到账 600 喵币", a.findViewById<TextView>(R.id.txt_reward).text)
        row(grid, 1).performClick()
        assertEquals("到账 3300 喵币", a.findViewById<TextView>(R.id.txt_reward).text)
        assertEquals(listOf("3000 币", "¥30", "赠 300"), texts(row(grid, 1)))

        click(a.window.decorView, "立即充值")
        // The server numbers orders from a counter that it shares with payout ways and
        // withdrawals, giving "o" plus a number. The test therefore accepts any id from o1 to o9
        // in the order toast. The final toast ends with the server's 402 message.
        waitFor("confirmation") { toast()?.startsWith("支付确认失败") == true }
        assertTrue((1..9).any { ShadowToast.showedToast("订单已创建：支付 ¥30 · 订单 o$it") })
        assertTrue(toast()!!.endsWith("订单未支付"))
        assertEquals("喵币 0", a.findViewById<TextView>(R.id.txt_coins).text)

        click(a.findViewById(R.id.toolbar), "充值记录")
        assertEquals(PayLogActivity::class.java.name, started(a)!!.component!!.className)
    }

    @Test
    fun paidOrderCreditsCoinsAndBonus() {
        // Every confirmation now succeeds. The server credits coins plus bonus only once per order
        // id, because of its credited set.
        server.paid = { true }
        val a = openPay()
        row(a.findViewById(R.id.list_goods), 1).performClick()
        click(a.window.decorView, "立即充值")
        waitFor("paid") { toast() == "充值成功，+3300 喵币" }
        waitFor("reload") { a.findViewById<TextView>(R.id.txt_coins).text == "喵币 3300" }
        // The balance is coins divided by 100: 3300 coins gives ¥33.00.
        assertEquals("¥33.00", a.findViewById<TextView>(R.id.txt_balance).text)

        val log = launch(PayLogActivity::class.java)
        waitFor("pay log") { log.findViewById<RecyclerView>(R.id.list).adapter!!.itemCount == 1 }
        assertEquals(listOf("充值 3300 喵币", "+3300币"), texts(row(log.findViewById(R.id.list), 0)).filterIndexed { i, _ -> i != 1 })
    }

    /**
     * Waits only until the state leaves LOADING, so the same helper serves lists that end in
     * content, empty or error; it returns the texts of each row.
     */
    private fun records(cls: Class<out RecordListActivity>): List<List<String>> {
        val a = launch(cls)
        val list = a.findViewById<RecyclerView>(R.id.list)
        waitFor("records") { a.findViewById<StateLayout>(R.id.state).getCurrentState() != StateLayout.LOADING }
        return (0 until list.adapter!!.itemCount).map { texts(row(list, it)) }
    }

    @Test
    fun eachRecordKindDrawsItsRows() {
        val income = records(IncomeLogActivity::class.java)[0]
        assertEquals(listOf("邀请奖励", "+100币"), listOf(income[0], income[2]))
        assertEquals(listOf("消消乐", "胜利"), records(PlayLogActivity::class.java)[0].filterIndexed { i, _ -> i != 1 })

        val trade = launch(TradeLogActivity::class.java)
        // No withdrawal has been made for this wallet, so the server's withdraw list is empty and
        // the screen shows its empty state under the title.
        waitFor("empty") { trade.findViewById<StateLayout>(R.id.state).getCurrentState() == StateLayout.EMPTY }
        assertTrue(screen(trade).containsAll(listOf("提现记录", "暂无数据")))

        // With the server unreachable, the pay log has to end in ERROR rather than EMPTY.
        offline {
            val pay = launch(PayLogActivity::class.java)
            waitFor("error") { pay.findViewById<StateLayout>(R.id.state).getCurrentState() == StateLayout.ERROR }
        }
    }

    @Test
    fun logNavOpensEachKind() {
        // A bare Activity serves as the context that LogNav starts from; each pass checks the
        // intent that this activity started.
        val from = launch(android.app.Activity::class.java)
        // The unknown kind "other" is expected to open the pay log, the same as "pay".
        for ((kind, cls) in listOf("income" to IncomeLogActivity::class.java, "trade" to TradeLogActivity::class.java,
            "play" to PlayLogActivity::class.java, "pay" to PayLogActivity::class.java, "other" to PayLogActivity::class.java)) {
            LogNav.open(from, kind)
            assertEquals(cls.name, started(from)!!.component!!.className)
        }
    }
}
