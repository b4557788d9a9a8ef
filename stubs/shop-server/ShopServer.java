// Stand-in for the shop's servers: the app's hosts cannot be reached here, so with the system
// property shop.server pointing at this program (e.g. -Dshop.server=http://localhost:8080) the app
// sends https://HOST/PATH?Q to http://localhost:8080/HOST/PATH?Q and this answers it with the file
// DATA_DIR/HOST/PATH.json (404 where there is none), printing each request with its body.
// Run: java stubs/shop-server/ShopServer.java PORT DATA_DIR
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ShopServer {
    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java ShopServer.java PORT DATA_DIR");
            System.exit(2);
        }
        int port = Integer.parseInt(args[0]);
        Path data = Paths.get(args[1]).toAbsolutePath().normalize();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> handle(exchange, data));
        server.start();
        System.out.println("shop stand-in on http://localhost:" + port + "/ serving " + data);
    }

    private static void handle(HttpExchange exchange, Path data) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        System.out.println(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query)
                + (body.isEmpty() ? "" : "\n  body: " + body));
        Path file = data.resolve(path.replaceFirst("^/+", "") + ".json").normalize();
        byte[] answer;
        int status;
        if (file.startsWith(data) && Files.isRegularFile(file)) {
            answer = Files.readAllBytes(file);
            status = 200;
        } else {
            answer = ("{\"code\":404,\"msg\":\"no file for " + path + "\"}").getBytes(StandardCharsets.UTF_8);
            status = 404;
        }
        System.out.println("  -> " + status);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, answer.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(answer);
        }
    }
}
