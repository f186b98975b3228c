// Stand-in for the game's launcher server, which is not rebuilt here (see README, Stand-ins).
package com.belvenix.mobile.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stand-in for the game's launcher server (not rebuilt here): status.php, player_info.php,
 * launcher_access.php and create_character.php on 127.0.0.1, answering from its own state in the
 * JSON the launcher reads. A test or a run changes that state directly (money, VIP, a Telegram
 * binding as the bot would make it, a ban, the online count).
 */
public final class LauncherServerStub {

    /** One character of the server's database. */
    public static final class Character {
        public final String name;
        public int skin;
        public int sex;
        public int slot;
        public int money;
        public int vip;
        public int admin;
        public int level = 1;
        public boolean bound;
        public boolean banned;
        /** The reason a refused (banned) character is given. */
        public String banReason = "banned";

        Character(String name, int skin, int sex, int slot) {
            this.name = name;
            this.skin = skin;
            this.sex = sex;
            this.slot = slot;
        }
    }

    private static final Pattern NAME = Pattern.compile("[A-Za-z0-9]{3,12}_[A-Za-z0-9]{3,12}");

    private final HttpServer server;
    private final Map<String, Character> characters = new LinkedHashMap<>();
    public volatile int online = 0;
    public volatile int max = 1000;
    /** While true every address answers HTTP 500, as a server failing would. */
    public volatile boolean failing = false;

    public LauncherServerStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/status.php", ex -> reply(ex, status()));
        server.createContext("/player_info.php", ex -> reply(ex, playerInfo(query(ex))));
        server.createContext("/launcher_access.php", ex -> reply(ex, access(query(ex))));
        server.createContext("/create_character.php", ex -> reply(ex, createCharacter(query(ex))));
        server.start();
    }

    /** The address to give Config.LAUNCHER_URL, ending in a slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Character character(String name) {
        return characters.get(key(name));
    }

    /** Adds a character as if it had been created earlier. */
    public synchronized Character addCharacter(String name, int skin, int sex) {
        Character c = new Character(name, skin, sex, 0);
        characters.put(key(name), c);
        return c;
    }

    private static String key(String name) {
        return name == null ? "" : name.trim().toLowerCase(Locale.ROOT);
    }

    private JSONObject status() {
        return json("ok", true, "online", online, "max", max);
    }

    private synchronized JSONObject playerInfo(Map<String, String> q) {
        String nick = q.containsKey("nick") ? q.get("nick") : q.get("playerName");
        Character c = characters.get(key(nick));
        if (c == null) return json("ok", false, "error", "not_found");
        return json("ok", true, "name", c.name, "money", c.money, "vip", c.vip, "admin", c.admin,
                "level", c.level, "skin", c.skin);
    }

    private synchronized JSONObject access(Map<String, String> q) {
        Character c = characters.get(key(q.get("nick")));
        if (c == null) return json("ok", false, "allowed", false, "reason", "not_found");
        if (c.banned) return json("ok", true, "allowed", false, "reason", c.banReason);
        if (!c.bound) return json("ok", true, "allowed", false, "reason", "not_bound");
        return json("ok", true, "allowed", true, "reason", "");
    }

    private synchronized JSONObject createCharacter(Map<String, String> q) {
        String name = q.getOrDefault("name", "").trim();
        if (!NAME.matcher(name).matches()) return json("ok", false, "error", "bad_name");
        if ("1".equals(q.get("check"))) return json("ok", true, "exists", characters.containsKey(key(name)));
        if (characters.containsKey(key(name))) return json("ok", false, "error", "nick_taken");

        int skin = parseInt(q.get("skin"), -1);
        if (skin < 0 || skin > 311) return json("ok", false, "error", "bad_skin");
        Character c = new Character(name, skin, parseInt(q.get("sex"), 1), parseInt(q.get("slot"), 1));
        characters.put(key(name), c);
        return json("ok", true, "name", c.name, "skin", c.skin);
    }

    private static int parseInt(String s, int fallback) {
        try { return Integer.parseInt(s); } catch (RuntimeException e) { return fallback; }
    }

    private static JSONObject json(Object... kv) {
        JSONObject o = new JSONObject();
        try {
            for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return o;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String part : raw.split("&")) {
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return q;
    }

    private void reply(HttpExchange ex, JSONObject body) throws IOException {
        if (failing) body = json("ok", false, "error", "server_error");
        byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(failing ? 500 : 200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
