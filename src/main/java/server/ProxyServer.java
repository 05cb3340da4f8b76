package server;

/**
 * A local proxy server for playback. This program holds no player that starts one, so there is
 * nothing for stop to close.
 */
public class ProxyServer {
    public void stop() {
    }
}
