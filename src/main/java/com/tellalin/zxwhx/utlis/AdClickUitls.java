/*
 * Handles a tap on an advertisement. It first fires a request that records the click, without
 * waiting for the result. It then dispatches on the ad's link type: dial a number, open a browser,
 * or fetch a card and open the matching screen. Both card cases share openCard and differ only in
 * endpoint and target screen. A link type not listed does nothing beyond recording the click.
 */
package com.tellalin.zxwhx.utlis;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.utils.ToastUtil;
import com.elvaza.framelibrary.utils.UiManager;
import com.tellalin.zxwhx.config.ClassificationModule;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.advertisement.AdvertisementBean;
import com.tellalin.zxwhx.entity.businesscard.CardDetailBean;
import com.tellalin.zxwhx.ui.activity.businesscard.BusinessCardDetailsActivity;
import com.tellalin.zxwhx.ui.activity.businesscard.ManufacturerDetailsActivity;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;

import okhttp3.Call;

/**
 * A tap on a banner ad: records the click, then does what the ad's link type says (its linkUrl
 * is the phone, web address or user id it goes to).
 */
public class AdClickUitls {

    public static void AdvertisementBean(Activity activity, AdvertisementBean bean) {
        // Recorded first and for every link type, including ones the switch ignores; the action
        // below does not wait for the record request.
        addClickRecord(bean.getId());
        switch (bean.getLinkType()) {
            case ClassificationModule.CALL:
                CallPhoneUtils.DIALPhone(activity, bean.getLinkUrl());
                break;
            case ClassificationModule.TURN_2_CARD://名片
                openCard(activity, "/card/getDetail", bean.getLinkUrl(), BusinessCardDetailsActivity.class);
                break;
            case ClassificationModule.OUT_LINK:
                // If no installed app can view the link, startActivity throws
                // ActivityNotFoundException.
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(bean.getLinkUrl())));
                break;
            case ClassificationModule.BUSINESS_DETAILS://企业详情
                openCard(activity, "/card/getFabricantDetail", bean.getLinkUrl(), ManufacturerDetailsActivity.class);
                break;
            // Unknown link types get only the click record.
            default:
                break;
        }
    }

    /**
     * The record request is sent with a bearer token when one is stored, and its response or error
     * is only logged; nothing else depends on it.
     */
    private static void addClickRecord(String adId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("adId", adId);
        GetBuilder getBuilder = OkHttpUtils.get();
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            getBuilder.addHeader("Authorization", "bearer" + JGApplication.getAccess_token());
        }
        getBuilder.url(InterfaceUrl.getInterfaceUrl("/ad/addClickRecord"))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("广告点击" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("广告点击" + response);
                    }
                });
    }

    /**
     * Fetches a user's card from path and opens the screen with it (extras userId, cardDetailBean).
     */
    private static void openCard(Activity activity, String path, String userId, Class<? extends Activity> screen) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", userId);
        // Unlike the click record, this request carries no Authorization header.
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl(path))
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CardDetailBean cardDetailBean = JSON.parseObject(response, CardDetailBean.class);
                        // On "000" the screen gets both the userId the request used and the parsed
                        // detail; on any other code the server's message is shown as a toast and
                        // nothing opens.
                        if ("000".equals(cardDetailBean.getCode())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("userId", userId);
                            bundle.putSerializable("cardDetailBean", cardDetailBean);
                            UiManager.startActivity(activity, screen, bundle);
                        } else {
                            ToastUtil.showShort(activity, cardDetailBean.getMessage());
                        }
                    }
                });
    }
}
