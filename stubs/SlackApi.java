// A stand-in for the Slack Web API, for the tests and for tries on this machine: it serves
// channels, groups and im .list and .history, computed from a workspace file (tab-separated lines:
// token, page size, chats and messages, as in src/test/resources/workspace.tsv).
// Start it with: java stubs/SlackApi.java PORT WORKSPACE-FILE
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class SlackApi
{
    public static void main(String[] args) throws IOException
    {
        List<String[]> workspace = new ArrayList<>();
        for (String line : Files.readAllLines(Path.of(args[1])))
            if (!line.isEmpty() && !line.startsWith("#"))
                workspace.add(line.split("\t", -1));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", exchange -> {
            Map<String, String> params = new HashMap<>();
            String query = exchange.getRequestURI().getRawQuery();
            for (String param : query == null ? new String[0] : query.split("&"))
            {
                String[] pair = param.split("=", 2);
                params.put(pair[0], URLDecoder.decode(pair.length > 1 ? pair[1] : "", StandardCharsets.UTF_8));
            }
            String path = exchange.getRequestURI().getPath();
            String[] method = path.substring(path.lastIndexOf('/') + 1).split("\\.");
            byte[] body = answer(workspace, method[0], method[1], params).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    static String answer(List<String[]> workspace, String kind, String call, Map<String, String> params)
    {
        if (!setting(workspace, "token").equals(params.get("token")))
            return "{\"ok\":false,\"error\":\"invalid_auth\"}";
        StringJoiner items = new StringJoiner(",");
        // Any call other than list is answered as history, unlike Slack, which answers an unknown
        // method with ok false.
        if (call.equals("list"))
        {
            for (String[] chat : workspace)
                if (chat[0].equals("chat") && chat[1].equals(kind))
                    items.add("{\"id\":" + quote(chat[2]) + ",\"" + (kind.equals("im") ? "user" : "name") + "\":" + quote(chat[3]) + "}");
            return "{\"ok\":true,\"" + (kind.equals("im") ? "ims" : kind) + "\":[" + items + "]}";
        }
        // history: the chat's messages strictly between latest and oldest, newest first.
        List<String[]> kept = new ArrayList<>();
        for (String[] message : workspace)
            if (message[0].equals("msg") && message[1].equals(params.get("channel"))
                && (!params.containsKey("latest") || new BigDecimal(message[2]).compareTo(new BigDecimal(params.get("latest"))) < 0)
                && (!params.containsKey("oldest") || new BigDecimal(message[2]).compareTo(new BigDecimal(params.get("oldest"))) > 0))
                kept.add(message);
        kept.sort(Comparator.comparing((String[] message) -> new BigDecimal(message[2])).reversed());
        // The page is capped at the workspace's page setting even when count asks for more, unlike
        // Slack, which returns up to count messages per call.
        int size = Math.min(Integer.parseInt(params.getOrDefault("count", "100")), Integer.parseInt(setting(workspace, "page")));
        for (String[] message : kept.subList(0, Math.min(size, kept.size())))
            items.add("{\"ts\":" + quote(message[2]) + ",\"user\":" + quote(message[3]) + ",\"text\":" + quote(message[5])
                + (message[4].isEmpty() ? "" : ",\"subtype\":" + quote(message[4])) + "}");
        return "{\"ok\":true,\"messages\":[" + items + "],\"has_more\":" + (kept.size() > size) + "}";
    }

    static String setting(List<String[]> workspace, String name)
    {
        for (String[] line : workspace)
            if (line[0].equals(name))
                return line[1];
        return null;
    }

    static String quote(String text)
    {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray())
            quoted.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return quoted.append('"').toString();
    }
}
