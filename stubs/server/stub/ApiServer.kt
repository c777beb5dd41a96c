/*
 * Stand-in for the app's own server, which cannot be had here. A small HTTP server on the loopback
 * address, written from what the app sends and reads: the config, the home feed, details and play
 * sources from the catalogue in catalog.json, generated images and media (WAV, and HLS over
 * fragmented MP4), two web pages, and the wallet API with its state kept per uid while it runs.
 * Payment confirmation stands for the payment provider and answers unpaid: [paid] says no to
 * every order.
 *
 * Runs by itself too: `main [port]` serves until the process ends.
 */
package stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.time.LocalDate
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin
import org.json.JSONArray
import org.json.JSONObject

class ApiServer(port: Int = 0, catalogFile: File = File("stubs/server/catalog.json")) {
    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val base = "http://127.0.0.1:${http.address.port}"
    private val catalog = JSONObject(catalogFile.readText().replace("{base}", base))
    private val users = HashMap<String, Wallet>()
    private var counter = 0

    /** The payment provider's word on an order id. */
    @Volatile var paid: (String) -> Boolean = { false }

    private class Wallet(seed: JSONObject) {
        var coins = 0
        var lastSign: LocalDate? = null
        var pwd = ""
        var phone = ""
        val transactions = ArrayList<JSONObject>()
        val ways = ArrayList<JSONObject>()
        val withdraws = ArrayList<JSONObject>()
        val orders = HashMap<String, JSONObject>()
        val credited = HashSet<String>()
        val income = seed.getJSONArray("income")
        val playLog = seed.getJSONArray("playLog")
        val kefu = seed.getJSONArray("kefu")
    }

    init {
        http.executor = Executors.newFixedThreadPool(4)
        http.createContext("/") { ex -> runCatching { route(ex) }.onFailure { reply(ex, 500, "text/plain", it.toString().toByteArray()) } }
    }

    fun start() = apply { http.start() }
    fun stop() = http.stop(0)

    /** Forgets every wallet, as a fresh server would. */
    @Synchronized fun reset() { users.clear(); paid = { false } }

    private fun route(ex: HttpExchange) {
        val path = ex.requestURI.path
        val q = query(ex.requestURI.rawQuery)
        when {
            path == "/app-config.json" -> json(ex, JSONObject().put("host", base))
            path == "/api/mobile/home" -> json(ex, ok(catalog.getJSONObject("home")))
            path.startsWith("/api/mobile/detail/") -> {
                val vod = catalog.getJSONObject("vods").optJSONObject(path.substringAfterLast('/'))
                if (vod == null) json(ex, fail(404, "内容不存在"), 404) else json(ex, ok(vod))
            }
            path.startsWith("/api/play/source/") -> json(ex, source(path.substringAfterLast('/'), q))
            path.startsWith("/api/wallet/") -> json(ex, synchronized(this) { wallet(path.removePrefix("/api/wallet/"), q) })
            path.startsWith("/img/") -> reply(ex, 200, "image/png", png(path))
            path.startsWith("/api/hls/") -> reply(ex, 200, "application/vnd.apple.mpegurl", ("#EXTM3U\n#EXT-X-VERSION:7\n" +
                "#EXT-X-TARGETDURATION:2\n#EXT-X-MAP:URI=\"$base/media/init.mp4\"\n#EXTINF:2.0,\n$base/media/seg.m4s\n#EXT-X-ENDLIST\n").toByteArray())
            path == "/media/init.mp4" -> reply(ex, 200, "video/mp4", fmp4Init())
            path == "/media/seg.m4s" -> reply(ex, 200, "video/iso.segment", fmp4Segment())
            path.startsWith("/media/") -> reply(ex, 200, "audio/wav", wav())
            path == "/wallet.html" || path == "/play.html" ->
                reply(ex, 200, "text/html; charset=utf-8", "<html><body><h1>${path.drop(1)}</h1></body></html>".toByteArray())
            else -> json(ex, fail(404, "not found"), 404)
        }
    }

    /** A source for episode `no` on line `line`: plain WAV, behind the proxy, or HLS, by the line's kind. */
    private fun source(id: String, q: Map<String, String>): JSONObject {
        val vod = catalog.getJSONObject("vods").optJSONObject(id) ?: return fail(404, "内容不存在")
        val line = list(vod.getJSONArray("lines")).firstOrNull { it.optString("no") == q["line"] }
        val ep = list(vod.getJSONArray("episodes")).firstOrNull { it.optString("no") == q["no"] }
        if (line == null || ep == null) return fail(1, "无可用播放源")
        val media = "$id/${line.getInt("no")}/${ep.getInt("no")}"
        return when (line.optString("kind")) {
            "proxy" -> ok(JSONObject().put("proxySrc", "$base/media/$media.wav?token=$id").put("type", "wav"))
            "hls" -> ok(JSONObject().put("src", "$base/api/hls/$media.m3u8").put("type", "hls"))
            else -> ok(JSONObject().put("src", "$base/media/$media.wav").put("type", "wav"))
        }
    }

    private fun wallet(action: String, q: Map<String, String>): JSONObject {
        val w = users.getOrPut(q["uid"].orEmpty()) { Wallet(catalog.getJSONObject("seed")) }
        val now = System.currentTimeMillis()
        fun record(type: String, coins: Int) = w.transactions.add(0, JSONObject().put("type", type).put("coins", coins).put("at", now))
        return when (action) {
            "info" -> ok(JSONObject().put("coins", w.coins).put("balance", w.coins / 100.0)
                .put("totalWithdraw", w.withdraws.sumOf { it.getInt("amount") } / 100.0))
            "packages" -> ok(catalog.getJSONArray("packages"))
            "transactions" -> ok(JSONArray(w.transactions))
            "promo" -> ok(catalog.getJSONObject("promo"))
            "sign" -> if (w.lastSign == LocalDate.now()) ok(JSONObject().put("already", true).put("coins", w.coins)) else {
                val gained = catalog.getInt("signCoins")
                w.lastSign = LocalDate.now(); w.coins += gained; record("签到", gained)
                ok(JSONObject().put("gained", gained).put("coins", w.coins))
            }
            "recharge" -> {
                val pkg = list(catalog.getJSONArray("packages")).firstOrNull { it.getString("id") == q["pkg"] }
                    ?: return fail(1, "充值档位不存在")
                val oid = "o${++counter}"
                w.orders[oid] = pkg
                ok(JSONObject().put("oid", oid).put("qrText", "支付 ¥${pkg.getInt("price")} · 订单 $oid"))
            }
            "pay/confirm" -> {
                val pkg = w.orders[q["oid"]] ?: return fail(1, "订单不存在")
                if (!paid(q["oid"]!!)) return fail(402, "订单未支付")
                val coins = pkg.getInt("coins") + pkg.optInt("bonus")
                if (w.credited.add(q["oid"]!!)) { w.coins += coins; record("recharge", coins) }
                ok(JSONObject().put("coins", coins))
            }
            "ways" -> ok(JSONArray(w.ways))
            "way/save" -> {
                val wid = q["wid"].orEmpty()
                val way = if (wid.isBlank()) JSONObject().put("wid", "w${++counter}").also { w.ways.add(it) }
                    else w.ways.firstOrNull { it.getString("wid") == wid } ?: return fail(1, "到账方式不存在")
                for (k in listOf("type", "name", "account", "holder", "bank")) way.put(k, q[k].orEmpty())
                if (q["isDefault"] == "1") w.ways.forEach { it.put("isDefault", it === way) }
                else way.put("isDefault", way.optBoolean("isDefault"))
                ok(way)
            }
            "way/del" -> if (w.ways.removeIf { it.getString("wid") == q["wid"] }) ok(JSONObject()) else fail(1, "到账方式不存在")
            "withdraw" -> {
                val amount = q["amount"]?.toIntOrNull() ?: 0
                val fee = q["fee"]?.toIntOrNull() ?: 0
                val way = w.ways.firstOrNull { it.getString("wid") == q["wid"] }
                when {
                    amount <= 0 -> fail(1, "请输入提现数量")
                    amount > w.coins -> fail(1, "超出可提现余额")
                    way == null -> fail(1, "请先绑定到账方式")
                    w.pwd.isEmpty() -> fail(1, "请先设置支付密码")
                    else -> {
                        val tid = "t${++counter}"
                        val rec = JSONObject().put("tid", tid).put("amount", amount).put("fee", fee)
                            .put("cash", amount - fee).put("way", way.getString("name"))
                            .put("account", way.getString("account")).put("holder", way.getString("holder"))
                            .put("status", "pending").put("createdAt", now)
                            .put("steps", JSONArray()
                                .put(JSONObject().put("title", "提交申请").put("at", now).put("desc", "已提交"))
                                .put(JSONObject().put("title", "平台审核").put("desc", "审核中"))
                                .put(JSONObject().put("title", "到账").put("desc", "1-3 个工作日")))
                        w.coins -= amount; w.withdraws.add(0, rec); record("提现", -amount)
                        ok(JSONObject().put("tid", tid).put("record", rec))
                    }
                }
            }
            "withdraw/list" -> ok(page(w.withdraws, q))
            "withdraw/detail" -> w.withdraws.firstOrNull { it.getString("tid") == q["tid"] }?.let { ok(it) } ?: fail(1, "提现单不存在")
            "income/list" -> ok(page(list(w.income), q))
            "play/log" -> ok(page(list(w.playLog), q))
            "kefu" -> ok(w.kefu)
            "paypwd/state" -> ok(JSONObject().put("hasPwd", w.pwd.isNotEmpty()))
            "paypwd/set" -> if (q["pwd"].orEmpty().matches(Regex("\\d{4,6}"))) { w.pwd = q["pwd"]!!; ok(JSONObject()) }
                else fail(1, "支付密码需为 4-6 位数字")
            "paypwd/check" -> if (w.pwd.isEmpty()) fail(1, "未设置支付密码") else ok(JSONObject().put("pass", q["pwd"] == w.pwd))
            "phone/state" -> ok(JSONObject().put("hasPhone", w.phone.isNotEmpty()).put("mask", mask(w.phone)))
            "phone/send" -> ok(JSONObject().put("sent", true))
            "phone/bind" -> when {
                !q["phone"].orEmpty().matches(Regex("1\\d{10}")) -> fail(1, "请输入正确的手机号")
                !q["code"].orEmpty().matches(Regex("\\d{4}")) -> fail(1, "验证码错误")
                else -> { w.phone = q["phone"]!!; ok(JSONObject().put("mask", mask(w.phone))) }
            }
            else -> fail(404, "未知接口")
        }
    }

    private fun mask(phone: String) = if (phone.length == 11) phone.take(3) + "****" + phone.takeLast(4) else ""

    private fun page(all: List<JSONObject>, q: Map<String, String>): JSONArray {
        val size = q["size"]?.toIntOrNull() ?: 20
        val from = ((q["page"]?.toIntOrNull() ?: 1) - 1) * size
        return JSONArray(all.drop(from).take(size))
    }

    private fun list(a: JSONArray) = (0 until a.length()).map { a.getJSONObject(it) }
    private fun ok(data: Any) = JSONObject().put("code", 0).put("data", data)
    private fun fail(code: Int, msg: String) = JSONObject().put("code", code).put("msg", msg)

    private fun query(raw: String?): Map<String, String> = raw.orEmpty().split('&').filter { '=' in it }
        .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }

    private fun json(ex: HttpExchange, body: JSONObject, status: Int = 200) =
        reply(ex, status, "application/json; charset=utf-8", body.toString().toByteArray())

    private fun reply(ex: HttpExchange, status: Int, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    /** A one-colour 64×36 picture, the colour taken from the path. */
    private fun png(path: String): ByteArray {
        val img = BufferedImage(64, 36, BufferedImage.TYPE_INT_RGB)
        img.createGraphics().apply { color = Color(path.hashCode() or 0x404040); fillRect(0, 0, 64, 36); dispose() }
        return ByteArrayOutputStream().also { ImageIO.write(img, "png", it) }.toByteArray()
    }

    /** Two seconds of a 440 Hz tone: 8 kHz, 16-bit mono little-endian PCM. */
    private fun pcm(): ByteArray {
        val b = ByteBuffer.allocate(RATE * 2 * 2).order(ByteOrder.LITTLE_ENDIAN)
        for (i in 0 until RATE * 2) b.putShort((sin(2 * PI * 440 * i / RATE) * 8000).toInt().toShort())
        return b.array()
    }

    private fun wav(): ByteArray {
        val data = pcm()
        val b = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        b.put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVEfmt ".toByteArray())
        b.putInt(16).putShort(1).putShort(1).putInt(RATE).putInt(RATE * 2).putShort(2).putShort(16)
        b.put("data".toByteArray()).putInt(data.size)
        return b.array() + data
    }

    // Fragmented MP4 for HLS: one 'sowt' (16-bit little-endian PCM) track, one sample per PCM frame.
    private fun box(type: String, vararg parts: ByteArray): ByteArray {
        val body = parts.fold(ByteArray(0)) { a, p -> a + p }
        return int(8 + body.size) + type.toByteArray() + body
    }
    private fun full(type: String, flags: Int, vararg parts: ByteArray) = box(type, int(flags), *parts)
    private fun int(v: Int) = ByteBuffer.allocate(4).putInt(v).array()
    private fun short(v: Int) = ByteBuffer.allocate(2).putShort(v.toShort()).array()
    private fun zeros(n: Int) = ByteArray(n)

    private fun fmp4Init(): ByteArray {
        val matrix = int(0x10000) + zeros(12) + int(0x10000) + zeros(12) + int(0x40000000)
        val sowt = box("sowt", zeros(6), short(1), zeros(8), short(1), short(16), zeros(4), int(RATE shl 16))
        val stbl = box("stbl", full("stsd", 0, int(1), sowt), full("stts", 0, int(0)), full("stsc", 0, int(0)),
            full("stsz", 0, int(0), int(0)), full("stco", 0, int(0)))
        val minf = box("minf", full("smhd", 0, zeros(4)), box("dinf", full("dref", 0, int(1), full("url ", 1))), stbl)
        val mdia = box("mdia", full("mdhd", 0, zeros(8), int(RATE), int(0), short(0x55c4), short(0)),
            full("hdlr", 0, zeros(4), "soun".toByteArray(), zeros(12), "audio\u0000".toByteArray()), minf)
        val trak = box("trak", full("tkhd", 7, zeros(8), int(1), zeros(4), int(0), zeros(8), short(0), short(0),
            short(0x0100), short(0), matrix, int(0), int(0)), mdia)
        val mvhd = full("mvhd", 0, zeros(8), int(RATE), int(0), int(0x10000), short(0x0100), zeros(10), matrix, zeros(24), int(2))
        return box("ftyp", "iso6".toByteArray(), int(0), "iso6".toByteArray(), "mp41".toByteArray()) +
            box("moov", mvhd, trak, box("mvex", full("trex", 0, int(1), int(1), int(1), int(2), int(0))))
    }

    private fun fmp4Segment(): ByteArray {
        val data = pcm()
        val traf = { offset: Int -> box("traf", full("tfhd", 0x020000, int(1)), full("tfdt", 0, int(0)),
            full("trun", 0x000001, int(data.size / 2), int(offset))) }
        val moofSize = box("moof", full("mfhd", 0, int(1)), traf(0)).size
        return box("moof", full("mfhd", 0, int(1)), traf(moofSize + 8)) + box("mdat", data)
    }

    private companion object { const val RATE = 8000 }
}

fun main(args: Array<String>) {
    val server = ApiServer(args.firstOrNull()?.toInt() ?: 8080).start()
    println("stub server at ${server.base}")
}
