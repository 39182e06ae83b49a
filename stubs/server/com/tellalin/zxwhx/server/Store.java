package com.tellalin.zxwhx.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in server's data: what data.json seeds, plus what the app creates while it runs.
 */
public class Store {

    private final Path dataFile;
    private JSONObject db;
    private final Map<String, String> tokens = new HashMap<>();

    Store(Path dataFile) throws IOException {
        this.dataFile = dataFile;
        reset();
    }

    /**
     * Back to the seeded data, with every token forgotten.
     */
    public synchronized void reset() throws IOException {
        db = JSON.parseObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        tokens.clear();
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

    public synchronized JSONObject userByToken(String token) {
        String userId = tokens.get(token);
        for (Object user : table("users")) {
            if (((JSONObject) user).getString("userId").equals(userId)) {
                return (JSONObject) user;
            }
        }
        return null;
    }
}
