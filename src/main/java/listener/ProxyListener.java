package listener;

public interface ProxyListener {
    void onProxySet(String input);
}
