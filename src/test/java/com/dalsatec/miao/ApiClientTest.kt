/*
 * Checks how ApiClient turns replies into Result values: a nonzero business code in the body or an
 * HTTP error status becomes a failure, a body with no code counts as success, and query maps are
 * encoded with empty values dropped. Each call goes through reply, which idles the main looper
 * until the callback has fired.
 */
package com.dalsatec.miao

import com.dalsatec.miao.core.net.ApiClient
import com.dalsatec.miao.core.net.ApiException
import java.io.IOException
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class ApiClientTest : AppTest() {
    /**
     * The raw flag picks getRaw, which hands back the whole body, over get, which hands back only
     * its data part.
     */
    private fun get(raw: Boolean, path: String, query: Map<String, String> = emptyMap()): Result<JSONObject> =
        reply { cb -> if (raw) ApiClient.getRaw(path, query, cb) else ApiClient.get(path, query, cb) }

    @Test
    fun businessCodesAndHttpErrorsBecomeFailures() {
        val refused = get(false, "/api/wallet/withdraw/detail", mapOf("uid" to "u1", "tid" to "none")).exceptionOrNull()
        assertTrue(refused is ApiException)
        assertEquals(1, (refused as ApiException).code)
        assertEquals("提现单不存在", refused.businessMsg)
        assertEquals("HTTP 404", get(true, "/api/mobile/detail/999").exceptionOrNull()!!.message)
        assertEquals("HTTP 404", get(false, "/api/mobile/detail/999").exceptionOrNull()!!.message)
        // No code counts as success: get gives the missing data as {}, getRaw the whole body.
        assertEquals(0, get(false, "/app-config.json").getOrThrow().length())
        assertEquals(server.base, get(true, "/app-config.json").getOrThrow().getString("host"))
        // With the server stopped, the failure is an IOException rather than an ApiException.
        offline { assertTrue(get(false, "/api/mobile/home").exceptionOrNull() is IOException) }
    }

    @Test
    fun queryValuesAreEncodedAndEmptyOnesDropped() {
        val way = get(true, "/api/wallet/way/save", linkedMapOf("uid" to "u2", "wid" to "", "name" to "A&B c=d", "bank" to "")).getOrThrow()
        assertEquals("A&B c=d", way.getJSONObject("data").getString("name"))
        assertEquals("http://other.example/x", ApiClient.url("http://other.example/x"))
        assertEquals("${server.base}/m/detail/1", ApiClient.url("/m/detail/1"))
    }
}
