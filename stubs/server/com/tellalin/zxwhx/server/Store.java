package com.tellalin.zxwhx.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The stand-in server's data: what data.json seeds, plus what the app creates while it runs.
 */
public class Store {

    private final Path dataFile;
    private final String baseUrl;
    private JSONObject db;
    private final Map<String, String> tokens = new HashMap<>();

    /**
     * "{server}" in the data file stands for this server's own address (http://127.0.0.1:port).
     */
    Store(Path dataFile, String baseUrl) throws IOException {
        this.dataFile = dataFile;
        this.baseUrl = baseUrl;
        reset();
    }

    /**
     * Back to the seeded data, with every token forgotten.
     */
    public synchronized void reset() throws IOException {
        db = JSON.parseObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8).replace("{server}", baseUrl));
        tokens.clear();
    }

    public String baseUrl() {
        return baseUrl;
    }

    public JSONObject db() {
        return db;
    }

    public JSONArray table(String name) {
        JSONArray table = db.getJSONArray(name);
        if (table == null) {
            table = new JSONArray();
            db.put(name, table);
        }
        return table;
    }

    public JSONObject find(String table, String key, String value) {
        for (Object row : table(table)) {
            if (value != null && value.equals(((JSONObject) row).getString(key))) {
                return (JSONObject) row;
            }
        }
        return null;
    }

    public synchronized JSONObject userByToken(String token) {
        return find("users", "userId", tokens.get(token));
    }

    public synchronized String issueToken(JSONObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.getString("userId"));
        return token;
    }

    /**
     * A fresh id for a new row of the table: one more than the largest numeric id in it.
     */
    public String newId(String table) {
        long max = 0;
        for (Object row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(((JSONObject) row).getString("id")));
            } catch (NumberFormatException e) {
                // ids that are not numbers do not count
            }
        }
        return String.valueOf(max + 1);
    }

    /**
     * Passwords are kept as SHA-256 of "phone:password", in hex.
     */
    public static String passwordHash(String phone, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((phone + ":" + password).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One page (0-based) of rows, in the shape the app reads: content and last.
     */
    public static JSONObject page(List<?> rows, int page, int size) {
        int from = (int) Math.min(Math.max(page, 0) * (long) Math.max(size, 0), rows.size());
        int to = (int) Math.min(from + (long) Math.max(size, 0), rows.size());
        JSONObject answer = new JSONObject(true);
        answer.put("content", new JSONArray(new ArrayList<Object>(rows.subList(from, to))));
        answer.put("last", to >= rows.size());
        answer.put("number", page);
        answer.put("size", size);
        answer.put("totalElements", rows.size());
        return answer;
    }
}
