/*
 * Fills a FilterPopupWindow with the user types fetched from /user/userType/getList and forwards a
 * tapped type's id and name to its listener. The request starts in the constructor; rows appear
 * only once a response with code "000" arrives and is parsed with fastjson. Until then, or after
 * an error, the list has no rows.
 */
package com.tellalin.zxwhx.view.popup;

import android.app.Activity;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.entity.user.UserTypeListBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The identities a card may show (/user/userType/getList), as a drop-down list.
 */
public class IdentityPopupWindow extends FilterPopupWindow {

    private OnIdentityPopClickListener listener;

    public interface OnIdentityPopClickListener {
        void OnIdentityPopClickListener(String id, String name);
    }

    public IdentityPopupWindow(Activity activity, ImageView arrow) {
        super(activity, arrow);
        // Asynchronous GET; the window can be shown before rows arrive.
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/user/userType/getList"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failure is only logged and the list stays empty; nothing retries.
                        LogUtils.i("用户类型" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The whole response body is parsed into UserTypeListBean.
                        UserTypeListBean bean = JSON.parseObject(response, UserTypeListBean.class);
                        // Any other code adds no rows.
                        if ("000".equals(bean.getCode())) {
                            for (UserTypeListBean.DataBean type : bean.getData()) {
                                // Rows keep the server's order, each carrying its type id.
                                addItem(type.getId(), type.getName());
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
        // Without a listener a tap has no effect.
        if (listener != null) {
            listener.OnIdentityPopClickListener(id, name);
        }
    }
}
