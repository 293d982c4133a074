package apistub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

/**
 * Stand-in for the app's API server (its real backend can't be had): a plain JDK HTTP server on
 * localhost, one listener per port given, holding its user, payment codes and bank cards in memory.
 * /config answers the comma-separated list of the hosts it serves; the other calls answer
 * {"code":1,"msg":...,"data":...}, code 0 for a refusal.
 * Run: java stubs/server/apistub/ApiServer.java 18080 18081
 */
public class ApiServer {
    public final Map<String, String> user = form("user=zhangsan&loginpwd=123456&zjpwd=111111");
    public final Map<String, Map<String, String>> codes = new TreeMap<>(), cards = new TreeMap<>();
    /** What /config answers; a test may point it elsewhere. */
    public String hosts = "";
    /** The last SMS code sent; getSms prints it, standing in for the SMS gateway. */
    public String lastCode;
    private final List<HttpServer> servers = new ArrayList<>();
    private final Random random = new Random();

    public ApiServer(int... ports) throws IOException {
        for (String code : new String[]{
                "id=1&qrcode_type=2&qrcode_link=wxp://f2f0Ab12Cd&qrcodename=wx_zs01&qrcodenick=小张&qrcodetruename=张三&limitamount=1000&todaymoney=350&is_enable=1&is_lock=0&isbigsmall=3",
                "id=2&qrcode_type=3&qrcode_link=https://qr.alipay.com/fkx01234&qrcodename=zs@example.com&qrcodenick=张三丰&qrcodetruename=张三&limitamount=0&todaymoney=80&is_enable=1&is_lock=1&isbigsmall=2",
                "id=3&qrcode_type=6&qrcode_link=dcep://pay/778899&qrcodename=6222000011112222&qrcodenick=数币&qrcodetruename=李四&limitamount=500&todaymoney=0&is_enable=0&is_lock=1&isbigsmall=1"}) {
            Map<String, String> record = form(code);
            codes.put(record.get("id"), record);
        }
        for (String card : new String[]{"id=7&limitamount=2000&isbigsmall=1", "id=8&limitamount=0&isbigsmall=3"}) {
            Map<String, String> record = form(card);
            cards.put(record.get("id"), record);
        }
        for (int port : ports) {
            HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
            server.createContext("/", this::handle);
            server.start();
            servers.add(server);
            hosts += (hosts.isEmpty() ? "" : ",") + "http://localhost:" + port + "/";
        }
    }

    public static void main(String[] args) throws IOException {
        int[] ports = new int[args.length];
        for (int i = 0; i < args.length; i++) ports[i] = Integer.parseInt(args[i]);
        System.out.println("API stand-in serving " + new ApiServer(ports).hosts);
    }

    public void stop() {
        for (HttpServer server : servers) server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Map<String, String> f = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        String reply = switch (exchange.getRequestURI().getPath()) {
            case "/config" -> hosts;
            case "/selectmyip" -> ok(exchange.getRemoteAddress().getAddress().getHostAddress());
            case "/getSms" -> {
                lastCode = String.format("%06d", random.nextInt(1000000));
                System.out.println("SMS code for " + user.get("user") + ": " + lastCode);
                yield ok("");
            }
            case "/changeZjPwd2" -> {
                if (!user.get("loginpwd").equals(f.get("loginpwd"))) yield fail("登录密码错误");
                if (lastCode == null || !lastCode.equals(f.get("code"))) yield fail("验证码错误");
                user.put("zjpwd", f.get("pwd"));
                yield ok("");
            }
            case "/delCode" -> codes.remove(f.get("id")) == null ? fail("收款码不存在") : ok("");
            case "/openOrclose" -> update(codes, f, "is_lock");
            case "/editCode" -> update(codes, f, "limitamount", "isbigsmall");
            case "/editBankCard" -> update(cards, f, "limitamount", "isbigsmall");
            default -> fail("未知接口");
        };
        byte[] body = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String update(Map<String, Map<String, String>> records, Map<String, String> f, String... keys) {
        Map<String, String> record = records.get(f.get("id"));
        if (record == null) return fail("记录不存在");
        for (String key : keys) record.put(key, f.get(key));
        return ok("");
    }

    private static String ok(String data) {
        return "{\"code\":1,\"msg\":\"成功\",\"data\":\"" + data + "\"}";
    }

    private static String fail(String msg) {
        return "{\"code\":0,\"msg\":\"" + msg + "\"}";
    }

    /** Reads a form body or query string such as "id=1&limitamount=500". */
    private static Map<String, String> form(String text) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) fields.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return fields;
    }
}
