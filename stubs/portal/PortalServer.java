package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the campus Wi-Fi portal, which can't be had. On 127.0.0.1 it answers the
 * connectivity check (/generate_204) with its login page while this machine is not logged on, and
 * with 204 after; its login (/eportal/InterFace.do?method=login) checks userId and password against
 * the accounts it was given and queryString against the ones its page issued.
 */
public class PortalServer {
    private final Map<String, String> accounts;
    private final Set<String> issued = new HashSet<>();
    private boolean loggedOn;
    private HttpServer server;

    public PortalServer(Map<String, String> accounts) {
        this.accounts = accounts;
    }

    /** Arguments: the port, then accounts as id:password. */
    public static void main(String[] args) throws IOException {
        Map<String, String> accounts = new HashMap<>();
        for (int i = 1; i < args.length; i++) {
            String[] pair = args[i].split(":", 2);
            accounts.put(pair[0], pair[1]);
        }
        PortalServer portal = new PortalServer(accounts);
        portal.start(Integer.parseInt(args[0]));
        System.out.println("portal on " + portal.url());
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/generate_204", this::check);
        server.createContext("/eportal/InterFace.do", this::login);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private synchronized void check(HttpExchange exchange) throws IOException {
        if (loggedOn) {
            exchange.sendResponseHeaders(204, -1);
            exchange.close();
            return;
        }
        String query = "wlanuserip=127.0.0.1&nasip=127.0.0.1&t=" + UUID.randomUUID();
        issued.add(query);
        send(exchange, "text/html", "<script>top.self.location.href='" + url() + "eportal/index.jsp?" + query
                + "'</script>");
    }

    private synchronized void login(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        try (InputStream in = exchange.getRequestBody()) {
            for (String pair : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                if (kv.length == 2) {
                    form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
                }
            }
        }
        String password = accounts.get(form.get("userId"));
        boolean ok = password != null && password.equals(form.get("password")) && issued.contains(form.get("queryString"));
        if (ok) {
            loggedOn = true;
        }
        send(exchange, "application/json", ok
                ? "{\"result\":\"success\",\"message\":\"\",\"userIndex\":\"" + UUID.randomUUID() + "\"}"
                : "{\"result\":\"fail\",\"message\":\"wrong account, password or query string\"}");
    }

    private static void send(HttpExchange exchange, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
