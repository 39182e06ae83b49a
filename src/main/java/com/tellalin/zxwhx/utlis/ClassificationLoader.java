/*
 * Fetches every category of one module from the category list endpoint, with no Authorization
 * header, and hands the content list to the callback. The callback runs only when the code is
 * "000", so on a network error or any other code it is never called and the caller keeps whatever
 * it showed.
 */
package com.tellalin.zxwhx.utlis;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.entity.classification.AllClassificationBean;
import com.tellalin.zxwhx.entity.classification.AllClassificationContentBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Loads the categories of a module ("6" supply and demand, "11" equipment, "16" accessories) for
 * the category filters and pickers.
 */
public class ClassificationLoader {

    /**
     * Receives the categories of one successful load; it is never called when the load fails.
     */
    public interface OnLoaded {
        void onLoaded(List<AllClassificationContentBean> categories);
    }

    public static void load(String module, OnLoaded onLoaded) {
        HashMap<String, String> params = new HashMap<>();
        params.put("module", module);
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/category/getList/all"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("分类" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        AllClassificationBean bean = JSON.parseObject(response, AllClassificationBean.class);
                        if ("000".equals(bean.getCode())) {
                            onLoaded.onLoaded(bean.getData().getContent());
                        }
                    }
                });
    }
}
