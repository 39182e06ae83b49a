/*
 * Fetches the latest version record from the server. It shows a dialog with the version name and
 * notes only when the record reports success and a higher version code than the running build. A
 * failed request is only logged, and a version that is not newer shows nothing. Confirming hands
 * the download address to the system as a view intent, leaving the download to whichever app opens
 * it.
 */
package com.tellalin.zxwhx.utlis;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.elvaza.framelibrary.utils.LogUtils;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.tellalin.zxwhx.BuildConfig;
import com.tellalin.zxwhx.config.InterfaceUrl;
import com.tellalin.zxwhx.entity.VersionBean;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * The update check: asks /config/getNewVersion for the newest version and, when its version code
 * is above this build's, offers it; updating opens its download address.
 */
public class UpdateManagerUtils {

    private final Activity mActivity;

    /**
     * The only caller passes mode 1, the check that the Mine tab makes; no other mode is used.
     */
    public UpdateManagerUtils(Activity activity, int mode) {
        mActivity = activity;
    }

    public void Update() {
        OkHttpUtils.get()
                .url(InterfaceUrl.getInterfaceUrl("/config/getNewVersion"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.i(e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        LogUtils.i("最新版本" + response);
                        VersionBean versionBean = JSON.parseObject(response, VersionBean.class);
                        // The comparison is strict: a server code of 12 against build 11 shows the
                        // dialog, while 11 against 11 does not.
                        if ("000".equals(versionBean.getCode()) && versionBean.getData().getVersionCode() > BuildConfig.VERSION_CODE) {
                            showUpdateDialog(versionBean.getData());
                        }
                    }
                });
    }

    private void showUpdateDialog(VersionBean.DataBean version) {
        GeneralDialog generalDialog = new GeneralDialog(mActivity, android.R.style.Theme_InputMethod);
        generalDialog.setTitleTxt("发现新版本 " + version.getVersionName());
        generalDialog.setContentTxt(version.getContent());
        generalDialog.setYesTxt("立即更新");
        generalDialog.setCureTxt("以后再说");
        generalDialog.setOnSureButtonClickListener(dialog -> {
            dialog.dismiss();
            // If no installed app can view the address, startActivity throws.
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getDownloadUrl())));
        });
        generalDialog.show();
    }
}
