package com.tellalin.zxwhx.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in server, the items of one area: supply (商城, supplyType "2") and demand (采购,
 * supplyType "4") items under /supply in the "supplies" table, and each other area as its own
 * instance (path prefix, table, id parameter, type field and codes), with the shared tables
 * "collects", "complaints", "members" (memberships that unlock phones) and "phoneReveals" (phones a
 * counted membership has paid for), told apart by module. Also the area's /mine list.
 */
final class SupplyApi {

    static final SupplyApi SUPPLY = new SupplyApi("/supply", "supplies", "supply", "supplyId", "supplyType",
            new String[]{"2", "4"}, "", "6", "/supply/collect/mine", "/mine/getSupplyList",
            new String[]{"id", "userId", "supplyType", "title", "remark", "district", "pic",
                    "videoUrl", "videoPic", "totalPrice", "category", "categoryDesc", "specs", "colour", "factory", "purpose",
                    "count", "type", "unit", "validTime", "distributionMode", "materialPic", "memberType", "modelId",
                    "showClickCount", "userName", "userPhone", "userCompany", "shareTitle", "shareContent", "shareUrl", "dealStatus"},
            new String[]{"modelId", "memberType", "pic", "title", "shareTitle", "remark",
                    "shareContent", "count", "unit", "validTime", "videoUrl", "videoPic", "totalPrice", "distributionMode",
                    "factory", "specs", "colour", "materialPic", "purpose", "type", "userName", "userPhone", "district"});
    static final SupplyApi EQUIPMENT = new SupplyApi("/equipmentSupply", "equipment", "equipment", "equipmentSupplyId",
            "equipmentSupplyType", new String[]{"9", "10"}, "11", "11", "/equipmentSupply/equipmentCollect/mine",
            "/mine/getEquipmentSupplyList",
            new String[]{"id", "userId", "equipmentSupplyType", "title", "remark", "district", "pic", "videoUrl", "videoPic",
                    "totalPrice", "category", "categoryDesc", "years", "oldAndNewDegree", "manufacturer", "memberType", "modelId",
                    "showClickCount", "userName", "userPhone", "userCompany", "shareTitle", "shareContent", "shareUrl", "dealStatus"},
            new String[]{"modelId", "pic", "title", "shareTitle", "remark", "shareContent", "videoUrl", "videoPic", "totalPrice",
                    "years", "manufacturer", "oldAndNewDegree", "userName", "userPhone", "district"});

    /**
     * Accessories (配件辅料): supplyType "14" supply, "15" demand, "16" both in list filters.
     */
    static final SupplyApi MATERIAL = new SupplyApi("/material", "materials", "material", "supplyId", "supplyType",
            new String[]{"14", "15"}, "16", "16", "/material/collect/mine", "/mine/getMaterialSupplyList",
            new String[]{"id", "userId", "supplyType", "title", "remark", "district", "pic", "videoUrl", "videoPic",
                    "totalPrice", "category", "categoryDesc", "specs", "userName", "userPhone", "userCompany",
                    "shareTitle", "shareContent", "shareUrl", "dealStatus"},
            new String[]{"modelId", "pic", "title", "shareTitle", "remark", "shareContent", "specs", "videoUrl",
                    "videoPic", "totalPrice", "userName", "userPhone", "district"});

    private final String prefix;
    private final String table;
    private final String module;
    private final String idParam;
    private final String typeField;
    /**
     * The item type codes (supply, demand), and the code a list filter sends for both ("" when none).
     */
    private final String[] types;
    private final String bothTypes;
    private final String categoryModule;
    private final String collectMinePath;
    private final String minePath;
    /**
     * String fields of an item as the app reads them (absent ones are answered as "").
     */
    private final String[] textFields;
    /**
     * Form fields of add/update that are kept as sent.
     */
    private final String[] formFields;
    private static final String APPROVED = "0";
    private static final String PENDING = "32";
    /**
     * Top items first, then the newest.
     */
    private static final Comparator<JSONObject> TOP_NEWEST = Comparator
            .comparing((JSONObject item) -> !item.getBooleanValue("top"))
            .thenComparing(item -> -item.getLongValue("createTime"));
    private static final Comparator<JSONObject> NEWEST = Comparator.comparing(item -> -item.getLongValue("createTime"));

    SupplyApi(String prefix, String table, String module, String idParam, String typeField, String[] types, String bothTypes,
              String categoryModule, String collectMinePath, String minePath, String[] textFields, String[] formFields) {
        this.prefix = prefix;
        this.table = table;
        this.module = module;
        this.idParam = idParam;
        this.typeField = typeField;
        this.types = types;
        this.bothTypes = bothTypes;
        this.categoryModule = categoryModule;
        this.collectMinePath = collectMinePath;
        this.minePath = minePath;
        this.textFields = textFields;
        this.formFields = formFields;
    }

    void register(ApiServer server) {
        Store store = server.store;
        server.on(prefix + "/getList", request -> {
            String category = request.param("category");
            String title = request.param("title");
            String district = request.param("district");
            String supplyType = type(request);
            String status = request.param("status");
            String userId = request.param("userId");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject item : items(store)) {
                // Items an administrator disabled are listed to administrators only.
                if (APPROVED.equals(item.getString("dealStatus"))
                        && (item.getIntValue("status") == 1 || isAdmin(request.user))
                        && (category.isEmpty() || category.equals(item.getString("category")))
                        && (title.isEmpty() || text(item, "title").contains(title))
                        && (district.isEmpty() || text(item, "district").contains(district))
                        && (supplyType.isEmpty() || supplyType.equals(item.getString(typeField)))
                        && (status.isEmpty() || status.equals(String.valueOf(item.getIntValue("status"))))
                        && (userId.isEmpty() || userId.equals(item.getString("userId")))) {
                    rows.add(item);
                }
            }
            rows.sort(TOP_NEWEST);
            List<JSONObject> views = views(store, rows, request.user);
            if (request.param("page").isEmpty() && request.param("size").isEmpty()) {
                return Store.page(views, 0, views.size());
            }
            return request.page(views);
        });
        server.on(prefix + "/getDetail", request -> {
            JSONObject item = item(store, request.param(idParam));
            item.put("showClickCount", String.valueOf(parseLong(item.getString("showClickCount")) + 1));
            return view(store, item, request.user);
        });
        server.on(prefix + "/getRecommendList", request -> {
            String categoryId = request.param("categoryId");
            String supplyType = type(request);
            String supplyId = request.param(idParam);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject item : items(store)) {
                if (isPublic(item) && !item.getString("id").equals(supplyId)
                        && (supplyType.isEmpty() || supplyType.equals(item.getString(typeField)))
                        && (categoryId.isEmpty() || categoryId.equals(item.getString("category")))) {
                    rows.add(item);
                }
            }
            rows.sort(TOP_NEWEST);
            return views(store, rows.subList(0, Math.min(rows.size(), Math.max(request.intParam("number", 10), 0))), request.user);
        });
        server.on(prefix + "/getNewSupplyList", request -> {
            String supplyType = type(request);
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject item : items(store)) {
                if (isPublic(item) && (supplyType.isEmpty() || supplyType.equals(item.getString(typeField)))) {
                    rows.add(item);
                }
            }
            rows.sort(NEWEST);
            return views(store, rows.subList(0, Math.min(rows.size(), 10)), request.user);
        });
        server.on(prefix + "/getUserPhone", request -> {
            JSONObject user = request.requireUser();
            JSONObject item = item(store, request.param(idParam));
            if (!mayViewPhone(store, item, user)) {
                JSONObject membership = membership(store, user, item.getString("memberType"));
                if (membership == null) {
                    throw new ApiServer.ApiException("611", "开通供需会员后才能查看联系方式");
                }
                if ("2".equals(membership.getString("limitType"))) {
                    membership.put("remainTimes", String.valueOf(parseLong(membership.getString("remainTimes")) - 1));
                    JSONObject reveal = new JSONObject(true);
                    reveal.put("userId", user.getString("userId"));
                    reveal.put("module", module);
                    reveal.put("itemId", item.getString("id"));
                    reveal.put("createTime", System.currentTimeMillis());
                    store.table("phoneReveals").add(reveal);
                }
            }
            return text(item, "userPhone");
        });
        server.on(prefix + "/collect/add", request -> {
            JSONObject user = request.requireUser();
            JSONObject item = item(store, request.param(idParam));
            if (collect(store, user, item.getString("id")) != null) {
                throw new ApiServer.ApiException("400", "您已收藏");
            }
            JSONObject collect = new JSONObject(true);
            collect.put("userId", user.getString("userId"));
            collect.put("module", module);
            collect.put("itemId", item.getString("id"));
            collect.put("createTime", System.currentTimeMillis());
            store.table("collects").add(collect);
            return ApiServer.reply("收藏成功", null);
        });
        server.on(prefix + "/collect/cancel", request -> {
            JSONObject collect = collect(store, request.requireUser(), request.param(idParam));
            if (collect == null) {
                throw new ApiServer.ApiException("400", "您还未收藏");
            }
            store.table("collects").remove(collect);
            return ApiServer.reply("取消收藏成功", null);
        });
        server.on(collectMinePath, request -> {
            JSONObject user = request.requireUser();
            String supplyType = type(request);
            List<JSONObject> rows = new ArrayList<>();
            JSONArray collects = store.table("collects");
            for (int i = collects.size() - 1; i >= 0; i--) {
                JSONObject collect = collects.getJSONObject(i);
                JSONObject item = store.find(table, "id", collect.getString("itemId"));
                if (module.equals(collect.getString("module")) && user.getString("userId").equals(collect.getString("userId"))
                        && item != null && (supplyType.isEmpty() || supplyType.equals(item.getString(typeField)))) {
                    rows.add(item);
                }
            }
            return request.page(views(store, rows, user));
        });
        server.on(prefix + "/remove", request -> {
            JSONObject user = request.requireUser();
            List<JSONObject> items = items(store, request.param("ids"));
            for (JSONObject item : items) {
                if (!isAdmin(user) && !user.getString("userId").equals(item.getString("userId"))) {
                    throw new ApiServer.ApiException("403", "无权操作");
                }
            }
            for (JSONObject item : items) {
                store.table(table).remove(item);
                store.table("collects").removeIf(row -> module.equals(((JSONObject) row).getString("module"))
                        && item.getString("id").equals(((JSONObject) row).getString("itemId")));
            }
            return ApiServer.reply("删除成功", null);
        });
        server.on(prefix + "/enable", request -> setStatus(store, request, 1, "启用成功"));
        server.on(prefix + "/disable", request -> setStatus(store, request, 0, "屏蔽成功"));
        server.on(prefix + "/add", request -> {
            JSONObject user = request.requireUser();
            require(request, "title", "请填写标题");
            require(request, "categoryId", "请选择分类");
            require(request, typeField, "请选择供需类型");
            JSONObject category = checkTypeAndCategory(store, request);
            JSONObject item = new JSONObject(true);
            String id = store.newId(table);
            item.put("id", id);
            item.put("userId", user.getString("userId"));
            item.put("memberType", "616");
            item.put("modelId", "1");
            for (String field : formFields) {
                if (!request.param(field).isEmpty()) {
                    item.put(field, request.param(field));
                }
            }
            fill(request, item, user, category);
            item.put("shareUrl", store.baseUrl() + "/share/" + module + "/" + id);
            item.put("showClickCount", "0");
            item.put("top", false);
            item.put("status", 1);
            item.put("dealStatus", isAdmin(user) ? APPROVED : PENDING);
            item.put("createTime", item.getLongValue("updateTime"));
            store.table(table).add(item);
            return isAdmin(user) ? ApiServer.reply("发布成功", null) : ApiServer.reply("发布成功，请等待审核", PENDING);
        });
        server.on(prefix + "/update", request -> {
            JSONObject user = request.requireUser();
            JSONObject item = item(store, request.param(idParam));
            if (!user.getString("userId").equals(item.getString("userId"))) {
                throw new ApiServer.ApiException("403", "无权操作");
            }
            if (request.params.containsKey("title")) {
                require(request, "title", "请填写标题");
            }
            JSONObject category = checkTypeAndCategory(store, request);
            for (String field : formFields) {
                if (request.params.containsKey(field)) {
                    item.put(field, request.param(field));
                }
            }
            fill(request, item, user, category);
            item.put("dealStatus", isAdmin(user) ? APPROVED : PENDING);
            return isAdmin(user) ? ApiServer.reply("修改成功", null) : ApiServer.reply("修改成功，请等待审核", PENDING);
        });
        server.on(prefix + "/complain/add", request -> {
            require(request, "content", "请填写举报内容");
            JSONObject item = item(store, request.param(idParam));
            JSONObject complaint = new JSONObject(true);
            complaint.put("module", module);
            complaint.put("itemId", item.getString("id"));
            complaint.put("userId", request.user == null ? "" : request.user.getString("userId"));
            complaint.put("content", request.param("content"));
            complaint.put("reportType", request.param("reportType"));
            complaint.put("createTime", System.currentTimeMillis());
            store.table("complaints").add(complaint);
            return ApiServer.reply("举报成功", null);
        });
        server.on(minePath, request -> {
            JSONObject user = request.requireUser();
            String supplyType = type(request);
            String dealStatus = request.param("dealStatus");
            List<JSONObject> rows = new ArrayList<>();
            for (JSONObject item : items(store)) {
                if (user.getString("userId").equals(item.getString("userId"))
                        && (supplyType.isEmpty() || supplyType.equals(item.getString(typeField)))
                        && (dealStatus.isEmpty() || dealStatus.equals(item.getString("dealStatus")))) {
                    rows.add(item);
                }
            }
            rows.sort(NEWEST);
            return request.page(views(store, rows, user));
        });
    }

    /**
     * Checks the type and categoryId the form sends (when it sends them), before anything
     * changes; answers the category (null when none was sent).
     */
    private JSONObject checkTypeAndCategory(Store store, ApiServer.Request request) throws ApiServer.ApiException {
        if (request.params.containsKey(typeField) && !Arrays.asList(types).contains(request.param(typeField))) {
            throw new ApiServer.ApiException("400", "供需类型错误");
        }
        if (!request.params.containsKey("categoryId")) {
            return null;
        }
        JSONObject category = store.find("categories", "id", request.param("categoryId"));
        if (category == null || !categoryModule.equals(category.getString("module"))) {
            throw new ApiServer.ApiException("400", "请选择分类");
        }
        return category;
    }

    /**
     * What add and update compute besides the plain form fields: type, category, contact and share
     * defaults, the pictures without empty entries, the owner's company, the update time.
     */
    private void fill(ApiServer.Request request, JSONObject item, JSONObject user, JSONObject category) {
        if (request.params.containsKey(typeField)) {
            item.put(typeField, request.param(typeField));
        }
        if (category != null) {
            item.put("category", category.getString("id"));
            item.put("categoryDesc", category.getString("categoryName"));
        }
        String pic = String.join(",", text(item, "pic").split("\\s*,[\\s,]*"));
        item.put("pic", pic.startsWith(",") ? pic.substring(1) : pic);
        for (String[] fallback : new String[][]{{"userName", "name"}, {"userPhone", "phone"}, {"district", "district"}}) {
            if (text(item, fallback[0]).isEmpty()) {
                item.put(fallback[0], text(user, fallback[1]));
            }
        }
        if (text(item, "shareTitle").isEmpty()) {
            item.put("shareTitle", text(item, "title"));
        }
        if (text(item, "shareContent").isEmpty()) {
            item.put("shareContent", text(item, "remark"));
        }
        item.put("userCompany", text(user, "company"));
        item.put("updateTime", System.currentTimeMillis());
    }

    private Object setStatus(Store store, ApiServer.Request request, int status, String message) throws ApiServer.ApiException {
        if (!isAdmin(request.requireUser())) {
            throw new ApiServer.ApiException("403", "无权操作");
        }
        for (JSONObject item : items(store, request.param("ids"))) {
            item.put("status", status);
        }
        return ApiServer.reply(message, null);
    }

    /**
     * The type a list asks for, under the type field or under supplyType; "" for all.
     */
    private String type(ApiServer.Request request) {
        String type = request.param(typeField).isEmpty() ? request.param("supplyType") : request.param(typeField);
        return type.equals(bothTypes) ? "" : type;
    }

    private static void require(ApiServer.Request request, String name, String message) throws ApiServer.ApiException {
        if (request.param(name).isEmpty()) {
            throw new ApiServer.ApiException("400", message);
        }
    }

    private List<JSONObject> items(Store store) {
        List<JSONObject> items = new ArrayList<>();
        for (Object row : store.table(table)) {
            items.add((JSONObject) row);
        }
        return items;
    }

    /**
     * The items of a comma list of ids; "404" when one is unknown, "400" when there is none.
     */
    private List<JSONObject> items(Store store, String ids) throws ApiServer.ApiException {
        List<JSONObject> items = new ArrayList<>();
        for (String id : ids.split(",")) {
            if (!id.trim().isEmpty()) {
                items.add(item(store, id.trim()));
            }
        }
        if (items.isEmpty()) {
            throw new ApiServer.ApiException("400", "请选择信息");
        }
        return items;
    }

    private JSONObject item(Store store, String id) throws ApiServer.ApiException {
        JSONObject item = store.find(table, "id", id);
        if (item == null) {
            throw new ApiServer.ApiException("404", "信息不存在或已删除");
        }
        return item;
    }

    private static boolean isPublic(JSONObject item) {
        return APPROVED.equals(item.getString("dealStatus")) && item.getIntValue("status") == 1;
    }

    static boolean isAdmin(JSONObject user) {
        return user != null && "2".equals(user.getString("role"));
    }

    private JSONObject collect(Store store, JSONObject user, String itemId) {
        for (Object row : store.table("collects")) {
            JSONObject collect = (JSONObject) row;
            if (module.equals(collect.getString("module")) && user.getString("userId").equals(collect.getString("userId"))
                    && itemId.equals(collect.getString("itemId"))) {
                return collect;
            }
        }
        return null;
    }

    /**
     * The viewer's open membership of that type that still lets them see a phone: a dated one
     * within its dates first, else a counted one with reveals left; null when there is none.
     */
    static JSONObject membership(Store store, JSONObject user, String memberType) {
        long now = System.currentTimeMillis();
        JSONObject counted = null;
        for (Object row : store.table("members")) {
            JSONObject member = (JSONObject) row;
            if (!user.getString("userId").equals(member.getString("userId")) || !"1".equals(member.getString("openStatus"))
                    || memberType == null || !memberType.equals(member.getString("memberType"))) {
                continue;
            }
            if ("1".equals(member.getString("limitType"))
                    && member.getLongValue("startTime") <= now && now <= member.getLongValue("expireTime")) {
                return member;
            }
            if ("2".equals(member.getString("limitType")) && parseLong(member.getString("remainTimes")) > 0 && counted == null) {
                counted = member;
            }
        }
        return counted;
    }

    /**
     * Whether the viewer sees the phone without paying anything: the owner, an administrator, a
     * dated member within the dates, or whoever already paid a counted reveal for this item.
     */
    private boolean mayViewPhone(Store store, JSONObject item, JSONObject viewer) {
        if (viewer == null) {
            return false;
        }
        String userId = viewer.getString("userId");
        if (isAdmin(viewer) || userId.equals(item.getString("userId"))) {
            return true;
        }
        for (Object row : store.table("phoneReveals")) {
            JSONObject reveal = (JSONObject) row;
            if (module.equals(reveal.getString("module")) && userId.equals(reveal.getString("userId"))
                    && item.getString("id").equals(reveal.getString("itemId"))) {
                return true;
            }
        }
        JSONObject membership = membership(store, viewer, item.getString("memberType"));
        return membership != null && "1".equals(membership.getString("limitType"));
    }

    /**
     * The item as the app reads it, for this viewer (collect, and the phone only when they may see it).
     */
    private JSONObject view(Store store, JSONObject item, JSONObject viewer) {
        JSONObject view = new JSONObject(true);
        for (String field : textFields) {
            view.put(field, text(item, field));
        }
        if (!mayViewPhone(store, item, viewer)) {
            view.put("userPhone", "");
        }
        view.put("collect", viewer != null && collect(store, viewer, item.getString("id")) != null);
        view.put("top", item.getBooleanValue("top"));
        view.put("status", item.getIntValue("status"));
        view.put("createTime", item.getLongValue("createTime"));
        view.put("updateTime", item.getLongValue("updateTime"));
        return view;
    }

    private List<JSONObject> views(Store store, List<JSONObject> items, JSONObject viewer) {
        List<JSONObject> views = new ArrayList<>();
        for (JSONObject item : items) {
            views.add(view(store, item, viewer));
        }
        return views;
    }

    static String text(JSONObject row, String field) {
        String value = row.getString(field);
        return value == null ? "" : value;
    }

    private static long parseLong(String value) {
        try {
            return Long.parseLong(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
