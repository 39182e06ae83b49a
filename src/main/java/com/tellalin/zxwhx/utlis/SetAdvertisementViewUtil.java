/*
 * Loads the first page of ads for one banner position. It then sizes the banner to the stored
 * width-to-height ratio, fills it with the ads' pictures and wires taps back to the matching ad.
 * The activity, banner and ratio are fixed at construction, so one instance can load again with
 * another position or size. A failed request, a code other than "000" or an empty list hides the
 * banner instead.
 */
package com.tellalin.zxwhx.utlis;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.banner.BannerAdapter;
import com.elvaza.framelibrary.banner.BannerView;
import com.elvaza.framelibrary.utils.LogUtils;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.entity.advertisement.AdvertisementBean;
import com.tellalin.zxwhx.entity.advertisement.AdvertisementListBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * Fills a list screen's ad banner with the ads of its position ("2" supply, "4" demand, "11"
 * equipment, "16" accessories). The banner keeps the given width-to-height ratio (5:2) and is
 * hidden when the position has no ads. A tap on an ad goes to {@link AdClickUitls}, as on the home banner.
 */
public class SetAdvertisementViewUtil {

    private final Activity activity;
    private final BannerView bannerView;
    /**
     * Together with heightRatio this fixes the banner's shape; widthRatio must not be zero,
     * because the screen width is divided by it.
     */
    private final int widthRatio;
    private final int heightRatio;

    public SetAdvertisementViewUtil(Activity activity, BannerView bannerView, int widthRatio, int heightRatio) {
        this.activity = activity;
        this.bannerView = bannerView;
        this.widthRatio = widthRatio;
        this.heightRatio = heightRatio;
    }

    /**
     * @param position the banner position
     * @param size     how many ads at most
     */
    public void loadSupplyDemandAdvertisement(String position, String size) {
        HashMap<String, String> params = new HashMap<>();
        params.put("position", position);
        params.put("size", size);
        params.put("page", "0");
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/ad/getList"))
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i("广告" + e.toString());
                        bannerView.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("广告" + response);
                        AdvertisementListBean bean = JSON.parseObject(response, AdvertisementListBean.class);
                        // An unsuccessful code is treated the same as an empty list, so the null
                        // check below covers both cases.
                        List<AdvertisementBean> ads = "000".equals(bean.getCode()) ? bean.getData().getContent() : null;
                        if (ads == null || ads.isEmpty()) {
                            bannerView.setVisibility(View.GONE);
                            return;
                        }
                        // The pictures keep the ads' order, so banner position i maps back to
                        // ads.get(i) in the click listener.
                        Object[] pics = new Object[ads.size()];
                        for (int i = 0; i < pics.length; i++) {
                            pics[i] = ads.get(i).getPic();
                        }
                        ViewGroup.LayoutParams params = bannerView.getLayoutParams();
                        // The height comes from the screen width, not the banner's own width. With
                        // a 1080-pixel-wide screen and 5:2, 1080 * 2 / 5 = 432 pixels; integer
                        // division drops any remainder.
                        params.height = activity.getResources().getDisplayMetrics().widthPixels * heightRatio / widthRatio;
                        bannerView.setLayoutParams(params);
                        bannerView.setScrollDuration(3000, 1000);
                        bannerView.setAdapter(new BannerAdapter(activity, ImageView.ScaleType.CENTER_CROP, pics));
                        bannerView.setOnItemClickListener((view, position) -> AdClickUitls.AdvertisementBean(activity, ads.get(position)));
                        bannerView.setVisibility(View.VISIBLE);
                        // A single ad stays still; auto-scrolling starts only with two or more.
                        if (pics.length > 1) {
                            bannerView.start();
                        }
                    }
                });
    }
}
