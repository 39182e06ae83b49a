package com.tellalin.zxwhx.utlis;

import android.app.Activity;
import android.content.Intent;

import com.elvaza.framelibrary.utils.StringUtils;
import com.elvaza.framelibrary.widget.GeneralDialog;
import com.tellalin.zxwhx.config.JGApplication;
import com.tellalin.zxwhx.entity.user.UserDetailsBean;
import com.tellalin.zxwhx.ui.activity.user.LoginActivity;
import com.tellalin.zxwhx.ui.activity.user.PersonalInfoActivity;

/**
 * The gates in front of the jobs that need an account: signed in, and a profile complete enough
 * to publish (a name and a "province/city/district").
 */
public class CheckLoginDialog {

    /**
     * True when signed in. Otherwise the message is shown in a dialog whose confirm opens the
     * login screen, and false is returned.
     */
    public static boolean againJudgeLogin(Activity activity, String message) {
        if (StringUtils.isNotEmpty(JGApplication.getAccess_token())) {
            return true;
        }
        GeneralDialog dialog = new GeneralDialog(activity, android.R.style.Theme_InputMethod);
        dialog.setContentTxt(message);
        dialog.setYesTxt("去登录");
        dialog.setCureTxt("取消");
        dialog.setOnSureButtonClickListener(owner -> {
            owner.dismiss();
            activity.startActivity(new Intent(activity, LoginActivity.class));
        });
        dialog.setOnCureButtonClickListener(owner -> owner.dismiss());
        dialog.show();
        return false;
    }

    /**
     * True when the signed-in user has a name and a full district. Otherwise a dialog offers to
     * complete the profile, and false is returned.
     */
    public static boolean isTheDataPerfect(Activity activity) {
        UserDetailsBean user = JGApplication.getUserTypeBean();
        if (user != null && user.getData() != null && StringUtils.isNotEmpty(user.getData().getName())
                && StringUtils.isNotEmpty(user.getData().getDistrict()) && user.getData().getDistrict().split("/").length == 3) {
            return true;
        }
        GeneralDialog dialog = new GeneralDialog(activity, android.R.style.Theme_InputMethod);
        dialog.setContentTxt("请先完善您的姓名和所在地区，再发布信息。");
        dialog.setYesTxt("去完善");
        dialog.setCureTxt("取消");
        dialog.setOnSureButtonClickListener(owner -> {
            owner.dismiss();
            activity.startActivity(new Intent(activity, PersonalInfoActivity.class).putExtra("title", "完善资料"));
        });
        dialog.setOnCureButtonClickListener(owner -> owner.dismiss());
        dialog.show();
        return false;
    }
}
