/*
 * Tests withdrawal: the amount screen, the confirmation, the result and detail screens, and
 * adding, editing and deleting payout ways. Most tests first fund the wallet through WalletApi
 * calls made straight from the test. They then open screens that read the same per-uid state on
 * the server. Coins convert to yuan at 100 to 1, so each ¥ figure checked here is a coin count
 * divided by 100. A withdrawal takes the whole amount off the coins and leaves a pending record
 * with three steps.
 */
package com.dalsatec.miao.wallet

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalsatec.miao.AppTest
import com.dalsatec.miao.R
import com.dalsatec.miao.core.wallet.WalletApi
import com.dalsatec.miao.feature.wallet.trade.TradeActivity
import com.dalsatec.miao.feature.wallet.trade.TradeConfirmActivity
import com.dalsatec.miao.feature.wallet.trade.TradeDetailActivity
import com.dalsatec.miao.feature.wallet.trade.TradeResultActivity
import com.dalsatec.miao.feature.wallet.trade.TradeWayActivity
import com.dalsatec.miao.feature.wallet.trade.TradeWayDetailActivity
import com.dalsatec.miao.widget.StateLayout
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class TradeTest : AppTest() {
    /**
     * Runs one WalletApi call and returns its JSON. A failed call throws from getOrThrow, so a
     * broken setup step stops the test instead of going on with a wrong wallet.
     */
    private fun call(api: ((Result<JSONObject>) -> Unit) -> Unit): JSONObject = reply(api).getOrThrow()

    /** 3300 coins, a default bank card and a pay password, set up through the app's own API. */
    private fun funded(): String {
        server.paid = { true }
        // With every order paid, package "p2" is recharged and confirmed, giving 3000 coins plus
        // 300 bonus. The recharge reply must arrive first, because its oid is what confirm takes.
        call { WalletApi.payConfirm(call { cb -> WalletApi.recharge("p2", cb) }.getString("oid"), it) }
        call { WalletApi.payPwdSet("1234", it) }
        // An empty wid makes the server create a new way, and true marks it as default. The
        // returned wid lets later tests target this card.
        return call { WalletApi.saveWay("", "bank", "招商银行", "6222001234", "张三", "招商银行", true, it) }.getString("wid")
    }

    private fun TradeActivity.amount(text: String) = findViewById<EditText>(R.id.input_money).setText(text)

    @Test
    fun withdrawPreviewsTheFeeChecksInputAndOpensTheResult() {
        funded()
        val a = launch(TradeActivity::class.java)
        val text = { id: Int -> a.findViewById<TextView>(id).text.toString() }
        // The card shows only the last four digits of 6222001234. 3300 coins are shown as ¥33.00
        // in the balance.
        waitFor("balance and way") { text(R.id.txt_total) == "3300 币" && text(R.id.txt_card) == "招商银行 ****1234" }
        assertEquals("帐户余额：¥33.00", text(R.id.txt_balance))
        // Both refusals, an empty amount and 5000 against a balance of 3300, are asserted right
        // after the click with no wait.
        a.amount("")
        a.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("请输入提现数量", toast())
        a.amount("5000")
        a.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("超出可提现余额", toast())
        // The preview updates as the text changes. For 250 coins the fee shown is ¥1.00, so the
        // estimate is 250 − 100 = 150 coins, or ¥1.50.
        a.amount("250")
        assertEquals("¥1.00", text(R.id.txt_fee))
        assertEquals("预估到帐金额：¥1.50", text(R.id.txt_cash))
        a.findViewById<View>(R.id.btn_all).performClick()
        assertEquals("3300", a.findViewById<EditText>(R.id.input_money).text.toString())
        // For 1000 coins, the result intent carries amount 1000, fee 100 and cash 900, all in
        // coins, plus the way name and a non-blank tid from the server.
        a.amount("1000")
        a.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor("result") { a.isFinishing }
        val result = started(a)!!
        assertEquals(TradeResultActivity::class.java.name, result.component!!.className)
        assertEquals(listOf(1000, 100, 900), listOf("amount", "fee", "cash").map { result.getIntExtra(it, 0) })
        assertEquals("招商银行", result.getStringExtra("way"))
        assertTrue(result.getStringExtra("tid")!!.isNotBlank())
    }

    @Test
    fun withdrawWithoutAWayIsStopped() {
        // Signing in adds the 10 sign-in coins, but no payout way exists, so the card reads "请选择".
        call { WalletApi.sign(it) }
        val a = launch(TradeActivity::class.java)
        waitFor("no way") { a.findViewById<TextView>(R.id.txt_card).text == "请选择" && a.findViewById<TextView>(R.id.txt_total).text == "10 币" }
        a.amount("5")
        a.findViewById<View>(R.id.btn_confirm).performClick()
        assertEquals("请先选择到账方式", toast())
    }

    @Test
    fun confirmShowsTheAmountsAndTheWayThenWithdraws() {
        val wid = funded()
        // The amounts passed in are coins: 1000, 100 and 1000 − 100 are shown as ¥10.00, ¥1.00 and
        // ¥9.00.
        val a = launch(TradeConfirmActivity::class.java, Intent().putExtra("amount", 1000).putExtra("fee", 100).putExtra("wid", wid))
        val text = { id: Int -> a.findViewById<TextView>(id).text.toString() }
        waitFor("way") { text(R.id.txt_way_val) == "招商银行" }
        assertEquals(listOf("¥10.00", "¥1.00", "¥9.00", "6222001234", "张三"),
            listOf(R.id.txt_money_val, R.id.txt_fee_val, R.id.txt_cash_val, R.id.txt_account_val, R.id.txt_username_val).map(text))
        a.findViewById<View>(R.id.btn_confirm).performClick()
        waitFor("result") { a.isFinishing }
        assertEquals(900, started(a)!!.getIntExtra("cash", 0))
        // The server deducts the whole amount, fee included: 3300 − 1000 leaves 2300.
        assertEquals(2300, call { WalletApi.info(it) }.getInt("coins"))
    }

    @Test
    fun resultAndDetailShowTheOrderAndItsSteps() {
        val wid = funded()
        // The withdrawal is made directly through the API, so the result and detail screens can be
        // fed its real tid.
        val tid = call { WalletApi.withdraw(1000, 100, wid, it) }.getString("tid")
        val result = launch(TradeResultActivity::class.java, Intent().putExtra("tid", tid)
            .putExtra("amount", 1000).putExtra("fee", 100).putExtra("cash", 900).putExtra("way", "招商银行"))
        assertEquals("提现 ¥10.00（招商银行）\n服务费 ¥1.00 · 实际到账 ¥9.00\n预计 1-3 个工作日到账",
            result.findViewById<TextView>(R.id.txt_detail).text)
        result.findViewById<View>(R.id.btn_detail).performClick()
        assertEquals(tid, started(result)!!.getStringExtra("tid"))

        val d = launch(TradeDetailActivity::class.java, Intent().putExtra("tid", tid))
        val steps = d.findViewById<RecyclerView>(R.id.list)
        // The server's record has three steps. Step 1, "平台审核", has no time, so its middle text is
        // empty.
        waitFor("steps") { steps.adapter!!.itemCount == 3 }
        assertEquals("编号：$tid", d.findViewById<TextView>(R.id.txt_number).text)
        assertEquals("¥10.00", d.findViewById<TextView>(R.id.txt_money).text)
        assertEquals("银行帐号：6222001234", d.findViewById<TextView>(R.id.txt_account).text)
        assertEquals(listOf("平台审核", "", "审核中"), texts(row(steps, 1)))

        // Without a tid extra, both the detail button on the result screen and the detail screen
        // itself toast "订单号缺失".
        launch(TradeResultActivity::class.java).findViewById<View>(R.id.btn_detail).performClick()
        assertEquals("订单号缺失", toast())
        launch(TradeDetailActivity::class.java)
        assertEquals("订单号缺失", toast())
    }

    @Test
    fun payoutWaysAreAddedCheckedEditedAndDeleted() {
        // Opened without extras, the screen is in add mode.
        val add = launch(TradeWayDetailActivity::class.java)
        assertEquals("新增到账方式", texts(add.findViewById(R.id.toolbar)).first())
        val field = { id: Int, v: String -> add.findViewById<EditText>(id).setText(v) }
        // The checks run in order: the holder name first, then the account. "1234567" is rejected
        // as a card number, while the 11-digit one below passes.
        add.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("请填写收款人姓名", toast())
        field(R.id.input_holder, "李四"); field(R.id.input_account, "1234567")
        add.findViewById<View>(R.id.btn_save).performClick()
        assertEquals("请填写正确的银行卡号", toast())
        field(R.id.input_account, "62220000111"); field(R.id.input_bank, "建设银行")
        add.findViewById<View>(R.id.btn_save).performClick()
        waitFor("saved") { add.isFinishing }
        assertEquals("已保存", toast())

        val list = launch(TradeWayActivity::class.java)
        val rows = list.findViewById<RecyclerView>(R.id.list)
        waitFor("ways") { rows.adapter!!.itemCount == 1 }
        // The row ends with the last four digits of 62220000111, that is 0111, and carries the
        // default mark.
        assertEquals(listOf("建设银行 · 默认", "建设银行 **** 0111", "删除"), texts(row(rows, 0)))
        row(rows, 0).performClick()
        // The intent started by the row click is relaunched, so the edit screen opens with the
        // saved way filled in.
        val edit = launch(TradeWayDetailActivity::class.java, started(list)!!)
        assertEquals("李四", edit.findViewById<EditText>(R.id.input_holder).text.toString())
        edit.findViewById<EditText>(R.id.input_name).setText("工资卡")
        edit.findViewById<View>(R.id.btn_save).performClick()
        waitFor("edited") { edit.isFinishing }
        // The new name is read back from the server's list, which shows that the save went through
        // edit rather than add.
        assertEquals("工资卡", call { WalletApi.ways(it) }.getJSONArray("list").getJSONObject(0).getString("name"))

        val again = launch(TradeWayActivity::class.java)
        val left = again.findViewById<RecyclerView>(R.id.list)
        waitFor("list") { left.adapter!!.itemCount == 1 }
        click(row(left, 0), "删除")
        // Deleting the only way leaves the list empty, so the screen has to switch to EMPTY.
        waitFor("deleted") { again.findViewById<StateLayout>(R.id.state).getCurrentState() == StateLayout.EMPTY }
    }
}
