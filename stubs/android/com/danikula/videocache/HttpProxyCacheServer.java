package com.danikula.videocache;

import android.content.Context;

/**
 * Stand-in for the video cache proxy (AndroidVideoCache), which no registry here serves. The app
 * only registers videos with it and plays the original URL, so this proxy caches nothing and
 * hands the URL back unchanged.
 */
public class HttpProxyCacheServer {

    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
