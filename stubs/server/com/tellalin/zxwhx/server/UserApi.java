package com.tellalin.zxwhx.server;

import com.alibaba.fastjson.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stand-in server, accounts: sign-in (tokens), profile, passwords, SMS codes, default avatars,
 * the recommendation setting. The SMS gateway is not rebuilt: a code is written to this server's
 * log instead of being sent.
 */
final class UserApi {

    /**
     * The secret the app's TOTP check code is computed with (utlis.TOTP).
     */
    private static final byte[] TOTP_SECRET = "zxwhx-sms-check".getBytes(StandardCharsets.UTF_8);
    private static final long CODE_LIFETIME_MILLIS = 5 * 60 * 1000;
    private static final long RESEND_MILLIS = 60 * 1000;
    private static final SecureRandom RANDOM = new SecureRandom();

    private UserApi() {
    }

    static void register(ApiServer server) {
        Store store = server.store;
        server.on("/oauth/token", request -> {
            JSONObject user = store.find("users", "phone", request.param("username"));
            if (user == null || !Store.passwordHash(user.getString("phone"), request.param("password")).equals(user.getString("passwordHash"))) {
                throw new ApiServer.ApiException("400", "手机号或密码错误");
            }
            JSONObject token = new JSONObject(true);
            token.put("access_token", store.issueToken(user));
            token.put("refresh_token", store.issueToken(user));
            token.put("token_type", "bearer");
            return token;
        });
        server.on("/user/userInfo/get", request -> profile(request.requireUser()));
        server.on("/user/userInfo/update", request -> {
            JSONObject user = request.requireUser();
            for (String field : new String[]{"avatarUrl", "name", "district"}) {
                if (request.params.containsKey(field)) {
                    user.put(field, request.param(field));
                }
            }
            return null;
        });
        server.on("/user/changePassword", request -> {
            JSONObject user = request.requireUser();
            if (!Store.passwordHash(user.getString("phone"), request.param("oldPassword")).equals(user.getString("passwordHash"))) {
                throw new ApiServer.ApiException("400", "原密码错误");
            }
            setPassword(user, request.param("newPassword"));
            return null;
        });
        server.on("/user/personalizedRecommendationStatus", request -> {
            request.requireUser().put("personalizedRecommendationStatus", Boolean.parseBoolean(request.param("status")));
            return null;
        });
        server.on("/user/sms/getVerify", request -> {
            String phone = request.param("phone");
            if (!checkCodeValid(request.param("checkCode"))) {
                throw new ApiServer.ApiException("401", "校验码错误");
            }
            if ("1".equals(request.param("verify")) && store.find("users", "phone", phone) == null) {
                throw new ApiServer.ApiException("404", "该手机号未注册");
            }
            JSONObject last = store.find("smsCodes", "timeId", request.param("timeId"));
            if (last != null && System.currentTimeMillis() - last.getLongValue("sentAt") < RESEND_MILLIS) {
                throw new ApiServer.ApiException("429", "验证码发送过于频繁，请稍后再试");
            }
            JSONObject sms = new JSONObject(true);
            sms.put("phone", phone);
            sms.put("code", String.format("%06d", RANDOM.nextInt(1000000)));
            sms.put("ffId", UUID.randomUUID().toString());
            sms.put("timeId", UUID.randomUUID().toString());
            sms.put("sentAt", System.currentTimeMillis());
            store.table("smsCodes").add(sms);
            System.out.println("[SMS to " + phone + "] 验证码 " + sms.getString("code"));
            JSONObject data = new JSONObject(true);
            data.put("ffId", sms.getString("ffId"));
            data.put("timeId", sms.getString("timeId"));
            return data;
        });
        server.on("/user/resetPassword", request -> {
            JSONObject sms = store.find("smsCodes", "ffId", request.param("verifySerial"));
            if (sms == null || !sms.getString("phone").equals(request.param("phone"))
                    || !sms.getString("code").equals(request.param("verifyCode"))
                    || System.currentTimeMillis() - sms.getLongValue("sentAt") > CODE_LIFETIME_MILLIS) {
                throw new ApiServer.ApiException("400", "验证码错误或已过期");
            }
            String password = request.param("password");
            if (password.length() < 6 || password.length() > 14) {
                throw new ApiServer.ApiException("400", "密码长度应为6到14位");
            }
            setPassword(store.find("users", "phone", sms.getString("phone")), password);
            store.table("smsCodes").remove(sms);
            return null;
        });
        server.on("/defaultAvatar/getList", request -> request.page(store.table("defaultAvatars")));
    }

    private static JSONObject profile(JSONObject user) {
        JSONObject data = new JSONObject(true);
        for (String field : new String[]{"userId", "avatarUrl", "name", "phone", "district", "role", "publish", "personalizedRecommendationStatus"}) {
            data.put(field, user.get(field));
        }
        return data;
    }

    private static void setPassword(JSONObject user, String password) {
        user.put("passwordHash", Store.passwordHash(user.getString("phone"), password));
    }

    /**
     * RFC 6238 over the shared secret: 30-second steps, 6 digits; the step before and after
     * also pass, for clock drift.
     */
    private static boolean checkCodeValid(String checkCode) throws Exception {
        long step = System.currentTimeMillis() / 30000;
        for (long s = step - 1; s <= step + 1; s++) {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(TOTP_SECRET, "HmacSHA1"));
            byte[] hash = mac.doFinal(java.nio.ByteBuffer.allocate(8).putLong(s).array());
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            if (String.format("%06d", binary % 1000000).equals(checkCode)) {
                return true;
            }
        }
        return false;
    }
}
