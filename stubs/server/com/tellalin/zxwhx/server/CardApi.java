package com.tellalin.zxwhx.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * Stand-in server, business cards and the circle: the "cards" table (one card per user, seeded
 * enterprises and what /user/cardApply saved), the card lists and manufacturer directories, the
 * identities ("userTypes") and the circle posts ("circles") of the data file, everyone's or the
 * signed-in user's own.
 */
final class CardApi {

    /**
     * The card fields /user/cardApply keeps as sent.
     */
    private static final String[] FORM_FIELDS = {"avatarUrl", "name", "companyName", "district", "supplyInfo", "demandInfo",
            "mainBusiness", "enterpriseIntroduction", "productPic", "productPicIntroduce", "enterpriseAlbum",
            "enterpriseAlbumIntroduce", "adPic", "topPoster", "factoryLogo", "companyMap"};
    /**
     * The fields of a card in the lists.
     */
    private static final String[] LIST_FIELDS = {"userId", "avatarUrl", "name", "companyName", "userType", "mainBusiness"};
    /**
     * Recommended cards first, then the most recently saved.
     */
    private static final Comparator<JSONObject> RECOMMENDED_NEWEST = Comparator
            .comparing((JSONObject card) -> !card.getBooleanValue("recommend"))
            .thenComparing(card -> -card.getLongValue("updateTime"));

    private CardApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        server.on("/card/getList", request -> cards(store, card -> true));
        server.on("/card/getRecommendAllList", request -> cards(store, card -> card.getBooleanValue("recommend")));
        // The home page shows the pinned cards ("top") first, then the other recommended ones.
        server.on("/card/getTopManufactor", request -> cards(store, card -> card.getBooleanValue("top")));
        server.on("/card/getRecommendList", request -> cards(store, card -> card.getBooleanValue("recommend") && !card.getBooleanValue("top")));
        server.on("/manufactor/getRecommend2AllList", request -> {
            String classification = request.param("manufacturerClassificationId");
            return cards(store, card -> classification.equals(card.getString("manufacturerClassificationId")));
        });
        server.on("/card/getDetail", request -> detail(store, request.param("userId")));
        server.on("/card/getFabricantDetail", request -> detail(store, request.param("userId")));
        server.on("/user/userType/getList", request -> store.table("userTypes"));
        server.on("/user/cardApply", request -> {
            JSONObject user = request.requireUser();
            JSONObject type = store.find("userTypes", "id", request.param("userTypeId"));
            if (type == null) {
                throw new ApiServer.ApiException("400", "请选择身份");
            }
            if (request.param("name").isEmpty() || request.param("companyName").isEmpty()) {
                throw new ApiServer.ApiException("400", "请填写姓名和企业名称");
            }
            JSONObject card = store.find("cards", "userId", user.getString("userId"));
            if (card == null) {
                card = new JSONObject(true);
                card.put("id", store.newId("cards"));
                card.put("userId", user.getString("userId"));
                store.table("cards").add(card);
            }
            for (String field : FORM_FIELDS) {
                card.put(field, request.param(field));
            }
            card.put("userTypeId", type.getString("id"));
            card.put("userType", type.getString("name"));
            card.put("phone", user.getString("phone"));
            card.put("updateTime", System.currentTimeMillis());
            return ApiServer.reply("保存成功", null);
        });
        server.on("/circle/getList", request -> request.page(circles(store, request.param("userId"))));
        server.on("/mine/getCircleList", request -> request.page(circles(store, request.requireUser().getString("userId"))));
    }

    /**
     * A user's circle posts ("" for everyone's), newest first.
     */
    private static List<JSONObject> circles(Store store, String userId) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : store.table("circles")) {
            if (userId.isEmpty() || userId.equals(((JSONObject) row).getString("userId"))) {
                rows.add((JSONObject) row);
            }
        }
        rows.sort(Comparator.comparing(row -> -row.getLongValue("createTime")));
        return rows;
    }

    private static List<JSONObject> cards(Store store, Predicate<JSONObject> filter) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : store.table("cards")) {
            if (filter.test((JSONObject) row)) {
                rows.add((JSONObject) row);
            }
        }
        rows.sort(RECOMMENDED_NEWEST);
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject card : rows) {
            JSONObject view = new JSONObject(true);
            for (String field : LIST_FIELDS) {
                view.put(field, card.getString(field));
            }
            views.add(view);
        }
        return views;
    }

    private static JSONObject detail(Store store, String userId) throws ApiServer.ApiException {
        JSONObject card = store.find("cards", "userId", userId);
        if (card == null) {
            throw new ApiServer.ApiException("404", "该用户还没有名片");
        }
        JSONObject view = new JSONObject(true);
        view.putAll(card);
        view.put("manufacturerDetailsShareUrl", store.baseUrl() + "/share/card/" + userId);
        return view;
    }
}
