// Stand-in for the game's server, which can't be had here: the eight POST paths of ApiConfig.Paths, data in memory.
package com.evnevel.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * A small HTTP server on 127.0.0.1 answering the app's API under {@link #baseUrl()} with the JSON its
 * response classes read; users are keyed by the device_id header and their photos are served back.
 */
public final class GameServer {

    private static final String API = "/api/v2/mapi/";
    private static final String PHOTOS = "/photos/";

    private final HttpServer http;
    private final String root;
    private final String latestVersion;
    private final boolean forceUpdate;
    private final Gson gson = new Gson();
    private final Map<String, Map<String, Object>> users = new HashMap<>();
    private final Map<String, Game> games = new HashMap<>();
    private final Map<String, byte[]> photos = new HashMap<>();
    private int lastId;

    private static final class Game {
        String numbers = "";
        final List<String> tickets = new ArrayList<>();
    }

    private GameServer(int port, String latestVersion, boolean forceUpdate) throws IOException {
        this.latestVersion = latestVersion;
        this.forceUpdate = forceUpdate;
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext(API, this::api);
        http.createContext(PHOTOS, this::photo);
        http.start();
        root = "http://127.0.0.1:" + http.getAddress().getPort();
    }

    /** Starts a server on a free port; a user whose app version is below latestVersion is told to update. */
    public static GameServer start(String latestVersion, boolean forceUpdate) throws IOException {
        return new GameServer(0, latestVersion, forceUpdate);
    }

    /** The URL the app's RestClient takes as its base, ending in "/". */
    public String baseUrl() {
        return root + API;
    }

    public void stop() {
        http.stop(0);
    }

    /** Arguments: port, latest app version, and "true" to force the update. */
    public static void main(String[] args) throws IOException {
        GameServer server = new GameServer(Integer.parseInt(args[0]), args[1],
                args.length > 2 && Boolean.parseBoolean(args[2]));
        System.out.println(server.baseUrl());
    }

    private void api(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(API.length());
        byte[] body = readAll(ex.getRequestBody());
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        Map<String, String> form = new HashMap<>();
        Map<String, byte[]> files = new HashMap<>();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), form, files);
        } else {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq >= 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                            URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        String device = String.valueOf(ex.getRequestHeaders().getFirst("device_id"));
        Map<String, Object> user = users.get(device);
        Map<String, Object> data = new LinkedHashMap<>();
        Game game = games.get(form.get("game_id"));
        switch (path) {
            case "check_existing_user":
                reply(ex, user == null ? 404 : 200, user == null ? "No user for this device" : "User found", user);
                return;
            case "create_new_user":
            case "edit_user":
                if (user == null && path.equals("edit_user")) {
                    reply(ex, 404, "No user for this device", null);
                    return;
                }
                if (user == null) {
                    user = new LinkedHashMap<>();
                    user.put("id", String.valueOf(++lastId));
                    user.put("photo", "");
                    users.put(device, user);
                }
                user.put("name", form.get("name"));
                byte[] photo = files.get("photo");
                if (photo != null && photo.length > 0) {
                    String key = String.valueOf(++lastId);
                    photos.put(key, photo);
                    user.put("photo", root + PHOTOS + key);
                }
                reply(ex, 200, path.equals("edit_user") ? "Profile updated" : "User created", user);
                return;
            case "check_app_version":
                boolean latest = compareVersions(form.getOrDefault("user_app_version", ""), latestVersion) >= 0;
                data.put("user_app_latest", String.valueOf(latest));
                data.put("current_app_version", latestVersion);
                data.put("massege", latest ? "The app is up to date"
                        : "Version " + latestVersion + " is out; please update the app");
                data.put("force_update_version", String.valueOf(forceUpdate));
                reply(ex, 200, "Version checked", data);
                return;
            case "save_game":
                String gameId = String.valueOf(++lastId);
                games.put(gameId, new Game());
                List<Map<String, Object>> prices = new ArrayList<>();
                for (Object price : gson.fromJson(form.get("game_prices"), List.class)) {
                    Map<String, Object> saved = new LinkedHashMap<>();
                    saved.put("id", String.valueOf(++lastId));
                    saved.putAll((Map<String, Object>) price);
                    prices.add(saved);
                }
                data.put("game_id", gameId);
                data.put("price_list", prices);
                reply(ex, 200, "Game " + form.get("game_name") + " saved", data);
                return;
            case "save_game_numbers":
                if (game == null) {
                    reply(ex, 404, "No such game", null);
                    return;
                }
                game.numbers = form.get("game_numbres");
                reply(ex, 200, "Numbers saved", null);
                return;
            case "join_game":
                if (game == null) {
                    reply(ex, 404, "No such game", null);
                    return;
                }
                String ticketId = String.valueOf(++lastId);
                game.tickets.add(ticketId);
                data.put("ticket_id", ticketId);
                reply(ex, 200, "Joined the game", data);
                return;
            case "get_game_players":
                data.put("game_players", String.valueOf(game == null ? 0 : game.tickets.size()));
                reply(ex, 200, "Players counted", data);
                return;
            default:
                ex.sendResponseHeaders(404, -1);
                ex.close();
        }
    }

    private void photo(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring(PHOTOS.length());
        byte[] bytes = photos.get(key);
        if (bytes == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            send(ex, bytes);
        }
        ex.close();
    }

    private void reply(HttpExchange ex, int status, String message, Map<String, Object> data) throws IOException {
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("status_code", status);
        response.put("message", message);
        response.put("data", data);
        Map<String, Object> model = new HashMap<>();
        model.put("response", response);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, gson.toJson(model).getBytes(StandardCharsets.UTF_8));
        ex.close();
    }

    private static void send(HttpExchange ex, byte[] bytes) throws IOException {
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Text parts go to form, file parts (those with a filename) to files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form,
                                       Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("(^|\r\n)--" + Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            byte[] content = part.substring(split + 4).getBytes(StandardCharsets.ISO_8859_1);
            int start = head.indexOf("name=\"") + 6;
            String name = head.substring(start, head.indexOf('"', start));
            if (head.contains("filename=\"")) {
                files.put(name, content);
            } else {
                form.put(name, new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    /** Compares dotted versions part by part as numbers, "1.10" after "1.9". */
    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Long.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static long number(String[] parts, int i) {
        String digits = i < parts.length ? parts[i].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Long.parseLong(digits);
    }
}
