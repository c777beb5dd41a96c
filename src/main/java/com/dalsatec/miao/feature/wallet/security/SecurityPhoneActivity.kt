/*
 * Binds a phone number to the wallet. On open it queries the current binding and, if there is one,
 * shows the masked number with a warning that rebinding overwrites it. send() validates the
 * number, requests a code and starts a 60-second countdown that locks the send button. bind()
 * validates the number and a 4-digit code and submits both, closing the screen on success. The
 * timer is kept in a field so that a new countdown cancels the old one and onDestroy can stop it.
 */
package com.dalsatec.miao.feature.wallet.security

import android.os.Bundle
import android.os.CountDownTimer
import com.dalsatec.miao.core.ui.SbActivity
import com.dalsatec.miao.core.wallet.WalletApi
import com.dalsatec.miao.databinding.ActivitySecurityPhoneBinding

/** 手机号绑定：验证码占位通道，任意 4 位 */
class SecurityPhoneActivity : SbActivity() {

    private lateinit var binding: ActivitySecurityPhoneBinding
    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecurityPhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindTitle(binding.toolbar, "手机号绑定")
        binding.btnSend.setOnClickListener { send() }
        binding.btnBind.setOnClickListener { bind() }
        WalletApi.phoneState { r ->
            r.onSuccess {
                // If the query fails or hasPhone is false, the label keeps its layout text.
                if (it.optBoolean("hasPhone")) binding.txtState.text = "已绑定：${it.optString("mask")}，重新绑定将覆盖原号码"
            }
        }
    }

    private fun send() {
        val phone = binding.inputPhone.text.toString().trim()
        // The number must be 11 digits starting with 1, checked after trimming, so " 13800000000 "
        // passes.
        if (!phone.matches(Regex("^1\\d{10}$"))) { toast("请输入正确的手机号"); return }
        // The request takes no phone argument. The countdown starts as soon as the call is issued,
        // not when it returns, so it runs even if sending fails.
        WalletApi.phoneSend { r ->
            r.onSuccess { toast("验证码已发送（占位通道：任意 4 位数字均可）") }
             .onFailure { toast(it.message) }
        }
        startCountdown()
    }

    private fun startCountdown() {
        // Cancelling first stops two timers from writing the button text at once.
        timer?.cancel()
        binding.btnSend.isEnabled = false
        timer = object : CountDownTimer(60000, 1000) {
            // Integer division truncates, so a tick with 59400 ms left shows "59s".
            override fun onTick(ms: Long) { binding.btnSend.text = "${ms / 1000}s" }
            override fun onFinish() { binding.btnSend.isEnabled = true; binding.btnSend.text = "获取验证码" }
        }.also { it.start() }
    }

    private fun bind() {
        val phone = binding.inputPhone.text.toString().trim()
        val code = binding.inputCode.text.toString().trim()
        if (!phone.matches(Regex("^1\\d{10}$"))) { toast("请输入正确的手机号"); return }
        // Exactly four digits are needed, matching the code format shown in the send toast.
        if (!code.matches(Regex("^\\d{4}$"))) { toast("请输入 4 位验证码"); return }
        binding.btnBind.isEnabled = false
        WalletApi.phoneBind(phone, code) { r ->
            binding.btnBind.isEnabled = true
            r.onSuccess { toast("绑定成功：${it.optString("mask")}"); finish() }
             .onFailure { toast(it.message) }
        }
    }

    /**
     * Stopping the timer prevents ticks from touching the views after the activity is gone.
     */
    override fun onDestroy() { timer?.cancel(); super.onDestroy() }
}
