package com.tellalin.zxwhx.server;

import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Stand-in server, offers (报价, module "1", table "prices") and news (资讯, table "news"): the
 * lists (the home page's five newest offers), an offer's page (served as HTML under PAGE, its address handed out by /price/getDetail
 * only to whom may see it: the publisher, an administrator, or a holder of an open membership of
 * the offer's member type), releasing an offer (users allowed to publish), and the articles.
 */
final class OfferApi {

    static final String PAGE = "/price/page/";

    private static final Comparator<JSONObject> NEWEST = Comparator.comparing(row -> -row.getLongValue("updateTime"));

    private OfferApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        server.on("/price/getList", request -> {
            String category = request.param("category");
            String title = request.param("title");
            String status = request.param("status");
            List<JSONObject> rows = new ArrayList<>();
            for (Object row : store.table("prices")) {
                JSONObject offer = (JSONObject) row;
                if ((category.isEmpty() || category.equals(offer.getString("category")))
                        && (title.isEmpty() || SupplyApi.text(offer, "title").contains(title))
                        && (status.isEmpty() || status.equals(offer.getString("status")))) {
                    rows.add(offer);
                }
            }
            rows.sort(NEWEST);
            List<JSONObject> views = new ArrayList<>();
            for (JSONObject offer : rows) {
                views.add(view(store, offer));
            }
            return request.page(views);
        });
        server.on("/price/getNewPriceList", request -> {
            List<JSONObject> rows = new ArrayList<>();
            for (Object row : store.table("prices")) {
                if ("1".equals(((JSONObject) row).getString("status"))) {
                    rows.add((JSONObject) row);
                }
            }
            rows.sort(NEWEST);
            List<JSONObject> views = new ArrayList<>();
            for (JSONObject offer : rows.subList(0, Math.min(rows.size(), 5))) {
                views.add(view(store, offer));
            }
            return views;
        });
        server.on("/price/getDetail", request -> {
            JSONObject user = request.requireUser();
            JSONObject offer = offer(store, request.param("priceId"));
            if (!SupplyApi.isAdmin(user) && !user.getString("userId").equals(offer.getString("userId"))) {
                JSONObject membership = SupplyApi.membership(store, user, offer.getString("memberType"));
                if (membership == null) {
                    throw new ApiServer.ApiException("111", "开通报价会员后才能查看报价详情");
                }
                if ("2".equals(membership.getString("limitType"))) {
                    membership.put("remainTimes", String.valueOf(membership.getLongValue("remainTimes") - 1));
                }
            }
            return store.baseUrl() + PAGE + offer.getString("id");
        });
        server.on("/price/add", request -> {
            JSONObject user = request.requireUser();
            if (!user.getBooleanValue("publish")) {
                throw new ApiServer.ApiException("403", "无权发布报价");
            }
            for (String[] field : new String[][]{{"title", "请输入品名"}, {"categoryId", "请选择品类"}, {"price", "请输入价格"}}) {
                if (request.param(field[0]).isEmpty()) {
                    throw new ApiServer.ApiException("400", field[1]);
                }
            }
            JSONObject category = store.find("categories", "id", request.param("categoryId"));
            if (category == null || !"1".equals(category.getString("module"))) {
                throw new ApiServer.ApiException("400", "请选择品类");
            }
            JSONObject offer = new JSONObject(true);
            offer.put("id", store.newId("prices"));
            offer.put("userId", user.getString("userId"));
            offer.put("title", request.param("title"));
            offer.put("category", category.getString("id"));
            offer.put("categoryDesc", category.getString("categoryName"));
            offer.put("price", request.param("price"));
            offer.put("unit", request.param("unit"));
            offer.put("remark", request.param("remark"));
            offer.put("memberType", "111");
            offer.put("status", 1);
            offer.put("createTime", System.currentTimeMillis());
            offer.put("updateTime", offer.getLongValue("createTime"));
            store.table("prices").add(offer);
            return ApiServer.reply("发布成功", null);
        });
        server.on("/news/getList", request -> {
            String status = request.param("status");
            List<JSONObject> rows = new ArrayList<>();
            for (Object row : store.table("news")) {
                if (status.isEmpty() || status.equals(((JSONObject) row).getString("status"))) {
                    rows.add((JSONObject) row);
                }
            }
            rows.sort(Comparator.comparing(row -> -row.getLongValue("createTime")));
            return request.page(rows);
        });
        server.on("/news/getDetail", request -> {
            JSONObject news = store.find("news", "id", request.param("newsId"));
            if (news == null) {
                throw new ApiServer.ApiException("404", "资讯不存在或已删除");
            }
            return news;
        });
    }

    private static JSONObject offer(Store store, String id) throws ApiServer.ApiException {
        JSONObject offer = store.find("prices", "id", id);
        if (offer == null) {
            throw new ApiServer.ApiException("404", "报价不存在或已删除");
        }
        return offer;
    }

    /**
     * An offer as the lists read it, with what a share of it carries.
     */
    private static JSONObject view(Store store, JSONObject offer) {
        JSONObject view = new JSONObject(true);
        for (String field : new String[]{"id", "title", "categoryDesc", "price", "unit"}) {
            view.put(field, SupplyApi.text(offer, field));
        }
        view.put("updateTime", offer.getLongValue("updateTime"));
        view.put("shareTitle", SupplyApi.text(offer, "title"));
        view.put("shareContent", SupplyApi.text(offer, "price") + " " + SupplyApi.text(offer, "unit"));
        view.put("shareUrl", store.baseUrl() + "/share/price/" + offer.getString("id"));
        return view;
    }

    /**
     * The page of an offer, or null when there is no such offer.
     */
    static String page(Store store, String id) {
        JSONObject offer = store.find("prices", "id", id);
        if (offer == null) {
            return null;
        }
        String day = new SimpleDateFormat("yyyy-MM-dd").format(new Date(offer.getLongValue("updateTime")));
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + html(offer, "title") + "</title></head><body>"
                + "<h1>" + html(offer, "title") + "</h1><p>" + html(offer, "categoryDesc") + "</p>"
                + "<p>" + html(offer, "price") + " " + html(offer, "unit") + "</p><p>" + html(offer, "remark") + "</p>"
                + "<p>更新时间：" + day + "</p></body></html>";
    }

    private static String html(JSONObject row, String field) {
        return SupplyApi.text(row, field).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
