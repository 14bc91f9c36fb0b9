package com.app.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for the app's server: answers from its fields; unpaid unless a caller sets serviceStatus. */
public class AppServer {

    public volatile int isLotSign, isLotTelephoneBill, isLotEntrance, agencyStatus, serviceStatus;
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;

    public AppServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/config/getConfigInfo", exchange -> reply(exchange, String.format(
                "{\"otherCfg\":{\"isLotSign\":%d,\"isLotTelephoneBill\":%d,\"isLotEntrance\":%d}}",
                isLotSign, isLotTelephoneBill, isLotEntrance)));
        server.createContext("/pay/isHaveAgency", exchange -> reply(exchange, "{\"status\":" + agencyStatus + "}"));
        server.createContext("/pay/isHaveService", exchange -> reply(exchange, "{\"status\":" + serviceStatus + "}"));
        server.start();
    }

    private void reply(HttpExchange exchange, String json) throws IOException {
        requests.add(exchange.getRequestURI().getPath());
        byte[] body = json.getBytes("UTF-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public void stop() {
        server.stop(0);
    }
}
