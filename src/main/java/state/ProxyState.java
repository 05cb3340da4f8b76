package state;

import java.net.Proxy;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import server.ProxyServer;

/**
 * What HttpClient built from the proxy setting. Null fields are built again on the next request.
 */
public class ProxyState {
    public static Proxy address;

    public static Authenticator auth;

    public static OkHttpClient client;

    // The proxy URL that the fields were built from.
    public static String session;

    public static ProxyServer server;
}
