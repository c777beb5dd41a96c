/*
 * Security settings hub that shows WalletUser.uid in the device row and opens the payment password
 * and phone binding screens. Both status labels are refreshed in onResume rather than onCreate, so
 * returning from either child screen queries the server again and shows the new state. A failed
 * query leaves its label unchanged.
 */
package com.dalsatec.miao.feature.wallet.security

import android.content.Intent
import android.os.Bundle
import com.dalsatec.miao.core.ui.SbActivity
import com.dalsatec.miao.core.wallet.WalletApi
import com.dalsatec.miao.core.wallet.WalletUser
import com.dalsatec.miao.databinding.ActivitySecuritySettingBinding

/** 安全设置：设备信息 / 支付密码 / 手机号 */
class SecuritySettingActivity : SbActivity() {

    private lateinit var binding: ActivitySecuritySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySecuritySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        bindTitle(binding.toolbar, "安全设置")
        binding.txtDevice.text = WalletUser.uid
        binding.rowPaypwd.setOnClickListener {
            // The "setpwd" mode makes the confirm screen set a new password instead of verifying
            // the current one.
            startActivity(Intent(this, SecurityConfirmActivity::class.java).putExtra("mode", "setpwd"))
        }
        binding.rowPhone.setOnClickListener { startActivity(Intent(this, SecurityPhoneActivity::class.java)) }
    }

    override fun onResume() {
        super.onResume()
        WalletApi.payPwdState { r -> r.onSuccess { binding.txtPaypwdState.text = if (it.optBoolean("hasPwd")) "已设置" else "未设置" } }
        // When a phone is bound, the label shows the server's masked number rather than a fixed
        // word.
        WalletApi.phoneState { r -> r.onSuccess { binding.txtPhoneState.text = if (it.optBoolean("hasPhone")) it.optString("mask") else "未绑定" } }
    }
}
