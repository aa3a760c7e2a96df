/*
 * Stand-in for the app's config and static servers, which can't be had here: serves the files
 * below a folder (stubs/files) by request path on 127.0.0.1, 404 for the rest, and points the
 * JVM's http.proxyHost/http.proxyPort at itself so that the app's fixed URLs reach it.
 */
package videoapp;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class ConfigServer {

    public static HttpServer start(final File root) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                File file = new File(root, exchange.getRequestURI().getPath());
                if (file.isFile()) {
                    byte[] body = Files.readAllBytes(file.toPath());
                    exchange.sendResponseHeaders(200, body.length);
                    exchange.getResponseBody().write(body);
                } else {
                    exchange.sendResponseHeaders(404, -1);
                }
                exchange.close();
            }
        });
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }
}
