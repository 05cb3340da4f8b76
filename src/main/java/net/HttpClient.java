/*
 * Builds the shared OkHttp client that client() and newCall hand out, and keeps it in
 * ProxyState.client until that field is set to null. Each build reads the saved proxy and the
 * chosen DoH server, and stores the proxy URL, the Proxy and any authenticator in ProxyState as it
 * goes.
 */
package net;

import android.net.Uri;
import android.text.TextUtils;

import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import app.util.AndroidUtils;
import dns.DohServer;
import manager.PlaybackManager;
import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.dnsoverhttps.DnsOverHttps;
import proxy.ProxyPrefs;
import state.ProxyState;
import store.CacheStore;

public class HttpClient {
    public static Call newCall(String url) {
        return client().newCall(new Request.Builder().url(url).build());
    }

    /**
     * The client for the current proxy and DoH server, built again once ProxyState.client is reset.
     */
    public static synchronized OkHttpClient client() {
        // A changed proxy or DoH choice takes effect only after ProxyState.client is nulled,
        // because until then the cached client is returned.
        if (ProxyState.client != null) return ProxyState.client;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        String proxy = ProxyState.session = ProxyPrefs.Holder.INSTANCE.getProxy();
        if (!TextUtils.isEmpty(proxy)) {
            Uri uri = Uri.parse(proxy);
            // A scheme starting with "socks" gives a SOCKS proxy; any other, such as "http", gives
            // an HTTP proxy.
            Proxy.Type type = uri.getScheme().startsWith("socks") ? Proxy.Type.SOCKS : Proxy.Type.HTTP;
            builder.proxy(ProxyState.address = new Proxy(type, new InetSocketAddress(uri.getHost(), uri.getPort())));
            if (uri.getUserInfo() != null) {
                // A 407 is answered once with the proxy's user info.
                builder.proxyAuthenticator(ProxyState.auth = (route, response) -> response.request().header("Proxy-Authorization") != null ? null
                        : response.request().newBuilder().header("Proxy-Authorization", AndroidUtils.basicAuthHeader(uri)).build());
            }
        }
        List<DohServer> dohList = PlaybackManager.Holder.INSTANCE.getDohList();
        int index = dohList.indexOf(DohServer.fromName(CacheStore.get("doh")));
        // Index 0 and a stored name that is not in the list (-1) both keep OkHttp's system DNS;
        // only a later entry turns on DNS over HTTPS.
        if (index > 0) {
            // The DoH client is built from the same builder, so its lookups also go through the
            // proxy.
            builder.dns(new DnsOverHttps.Builder().client(builder.build()).url(HttpUrl.get(dohList.get(index).getUrl())).build());
        }
        return ProxyState.client = builder.build();
    }
}
