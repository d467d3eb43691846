package maccms;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for a MacCMS source server (the XML API the app's MacSearchDecoder / MacDetailDecoder read).
 * Serves, on loopback, from a data file of {@code <video>} blocks (videos.xml beside this file):
 * {@code ?ac=list&wd=KEY&pg=N} the videos whose name holds KEY, PAGE_SIZE a page, and
 * {@code ?ac=videolist&ids=ID} that video with its play lists. Any path answers.
 * Settings (system property, else env var): maccms.port / MACCMS_PORT (default 8899, 0 = any free port),
 * maccms.data / MACCMS_DATA (default stubs/maccms/videos.xml), maccms.charset / MACCMS_CHARSET (default utf-8).
 */
public final class MacCmsServer {
    public static final int PAGE_SIZE = 10;
    private static final Pattern VIDEO = Pattern.compile("<video>[\\s\\S]*?</video>");
    private static final Pattern NAME = Pattern.compile("<name><!\\[CDATA\\[([\\s\\S]*?)]]></name>");
    private static final Pattern ID = Pattern.compile("<id>([\\s\\S]*?)</id>");
    private static final String[] LIST_TAGS = {"last", "id", "tid", "name", "type", "dt", "note"};

    private final List<String> videos = new ArrayList<>();
    private final String charset;
    private final HttpServer server;

    public MacCmsServer(int port, String dataFile, String charset) throws IOException {
        this.charset = charset;
        Matcher m = VIDEO.matcher(new String(Files.readAllBytes(Paths.get(dataFile)), "utf-8"));
        while (m.find()) {
            videos.add(m.group());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public MacCmsServer start() {
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The api address a MacModel should hold to reach this server. */
    public String getApi() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/api.php/provide/vod/at/xml/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        List<String> hits = new ArrayList<>();
        int page = 1;
        // Only ac, wd and pg are read; MacCMS itself also filters the list by t (type id) and h
        // (hours since update), which this stub ignores.
        if ("list".equals(query.get("ac"))) {
            String key = query.containsKey("wd") ? query.get("wd") : "";
            for (String video : videos) {
                if (first(NAME, video).contains(key)) {
                    hits.add(listItem(video));
                }
            }
            try {
                page = Math.max(1, Integer.parseInt(query.get("pg")));
            } catch (NumberFormatException e) {
                page = 1;
            }
        } else if ("videolist".equals(query.get("ac"))) {
            for (String video : videos) {
                // ids must equal one video's id exactly; MacCMS itself also takes a
                // comma-separated list of ids, and such a list matches nothing here.
                if (first(ID, video).equals(query.get("ids"))) {
                    hits.add(video);
                }
            }
        }
        int pageCount = (hits.size() + PAGE_SIZE - 1) / PAGE_SIZE;
        StringBuilder body = new StringBuilder("<?xml version=\"1.0\" encoding=\"").append(charset)
                .append("\"?><rss version=\"5.1\"><list page=\"").append(page).append("\" pagecount=\"")
                .append(pageCount).append("\" pagesize=\"").append(PAGE_SIZE).append("\" recordcount=\"")
                .append(hits.size()).append("\">");
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(hits.size(), page * PAGE_SIZE); i++) {
            body.append(hits.get(i));
        }
        byte[] bytes = body.append("</list></rss>").toString().getBytes(charset);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=" + charset);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, String> parseQuery(String raw) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), charset));
                }
            }
        }
        return query;
    }

    /** The list answer carries only these tags of a video. */
    private static String listItem(String video) {
        StringBuilder item = new StringBuilder("<video>");
        for (String tag : LIST_TAGS) {
            Matcher m = Pattern.compile("<" + tag + ">[\\s\\S]*?</" + tag + ">").matcher(video);
            if (m.find()) {
                item.append(m.group());
            }
        }
        return item.append("</video>").toString();
    }

    private static String first(Pattern pattern, String text) {
        Matcher m = pattern.matcher(text);
        return m.find() ? m.group(1) : "";
    }

    private static String setting(String property, String env, String fallback) {
        String value = System.getProperty(property, System.getenv(env));
        return value != null ? value : fallback;
    }

    public static void main(String[] args) throws IOException {
        MacCmsServer server = new MacCmsServer(Integer.parseInt(setting("maccms.port", "MACCMS_PORT", "8899")),
                setting("maccms.data", "MACCMS_DATA", "stubs/maccms/videos.xml"),
                setting("maccms.charset", "MACCMS_CHARSET", "utf-8")).start();
        System.out.println("MacCMS stand-in: " + server.getApi());
    }
}
