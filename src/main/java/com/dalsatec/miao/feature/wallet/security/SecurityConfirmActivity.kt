/*
 * Handles the payment password on one screen, in one of two modes picked by the "mode" intent
 * extra. In "check" mode it hides the second input and asks the server whether the entered
 * password passes, returning RESULT_OK to the caller on a pass. In any other mode it sets a new
 * password once both inputs match. Input is checked locally as 4 to 6 digits before any WalletApi
 * call, and each callback's Result is reported by toast.
 */
package com.dalsatec.miao.feature.wallet.security

import android.os.Bundle
import android.view.View
import com.dalsatec.miao.core.ui.SbActivity
import com.dalsatec.miao.core.wallet.WalletApi
import com.dalsatec.miao.databinding.ActivitySecurityConfirmBinding

/** 密码确认页，mode=check 时验证已有支付密码，否则设置支付密码 */
class SecurityConfirmActivity : SbActivity() {

    private lateinit var binding: ActivitySecurityConfirmBinding
    private var mode = "setpwd"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecurityConfirmBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra falls back to "setpwd", so only the exact string "check" selects
        // verification.
        mode = intent.getStringExtra("mode") ?: "setpwd"
        bindTitle(binding.toolbar, if (mode == "check") "验证支付密码" else "设置支付密码")
        if (mode == "check") {
            binding.inputPwd2.visibility = View.GONE
            binding.txtHint.text = "请输入 4-6 位支付密码完成验证"
        }
        binding.btnConfirm.setOnClickListener { submit() }
    }

    private fun submit() {
        val pwd = binding.inputPwd.text.toString()
        // The anchored pattern needs the whole input to be digits: "12345" passes, while "123" and
        // "12a4" fail.
        if (!pwd.matches(Regex("^\\d{4,6}$"))) {
            toast("支付密码需为 4-6 位数字"); return
        }
        if (mode == "check") {
            // When pass is false the screen shows the error and stays open so the user can retry,
            // and the button is not disabled in this mode.
            WalletApi.payPwdCheck(pwd) { r ->
                r.onSuccess { if (it.optBoolean("pass")) { setResult(RESULT_OK); finish() } else toast("密码错误") }
                r.exceptionOrNull()?.let { toast(it.message) }
            }
            return
        }
        // The match check runs only in set mode, because check mode hides inputPwd2.
        if (pwd != binding.inputPwd2.text.toString()) { toast("两次输入不一致"); return }
        // The button is disabled to block duplicate submits and is enabled again in the callback
        // whatever the outcome.
        binding.btnConfirm.isEnabled = false
        WalletApi.payPwdSet(pwd) { r ->
            binding.btnConfirm.isEnabled = true
            r.onSuccess { toast("支付密码已设置"); finish() }
             .onFailure { toast(it.message) }
        }
    }
}
