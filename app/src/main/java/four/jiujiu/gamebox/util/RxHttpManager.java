/*
 * Configures the app-wide RxHttp stack at startup. It builds an OkHttp client with file-backed
 * cookies under the external cache dir and 10-second timeouts, installs it, and enables debug
 * logging. It also sets a 100000-byte disk cache that is read only when the network request fails.
 * simpleClient is a separate default client with none of these settings.
 */
package four.jiujiu.gamebox.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cahce.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class RxHttpManager {

    public static OkHttpClient simpleClient = new OkHttpClient.Builder().build();

    /**
     * Call once with the Application before issuing RxHttp requests, so that they use this client,
     * cookie store and cache.
     */
    public static void init(Application context) {
        File cookieStore = new File(context.getExternalCacheDir(), "RxHttpCookie");

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                //Cookie本地持久化
                .cookieJar(new CookieStore(cookieStore))
                //设置超时
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();

        //初始化
        RxHttp.init(okHttpClient);

        //开启调试模式，控制台打印请求信息和异常信息
        RxHttp.setDebug(true, true);

        //设置磁盘缓存，缓存到getExternalCacheDir()下的RxHttpCache
        RxHttpPlugins.setCache(new File( context.getExternalCacheDir(), "RxHttpCache"), 100000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        //排除缓存
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
