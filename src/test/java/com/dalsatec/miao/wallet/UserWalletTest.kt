/*
 * Tests the user centre and the wallet screen against a fresh wallet on the test server. The user
 * centre test checks the promo list and uses the opens helper to confirm that each entry row
 * starts its screen. The wallet test follows sign-in: the first sign-in of the day adds 10 coins
 * and a transaction, and a second one the same day is refused. A refresh then reloads the
 * withdrawable amount and the transaction list. Offline, the wallet screen ends in its error
 * state.
 */
package com.dalsatec.miao.wallet

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.miao.AppTest
import com.dalsatec.miao.R
import com.dalsatec.miao.feature.wallet.SbWebActivity
import com.dalsatec.miao.feature.wallet.UserActivity
import com.dalsatec.miao.feature.wallet.WalletActivity
import com.dalsatec.miao.feature.wallet.kefu.KeFuActivity
import com.dalsatec.miao.feature.wallet.log.IncomeLogActivity
import com.dalsatec.miao.feature.wallet.log.PlayLogActivity
import com.dalsatec.miao.feature.wallet.log.TradeLogActivity
import com.dalsatec.miao.feature.wallet.pay.PayActivity
import com.dalsatec.miao.feature.wallet.security.SecuritySettingActivity
import com.dalsatec.miao.feature.wallet.trade.TradeActivity
import com.dalsatec.miao.feature.wallet.trade.TradeWayActivity
import com.dalsatec.miao.widget.StateLayout
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Test

class UserWalletTest : AppTest() {
    /**
     * Clicks the view and compares the class named by the intent that the activity started with
     * the expected screen.
     */
    private fun opens(a: android.app.Activity, rowId: Int, target: Class<*>) {
        a.findViewById<View>(rowId).performClick()
        assertEquals(target.name, started(a)!!.component!!.className)
    }

    @Test
    fun userCentreShowsCoinsPromosAndEntries() {
        val a = launch(UserActivity::class.java)
        val promos = a.findViewById<RecyclerView>(R.id.list_promo)
        waitFor("promo") { promos.adapter!!.itemCount == 2 }
        assertEquals("个人中心", texts(a.findViewById(R.id.toolbar)).first())
        assertEquals("0", a.findViewById<TextView>(R.id.txt_coins).text)
        assertEquals("邀请好友注册，双方各得 100 喵币", a.findViewById<TextView>(R.id.txt_notice).text)
        row(promos, 1).performClick()
        val web = started(a)!!
        assertEquals(SbWebActivity::class.java.name, web.component!!.className)
        // The promo opens the web screen with a relative path, which that screen resolves against
        // the server.
        assertEquals("/play.html", web.getStringExtra("url"))
        opens(a, R.id.row_wallet, WalletActivity::class.java)
        opens(a, R.id.row_income, IncomeLogActivity::class.java)
        opens(a, R.id.row_play_log, PlayLogActivity::class.java)
        opens(a, R.id.row_trade_way, TradeWayActivity::class.java)
        opens(a, R.id.row_security, SecuritySettingActivity::class.java)
        opens(a, R.id.row_kefu, KeFuActivity::class.java)
    }

    @Test
    fun walletShowsBalanceSignsInOnceADayAndRefreshes() {
        val a = launch(WalletActivity::class.java)
        val state = a.findViewById<StateLayout>(R.id.state)
        waitFor("info") { state.getCurrentState() == StateLayout.CONTENT }
        val text = { id: Int -> a.findViewById<TextView>(id).text.toString() }
        // A new uid starts with zero coins, so every amount is zero.
        assertEquals("¥0.00", text(R.id.txt_total))
        assertEquals("喵币 0", text(R.id.txt_coins))
        assertEquals("累计已提现: ¥0.0", text(R.id.txt_withdraw))
        assertEquals("可提现: ¥0.00", text(R.id.txt_cash))

        // The server compares its last sign date with today. The first tap gains the 10 sign-in
        // coins, and the second is answered with already true.
        a.findViewById<View>(R.id.btn_sign).performClick()
        waitFor("sign") { toast() == "签到成功 +10 喵币" }
        assertEquals("喵币 10", text(R.id.txt_coins))
        a.findViewById<View>(R.id.btn_sign).performClick()
        waitFor("second sign") { toast() == "今天已经签过啦" }

        // The refresh reloads the data: the list holds the one sign-in transaction, and the
        // withdrawable amount becomes 10 / 100 = ¥0.10.
        a.findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh()
        val list = a.findViewById<RecyclerView>(R.id.list_pay)
        waitFor("transactions") { list.adapter!!.itemCount == 1 && text(R.id.txt_cash) == "可提现: ¥0.10" }
        assertEquals(listOf("签到", "+10币"), texts(row(list, 0)).filterIndexed { i, _ -> i != 1 })

        opens(a, R.id.btn_recharge, PayActivity::class.java)
        opens(a, R.id.btn_withdraw_act, TradeActivity::class.java)
        opens(a, R.id.row_trade_log, TradeLogActivity::class.java)
        // The toolbar item "我要充值" opens the same pay screen as the recharge button.
        click(a.findViewById(R.id.toolbar), "我要充值")
        assertEquals(PayActivity::class.java.name, started(a)!!.component!!.className)
    }

    @Test
    fun walletFailureShowsTheError() {
        // Inside offline the server cannot be reached, so loading must end in ERROR.
        offline {
            val a = launch(WalletActivity::class.java)
            val state = a.findViewById<StateLayout>(R.id.state)
            waitFor("error") { state.getCurrentState() == StateLayout.ERROR }
        }
    }
}
