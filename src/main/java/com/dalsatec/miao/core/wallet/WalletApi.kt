/*
 * Wallet endpoints built on ApiClient.getRaw. Each public method builds its parameters with q,
 * which always adds the stored wallet uid. call then reshapes the response's data field into a
 * JSONObject and passes the Result to the callback. Endpoints that return lists can be read
 * through list(). Paged lists ask for 20 rows per page.
 */
package com.dalsatec.miao.core.wallet

import com.dalsatec.miao.core.net.ApiClient
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * 钱包模块 API（对接 /api/wallet*）。
 * 复用 ApiClient，{code,data}→Result。
 */
object WalletApi {

    /** 统一参数：uid + 额外键值对 */
    private fun q(vararg extra: Pair<String, String>): Map<String, String> {
        // A new map is built for each request, so parameters never carry over between calls.
        val m = HashMap<String, String>()
        m["uid"] = WalletUser.uid
        // Extras are written after uid, so an extra named "uid" would replace it.
        extra.forEach { m[it.first] = it.second }
        return m
    }

    /** data 可能为对象或列表；统一转成 JSONObject，列表放在 "list" 下 */
    private fun call(path: String, params: Map<String, String>, cb: (Result<JSONObject>) -> Unit) {
        // Only a successful result is reshaped, and a failure passes through unchanged. An object
        // data is used as it is. An array is wrapped as {"list": [...]}. Anything else, such as a
        // missing, null or primitive data, becomes an empty object, so callers never get null.
        ApiClient.getRaw(path, params) { r -> cb(r.map { o ->
            when (val d = o.opt("data")) {
                is JSONObject -> d
                is JSONArray -> JSONObject().put("list", d)
                else -> JSONObject()
            }
        }) }
    }

    fun info(cb: (Result<JSONObject>) -> Unit) = call("/api/wallet/info", q(), cb)

    fun packages(cb: (Result<JSONObject>) -> Unit) = call("/api/wallet/packages", q(), cb)

    /** 流水 */
    fun transactions(cb: (Result<JSONObject>) -> Unit) =
        call("/api/wallet/transactions", q(), cb)

    /** 我的推广 */
    fun promo(cb: (Result<JSONObject>) -> Unit) = call("/api/wallet/promo", q(), cb)

    /**
     * Sends only the uid, with no other parameters.
     */
    fun sign(cb: (Result<JSONObject>) -> Unit) = call("/api/wallet/sign", q(), cb)

    /**
     * The package id is sent under the key "pkg".
     */
    fun recharge(pkgId: String, cb: (Result<JSONObject>) -> Unit) =
        call("/api/wallet/recharge", q("pkg" to pkgId), cb)

    /** 支付确认 */
    fun payConfirm(oid: String, cb: (Result<JSONObject>) -> Unit) =
        call("/api/wallet/pay/confirm", q("oid" to oid), cb)

    /** 提现方式列表 */
    fun ways(cb: (Result<JSONObject>) -> Unit) = call("/api/wallet/ways", q(), cb)

    /** 保存提现方式 */
    fun saveWay(
        wid: String, type: String, name: String, account: String, holder: String, bank: String,
        isDefault: Boolean, cb: (Result<JSONObject>) -> Unit
    ) = call(
        "/api/wallet/way/save",
        q(
            "wid" to wid, "type" to type, "name" to name, "account" to account,
            "holder" to holder, "bank" to bank, "isDefault" to (if (isDefault) "1" else "0")
        ),
        cb
    )

    /**
     * Removes the withdrawal method that matches wid.
     */
    fun delWay(wid: String, cb: (Result<JSONObject>) -> Unit) =
        call("/api/wallet/way/del", q("wid" to wid), cb)

    /** 申请提现 */
    fun withdraw(amount: Int, fee: Int, wid: String, cb: (Result<JSONObject>) -> Unit) =
        call(
            "/api/wallet/withdraw",
            q("amount" to amount.toString(), "fee" to fee.toString(), "wid" to wid),
            cb
        )

    /** 我的提现记录 */
    fun withdrawList(page: Int, cb: (Result<JSONObject>) -> Unit) =
        call("/api/wallet/withdraw/list", q("page" to page.toString(), "size" to "20"), cb)

    /** 提现单详情 */
    fun withdrawDetail(tid: String, cb: (Result<JSONObject>) -> Unit) =
        call("/api/wallet/withdraw/detail", q("tid" to tid), cb)

    /** 我的收益记录 */
    fun incomeList(page: Int, cb: (Result<JSONObject>) -> Unit) =
        call("/api/wallet/income/list", q("page" to page.toString(), "size" to "20"), cb)

    /** 玩的记录 */
    fun playLog(page: Int, cb: (Result<JSONObject>) -> Unit) =
        call("/api/wallet/play/log", q("page" to page.toString(), "size" to "20"), cb)

    /** 客服中心 */
    fun kefu(cb: (Result<JSONObject>) -> Unit) = call("/api/wallet/kefu", q(), cb)

    // ===== 支付密码 =====
    fun payPwdState(cb: (Result<JSONObject>) -> Unit) = call("/api/wallet/paypwd/state", q(), cb)
    /**
     * The new password is sent under "pwd". payPwdCheck sends its candidate under the same key.
     */
    fun payPwdSet(pwd: String, cb: (Result<JSONObject>) -> Unit) =
        call("/api/wallet/paypwd/set", q("pwd" to pwd), cb)
    /**
     * The outcome of the check comes back in the returned data.
     */
    fun payPwdCheck(pwd: String, cb: (Result<JSONObject>) -> Unit) =
        call("/api/wallet/paypwd/check", q("pwd" to pwd), cb)

    // ===== 绑定手机 =====
    fun phoneState(cb: (Result<JSONObject>) -> Unit) = call("/api/wallet/phone/state", q(), cb)
    /**
     * Carries only the uid. The phone number and the code are sent later by phoneBind.
     */
    fun phoneSend(cb: (Result<JSONObject>) -> Unit) = call("/api/wallet/phone/send", q(), cb)
    fun phoneBind(phone: String, code: String, cb: (Result<JSONObject>) -> Unit) =
        call("/api/wallet/phone/bind", q("phone" to phone, "code" to code), cb)

    /** 取 list 字段中的对象 */
    fun list(d: JSONObject): List<JSONObject> {
        // A missing or non-array "list" gives an empty list.
        val arr = d.optJSONArray("list") ?: return emptyList()
        // mapNotNull drops entries that are not objects, so [{…}, 5, {…}] yields two items.
        return (0 until arr.length()).mapNotNull { arr.optJSONObject(it) }
    }

    /**
     * 12.3 becomes "¥12.30".
     */
    fun money(v: Double): String = "¥%.2f".format(Locale.CHINA, v)
}
