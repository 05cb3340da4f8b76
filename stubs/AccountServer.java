// A plain stand-in for the account server (a sign-in service that cannot be had here). It answers
// GET /api/user/info from the users file beside it by the "token" header: code 1 with the user's
// info, code 401 for an unknown or missing token, with the real current time as serverTime.
// Start: java stubs/AccountServer.java [port] [users file]
package stubs;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public class AccountServer {
    public static HttpServer start(int port, Path users) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/user/info", exchange -> {
            String token = exchange.getRequestHeaders().getFirst("token");
            long now = System.currentTimeMillis() / 1000;
            String body = "{\"code\":401,\"serverTime\":\"" + now + "\"}";
            // A line: token, nickName, avatar, registerTime, vipEndTime (seconds), tab separated.
            for (String line : Files.readAllLines(users, StandardCharsets.UTF_8)) {
                String[] f = line.split("\t");
                if (f.length == 5 && f[0].equals(token)) {
                    body = String.format("{\"code\":1,\"serverTime\":\"%d\",\"data\":{\"info\":{\"nickName\":\"%s\",\"avatar\":\"%s\",\"registerTime\":%s,\"vipEndTime\":%s}}}", now, f[1], f[2], f[3], f[4]);
                }
            }
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090, Path.of(args.length > 1 ? args[1] : "stubs/users.tsv"));
        System.out.println("account server on http://127.0.0.1:" + server.getAddress().getPort());
    }
}
