package com.tellalin.zxwhx.server;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in server, the Mine tab: the user's memberships ("members", which SupplyApi checks, and
 * "memberFuses"), release counts, system messages and who has read them, the memberships on sale
 * and their orders, coupons, and the newest app version. Payment is not rebuilt: an order placed
 * with /member/apply stays unpaid, so it opens no membership.
 */
final class MineApi {

    private static final Comparator<JSONObject> NEWEST = Comparator.comparing(row -> -row.getLongValue("createTime"));

    private MineApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        server.on("/mine/getMemberList", request -> rowsOf(store, "members", request.requireUser()));
        server.on("/mine/getMemberFuseList", request -> rowsOf(store, "memberFuses", request.requireUser()));
        server.on("/mine/getTheNumberOfReleases", request -> {
            JSONObject user = request.requireUser();
            JSONObject counts = new JSONObject(true);
            counts.put("supplyCount", count(store, "supplies", "2", user));
            counts.put("demandCount", count(store, "supplies", "4", user));
            counts.put("materialCount", count(store, "materials", null, user));
            counts.put("equipmentCount", count(store, "equipment", null, user));
            return counts;
        });
        server.on("/systemMessage/getUserReadStatus", request -> {
            JSONObject user = request.requireUser();
            int unread = 0;
            for (JSONObject message : rowsOf(store, "systemMessages", null)) {
                if (!isRead(store, user, message)) {
                    unread++;
                }
            }
            JSONObject status = new JSONObject(true);
            status.put("readStatus", unread == 0 ? 1 : 0);
            status.put("unreadQuantity", unread);
            return status;
        });
        // The messages handed out count as read by the user.
        server.on("/systemMessage/getMessageList", request -> {
            JSONObject user = request.requireUser();
            List<JSONObject> messages = rowsOf(store, "systemMessages", null);
            messages.sort(NEWEST);
            JSONObject page = request.page(messages);
            for (Object row : page.getJSONArray("content")) {
                if (!isRead(store, user, (JSONObject) row)) {
                    JSONObject read = new JSONObject(true);
                    read.put("userId", user.getString("userId"));
                    read.put("messageId", ((JSONObject) row).getString("id"));
                    store.table("messageReads").add(read);
                }
            }
            return page;
        });
        server.on("/member/model/getList", request -> store.table("memberModels"));
        server.on("/member/apply", request -> {
            JSONObject user = request.requireUser();
            JSONObject model = store.find("memberModels", "id", request.param("modelId"));
            if (model == null) {
                throw new ApiServer.ApiException("404", "会员套餐不存在");
            }
            JSONObject order = new JSONObject(true);
            String id = store.newId("memberOrders");
            order.put("id", id);
            order.put("userId", user.getString("userId"));
            order.put("modelId", model.getString("id"));
            order.put("memberTypeDesc", model.getString("memberTypeDesc"));
            order.put("price", model.getString("price"));
            // The billing stand-in answers unpaid: the order waits, and no membership opens.
            order.put("payStatus", "0");
            order.put("createTime", System.currentTimeMillis());
            store.table("memberOrders").add(order);
            return ApiServer.reply("订单已提交，支付未完成，会员未开通", id);
        });
        server.on("/mine/getMemberOrderList", request -> {
            List<JSONObject> orders = rowsOf(store, "memberOrders", request.requireUser());
            orders.sort(NEWEST);
            return request.page(orders);
        });
        // A coupon's state: 1 used, else 2 once its time is past, else 0.
        server.on("/mine/getMyCouponList", request -> {
            String status = request.param("status");
            long now = System.currentTimeMillis();
            List<JSONObject> coupons = new ArrayList<>();
            for (JSONObject row : rowsOf(store, "coupons", request.requireUser())) {
                JSONObject coupon = new JSONObject(true);
                coupon.putAll(row);
                coupon.put("status", row.getBooleanValue("used") ? 1 : row.getLongValue("expireTime") < now ? 2 : 0);
                if (status.isEmpty() || status.equals(coupon.getString("status"))) {
                    coupons.add(coupon);
                }
            }
            coupons.sort(Comparator.comparing(coupon -> coupon.getLongValue("expireTime")));
            return request.page(coupons);
        });
        server.on("/config/getNewVersion", request -> store.db().getJSONObject("appVersion"));
    }

    /**
     * The rows of a table, only the user's when a user is given.
     */
    private static List<JSONObject> rowsOf(Store store, String table, JSONObject user) {
        List<JSONObject> rows = new ArrayList<>();
        for (Object row : store.table(table)) {
            if (user == null || user.getString("userId").equals(((JSONObject) row).getString("userId"))) {
                rows.add((JSONObject) row);
            }
        }
        return rows;
    }

    /**
     * How many items of a table the user released, of one supplyType when one is given.
     */
    private static String count(Store store, String table, String supplyType, JSONObject user) {
        long count = rowsOf(store, table, user).stream()
                .filter(item -> supplyType == null || supplyType.equals(item.getString("supplyType"))).count();
        return String.valueOf(count);
    }

    private static boolean isRead(Store store, JSONObject user, JSONObject message) {
        for (JSONObject read : rowsOf(store, "messageReads", user)) {
            if (message.getString("id").equals(read.getString("messageId"))) {
                return true;
            }
        }
        return false;
    }
}
