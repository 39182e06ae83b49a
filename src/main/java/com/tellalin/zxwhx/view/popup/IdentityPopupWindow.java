package com.tellalin.zxwhx.view.popup;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elvaza.framelibrary.utils.LogUtils;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The identity choice of the enterprise card (厂家, 贸易商...): the user types the server lists
 * under /user/userType/getList (data: a list of {id, name}).
 */
public class IdentityPopupWindow extends FilterPopupWindow {

    private OnIdentityPopClickListener listener;

    public interface OnIdentityPopClickListener {
        void OnIdentityPopClickListener(String id, String name);
    }

    public IdentityPopupWindow(Activity activity) {
        super(activity, null);
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/user/userType/getList"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("身份类型" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject answer = JSON.parseObject(response);
                        JSONArray types = answer.getJSONArray("data");
                        if ("000".equals(answer.getString("code")) && types != null) {
                            for (int i = 0; i < types.size(); i++) {
                                addItem(types.getJSONObject(i).getString("id"), types.getJSONObject(i).getString("name"));
                            }
                        }
                    }
                });
    }

    public void setIdentityPopClickListener(OnIdentityPopClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onPick(String id, String name) {
        if (listener != null) {
            listener.OnIdentityPopClickListener(id, name);
        }
    }
}
