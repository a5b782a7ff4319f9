/*
 * Stand-in for the SpeedChecker SDK's backend (which can't be had here): a small HTTP speed-test
 * server for SpeedcheckerSDK's stand-in. GET /ping answers at once, GET /download?bytes=N sends N
 * bytes, POST /upload reads the whole body and answers with its length.
 * Run it alone with: java stubs/com/speedchecker/android/sdk/SpeedTestServer.java [port]
 */
package com.speedchecker.android.sdk;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Random;
import java.util.concurrent.Executors;

public final class SpeedTestServer {
    private SpeedTestServer() {}

    /** Starts the server on host:port (port 0 picks a free one); its address is server.getAddress(). */
    public static HttpServer start(String host, int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(host, port), 0);
        server.createContext("/ping", ex -> reply(ex, new byte[0]));
        server.createContext("/download", ex -> {
            long bytes = Long.parseLong(ex.getRequestURI().getQuery().replaceAll(".*bytes=(\\d+).*", "$1"));
            byte[] chunk = new byte[64 * 1024];
            new Random().nextBytes(chunk);
            ex.sendResponseHeaders(200, bytes);
            try (OutputStream out = ex.getResponseBody()) {
                for (long left = bytes; left > 0; left -= chunk.length) out.write(chunk, 0, (int) Math.min(chunk.length, left));
            }
        });
        server.createContext("/upload", ex -> {
            long read = ex.getRequestBody().transferTo(OutputStream.nullOutputStream());
            reply(ex, Long.toString(read).getBytes(StandardCharsets.UTF_8));
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        return server;
    }

    private static void reply(HttpExchange ex, byte[] body) throws IOException {
        ex.getRequestBody().transferTo(OutputStream.nullOutputStream());
        ex.sendResponseHeaders(200, body.length == 0 ? -1 : body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8085;
        start("127.0.0.1", port);
        System.out.println("speed-test server on http://127.0.0.1:" + port + "/");
    }
}
