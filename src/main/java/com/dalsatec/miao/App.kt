/*
 * Sets up process-wide singletons at startup in a fixed order: MMKV is initialized before a store
 * is opened and handed to Kv, then ApiClient begins its background host lookup and Perf starts
 * timing. It also acts as Coil's ImageLoaderFactory, building the image loader with its own OkHttp
 * client.
 */
package com.dalsatec.miao

import android.app.Application
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.util.DebugLogger
import com.dalsatec.miao.core.cache.Kv
import com.dalsatec.miao.core.net.ApiClient
import com.dalsatec.miao.core.util.Perf
import com.tencent.mmkv.MMKV
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Protocol

class App : Application(), ImageLoaderFactory {
    override fun onCreate() {
        super.onCreate()
        // Assigned first so App.instance is readable by anything the later steps call.
        instance = this
        MMKV.initialize(this)
        // 拿不到默认实例时退回到按 ID 打开
        val store: MMKV = MMKV.defaultMMKV()
            ?: MMKV.mmkvWithID("nfgo")
        Kv.init(store)
        ApiClient.init()   // 异步拉 app-config.json 切 host
        Perf.startClock()
        Perf.mark("app.onCreate")
    }

    /** Coil 全局配置:强制 HTTP/1.1 + 更宽超时 + 关 crossfade */
    override fun newImageLoader(): ImageLoader {
        // Image requests go through this client, not ApiClient.http, so these timeouts apply to
        // them instead.
        val http = OkHttpClient.Builder()
            .protocols(listOf(Protocol.HTTP_1_1))
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
        return ImageLoader.Builder(this)
            .okHttpClient(http)
            .crossfade(false)
            .logger(DebugLogger())
            .build()
    }

    companion object {
        lateinit var instance: App
            private set
    }
}
