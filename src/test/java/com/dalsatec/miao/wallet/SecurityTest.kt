/*
 * Tests the security screens: the settings overview, setting and checking a pay password, and
 * binding a phone with a code countdown. The private extensions type into, tap and read views by
 * id on any activity. The server keeps the password and phone per uid while it runs. This lets the
 * settings screen show the new state after a pause and resume, and lets a check screen launched
 * later compare against the stored password.
 */
package com.dalsatec.miao.wallet

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.dalsatec.miao.AppTest
import com.dalsatec.miao.R
import com.dalsatec.miao.core.wallet.WalletUser
import com.dalsatec.miao.feature.wallet.security.SecurityConfirmActivity
import com.dalsatec.miao.feature.wallet.security.SecurityPhoneActivity
import com.dalsatec.miao.feature.wallet.security.SecuritySettingActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SecurityTest : AppTest() {
    private fun Activity.type(id: Int, v: String) = findViewById<EditText>(id).setText(v)
    private fun Activity.tap(id: Int) = findViewById<View>(id).performClick()
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun settingShowsDeviceAndStatesAndSetsAPayPassword() {
        // The controller is kept so that the settings screen can be paused and resumed later, and
        // that resume is what reloads the states.
        val c = controller(SecuritySettingActivity::class.java)
        val s = c.get()
        assertEquals(WalletUser.uid, s.text(R.id.txt_device))
        waitFor("states") { s.text(R.id.txt_paypwd_state) == "未设置" && s.text(R.id.txt_phone_state) == "未绑定" }
        s.tap(R.id.row_paypwd)
        // The intent started by the row click is launched as it is, so the confirm screen gets
        // whatever mode extras the settings screen put in it.
        val set = launch(SecurityConfirmActivity::class.java, started(s)!!)
        // These two errors are asserted straight after the tap with no wait, unlike the
        // server-backed steps below. "12a4" fails the 4–6 digit rule, and 1234 against 1235 is a
        // mismatch.
        set.type(R.id.input_pwd, "12a4"); set.tap(R.id.btn_confirm)
        assertEquals("支付密码需为 4-6 位数字", toast())
        set.type(R.id.input_pwd, "1234"); set.type(R.id.input_pwd2, "1235"); set.tap(R.id.btn_confirm)
        assertEquals("两次输入不一致", toast())
        set.type(R.id.input_pwd2, "1234"); set.tap(R.id.btn_confirm)
        waitFor("set") { set.isFinishing }
        assertEquals("支付密码已设置", toast())
        c.pause().resume()
        waitFor("state refreshed") { s.text(R.id.txt_paypwd_state) == "已设置" }

        // In check mode the second field is hidden. The server answers pass false for 4321, so the
        // screen shows "密码错误" and stays open. The stored 1234 finishes the screen with RESULT_OK.
        val check = launch(SecurityConfirmActivity::class.java, Intent().putExtra("mode", "check"))
        assertEquals(View.GONE, check.findViewById<View>(R.id.input_pwd2).visibility)
        check.type(R.id.input_pwd, "4321"); check.tap(R.id.btn_confirm)
        waitFor("wrong") { toast() == "密码错误" }
        assertFalse(check.isFinishing)
        check.type(R.id.input_pwd, "1234"); check.tap(R.id.btn_confirm)
        waitFor("pass") { check.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(check).resultCode)
    }

    @Test
    fun phoneGetsACodeWithCountdownAndBinds() {
        val p = launch(SecurityPhoneActivity::class.java)
        // The number has 10 digits and starts with 2, so it fails the phone format that the server
        // also checks, 1 followed by ten digits.
        p.type(R.id.input_phone, "2380000000"); p.tap(R.id.btn_send)
        assertEquals("请输入正确的手机号", toast())
        p.type(R.id.input_phone, "13800000000"); p.tap(R.id.btn_send)
        assertFalse(p.findViewById<View>(R.id.btn_send).isEnabled)
        waitFor("sent") { toast() == "验证码已发送（占位通道：任意 4 位数字均可）" }
        // The label may read 60s or 59s, depending on whether a countdown tick has run yet.
        assertTrue(p.text(R.id.btn_send).matches(Regex("(59|60)s")))
        // Advancing the main looper by 61 seconds runs every tick, after which the button is
        // enabled again with its original label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("获取验证码", p.text(R.id.btn_send))
        assertTrue(p.findViewById<View>(R.id.btn_send).isEnabled)
        // A 2-digit code is refused on the screen. The server accepts any 4 digits when binding.
        p.type(R.id.input_code, "12"); p.tap(R.id.btn_bind)
        assertEquals("请输入 4 位验证码", toast())
        p.type(R.id.input_code, "4821"); p.tap(R.id.btn_bind)
        waitFor("bound") { p.isFinishing }
        // The mask keeps the first three and last four digits of an 11-digit number: 13800000000
        // becomes 138****0000.
        assertEquals("绑定成功：138****0000", toast())
        val again = launch(SecurityPhoneActivity::class.java)
        waitFor("state") { again.text(R.id.txt_state) == "已绑定：138****0000，重新绑定将覆盖原号码" }
    }
}
