package proxy;

import prefs.SettingPrefs;

// The proxy that HttpClient builds its client from.
public class ProxyPrefs {
    public static class Holder {
        public static final ProxyPrefs INSTANCE = new ProxyPrefs();
    }

    private volatile String proxy = SettingPrefs.getProxy();

    public String getProxy() {
        return proxy;
    }

    public void setProxy(String proxy) {
        this.proxy = proxy;
    }
}
