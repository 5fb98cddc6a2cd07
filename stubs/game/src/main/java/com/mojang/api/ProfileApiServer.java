// Stand-in for Mojang's profile API: GET <path><name> answers the profile of a valid name, its id
// computed from the name, and 404 for any other.
package com.mojang.api;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

public final class ProfileApiServer {
    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] body = new byte[0];
            if (name.matches("\\w{3,16}")) {
                // The id is a name-based UUID of the lower-cased name, so a name gets the same id
                // whatever its case; Mojang's service returns the account's own id.
                String id = UUID.nameUUIDFromBytes(name.toLowerCase().getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
                body = ("{\"id\": \"" + id + "\", \"name\": \"" + name + "\"}").getBytes(StandardCharsets.UTF_8);
            }
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }
}
