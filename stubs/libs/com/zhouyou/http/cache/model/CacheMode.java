// Stand-in for RxEasyHttp (com.zhouyou.http): how a request uses the response cache.
package com.zhouyou.http.cache.model;

public enum CacheMode {
    /** Network only; nothing is read from or written to the cache. */
    NO_CACHE,
    /** Network only; a successful result is written to the cache. */
    ONLYREMOTE,
    /** A cached result first (when there is one), then the network result, which is cached. */
    CACHEANDREMOTE,
    /** As CACHEANDREMOTE, but the network result is skipped when it equals the cached one. */
    CACHEANDREMOTEDISTINCT
}
