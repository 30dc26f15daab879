/*
 * Stand-in for RxHttp's cache modes (see rxhttp/RxHttpPlugins.java).
 */
package rxhttp.wrapper.cahce;

public enum CacheMode {
    /** Ask the network; read the cache only when the request fails. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
