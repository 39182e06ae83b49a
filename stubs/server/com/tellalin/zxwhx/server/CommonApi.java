package com.tellalin.zxwhx.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in server, what every area shares: categories, ads and their clicks, notices, the record
 * of shares, the home page's futures rows, the official videos, a user's own videos and the videos
 * they collected.
 */
final class CommonApi {

    private CommonApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        ApiServer.Handler categories = request -> {
            String module = combinedModule(request.param("module"));
            JSONObject answer = new JSONObject(true);
            answer.put("content", rows(store, "categories", "module", module));
            answer.put("last", true);
            return answer;
        };
        server.on("/category/getList/all", categories);
        // The categories have one level, so the root ones are all of them.
        server.on("/category/getList/root/all", categories);
        server.on("/ad/getList", request -> request.page(rows(store, "ads", "position", request.param("position"))));
        server.on("/ad/addClickRecord", request -> {
            JSONObject ad = store.find("ads", "id", request.param("adId"));
            if (ad == null) {
                throw new ApiServer.ApiException("404", "广告不存在");
            }
            JSONObject click = new JSONObject(true);
            click.put("adId", ad.getString("id"));
            click.put("userId", request.user == null ? "" : request.user.getString("userId"));
            click.put("createTime", System.currentTimeMillis());
            store.table("adClicks").add(click);
            return null;
        });
        server.on("/futures/getList", request -> request.page(store.table("futures")));
        server.on("/video/getList", request -> {
            List<JSONObject> rows = rows(store, "videos", "status", "1");
            rows.sort(Comparator.comparing(row -> -row.getLongValue("createTime")));
            return request.page(rows);
        });
        // The publisher sees their own videos, withdrawn ones too.
        server.on("/mine/getVideoList", request -> {
            List<JSONObject> rows = rows(store, "videos", "userId", request.requireUser().getString("userId"));
            rows.sort(Comparator.comparing(row -> -row.getLongValue("createTime")));
            return request.page(rows);
        });
        // The user's collected videos that are still shown, the last collected first.
        server.on("/video/collect/mine", request -> {
            List<JSONObject> rows = new ArrayList<>();
            List<JSONObject> collects = rows(store, "videoCollects", "userId", request.requireUser().getString("userId"));
            collects.sort(Comparator.comparing(row -> -row.getLongValue("createTime")));
            for (JSONObject collect : collects) {
                JSONObject video = store.find("videos", "id", collect.getString("videoId"));
                if (video != null && "1".equals(video.getString("status"))) {
                    rows.add(video);
                }
            }
            return request.page(rows);
        });
        server.on("/ann/getList", request -> {
            List<JSONObject> rows = rows(store, "notices", "module", request.param("module"));
            rows.sort(Comparator.comparing(row -> -row.getLongValue("createTime")));
            return request.page(rows);
        });
        server.on("/Share/shareAfter", request -> {
            if (request.param("detailsId").isEmpty()) {
                throw new ApiServer.ApiException("400", "分享内容不存在");
            }
            JSONObject share = new JSONObject(true);
            share.put("detailsId", request.param("detailsId"));
            share.put("moduleType", request.param("moduleType"));
            share.put("userId", request.user == null ? "" : request.user.getString("userId"));
            share.put("createTime", System.currentTimeMillis());
            store.table("shares").add(share);
            return ApiServer.reply("分享成功", null);
        });
    }

    /**
     * Categories are kept per combined module: supply "2" and demand "4" use "6", equipment "9"
     * and "10" use "11", accessories "14" and "15" use "16".
     */
    private static String combinedModule(String module) {
        switch (module) {
            case "2":
            case "4":
                return "6";
            case "9":
            case "10":
                return "11";
            case "14":
            case "15":
                return "16";
            default:
                return module;
        }
    }

    /**
     * The rows of a table whose key equals the value ("" = every row), in table order.
     */
    private static List<JSONObject> rows(Store store, String table, String key, String value) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : store.table(table)) {
            if (value.isEmpty() || value.equals(((JSONObject) row).getString(key))) {
                rows.add((JSONObject) row);
            }
        }
        return rows;
    }
}
