package com.tellalin.zxwhx.wxapi;

import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * What is being shared (set by a details screen before it opens the share screen), and the
 * report to the server once a share went out.
 */
public class WXCallBack {

    public static String detailsId = "";
    /**
     * The module of the shared item: "1" offer, "6" supply and demand, "11" equipment, "13" manufacturer, "16" accessories.
     */
    public static String moduleType = "";

    public static void shareAfter() {
        HashMap<String, String> params = new HashMap<>();
        params.put("detailsId", detailsId);
        params.put("moduleType", moduleType);
        PostFormBuilder post = OkHttpUtils.post();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            post.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        post.url(InterfaceUrl.getInterfaceUrl("/Share/shareAfter"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("分享回调" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("分享回调" + response);
                    }
                });
    }
}
