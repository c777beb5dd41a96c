/*
 * Sends JSON GET requests through one shared OkHttp client to a base URL that starts as
 * DEFAULT_BASE and is replaced when init's background fetch of app-config.json returns a usable
 * host; requests sent before that use the default. get and getRaw build the URL with url and
 * buildQuery, turn HTTP errors and business codes other than 0 or 200 into failures, and pass a
 * Result through deliver to the main thread. get yields only the data object, while getRaw yields
 * the whole body.
 */
package com.dalsatec.miao.core.net

import android.os.Handler
import android.os.Looper
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONObject

/**
 * 网络请求封装:
 *  - 自动 base + path
 *  - JSON 解析 + 业务 code 校验 (code in 0/200 视为 ok)
 *  - 启动拉 app-config.json 切 base
 *  - 全部回调 UI 线程
 */
object ApiClient {
    /** 兜底默认 base；系统属性 miao.api.base 可改指其它服务器 */
    val DEFAULT_BASE: String = System.getProperty("miao.api.base") ?: "https://app-host.example"
    /** 实际生效的 base — OkHttp 线程读、init() 异步写，加 @Volatile 跨线程立刻可见 */
    @Volatile
    var base: String = DEFAULT_BASE
        private set

    /** 动态 config 文件 URL */
    private val CONFIG_URL = "${DEFAULT_BASE}/app-config.json"

    private val main = Handler(Looper.getMainLooper())

    /**
     * Created on first use, by init or by the first request.
     */
    val http: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(8, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    /** 启动后调用一次：异步拉 host 切换 base，失败不影响主流程。 */
    fun init() {
        val req = Request.Builder().url(CONFIG_URL).build()
        http.newCall(req).enqueue(object : Callback {
            // Errors are ignored, so base keeps its current value.
            override fun onFailure(call: Call, e: IOException) {
            }
            override fun onResponse(call: Call, response: Response) {
                response.use { resp ->
                    val text = runCatching { resp.body?.string() }.getOrNull() ?: return
                    val newBase = runCatching { JSONObject(text.trim()).optString("host") }.getOrNull()
                    if (!newBase.isNullOrBlank() && newBase.startsWith("http")) {
                        base = newBase.trimEnd('/')
                    }
                }
            }
        })
    }

    /** 拼接 path 到当前 base。已含 http 的绝对 URL 不再 prefix。 */
    fun url(path: String): String = if (path.startsWith("http")) path else base + path

    /**
     * GET JSON。自动校验 code in 0/200，否则抛 ApiException。
     * 回调在 **UI 线程**。
     */
    fun get(
        path: String,
        query: Map<String, String> = emptyMap(),
        cb: (Result<JSONObject>) -> Unit,
    ) {
        val url = url(path) + buildQuery(query)
        val req = Request.Builder().url(url)
            .header("User-Agent", "nfgo-native/1.0 (android)")
            .header("Accept", "application/json")
            .build()
        http.newCall(req).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver(cb, Result.failure(e))
            }
            override fun onResponse(call: Call, response: Response) {
                // Any exception inside, including bad JSON, becomes a failed Result, and use
                // closes the response either way.
                val r = runCatching {
                    response.use { r ->
                        val text = r.body?.string() ?: ""
                        if (!r.isSuccessful) throw IOException("HTTP ${r.code}")
                        val root = JSONObject(text)
                        // An absent code counts as 0, so a body without one passes.
                        val code = root.optInt("code", 0)
                        if (!isOk(code)) throw ApiException(code, root.optString("msg"))
                        // A missing or non-object data field yields an empty object, not a
                        // failure.
                        root.optJSONObject("data") ?: JSONObject()
                    }
                }
                deliver(cb, r)
            }
        })
    }

    /**
     * 直接拿响应 JSON（不解 data 字段）。回调 UI 线程，调用方自己从返回 JSONObject 找字段。
     */
    fun getRaw(
        path: String,
        query: Map<String, String> = emptyMap(),
        cb: (Result<JSONObject>) -> Unit,
    ) {
        val url = url(path) + buildQuery(query)
        val req = Request.Builder().url(url)
            .header("User-Agent", "nfgo-native/1.0 (android)")
            .build()
        http.newCall(req).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                deliver(cb, Result.failure(e))
            }
            override fun onResponse(call: Call, response: Response) {
                val r = runCatching {
                    response.use { resp ->
                        if (!resp.isSuccessful) throw IOException("HTTP ${resp.code}")
                        val text = resp.body?.string() ?: "{}"
                        val root = JSONObject(text)
                        val code = root.optInt("code", 0)
                        if (!isOk(code)) throw ApiException(code, root.optString("msg"))
                        root
                    }
                }
                deliver(cb, r)
            }
        })
    }

    private fun deliver(cb: (Result<JSONObject>) -> Unit, r: Result<JSONObject>) {
        // OkHttp runs callbacks on its worker threads, so the callback is posted to the main
        // looper. When the caller is already on main, it runs at once.
        if (Looper.myLooper() == Looper.getMainLooper()) cb(r) else main.post { cb(r) }
    }

    private fun buildQuery(q: Map<String, String>): String {
        if (q.isEmpty()) return ""
        val sb = StringBuilder("?")
        var first = true
        for ((k, v) in q) {
            // Empty values are skipped, so {q="a b", p=""} gives "?q=a+b". If every value is
            // empty, the result is "" rather than a bare "?".
            if (v.isEmpty()) continue
            if (!first) sb.append('&')
            sb.append(encode(k)).append('=').append(encode(v))
            first = false
        }
        return if (first) "" else sb.toString()
    }
    private fun encode(s: String) = URLEncoder.encode(s, "UTF-8")
}

/**
 * Shared success test for get and getRaw.
 */
private fun isOk(code: Int) = code == 0 || code == 200
