/*
 * Wraps a GeneralDialog that explains the storage and recording permissions before they are
 * requested. Cancel only closes it; confirm closes it and then calls the listener set through the
 * chaining setter, so the caller starts the permission request only after the user agrees.
 */
package com.tellalin.zxwhx.view.dialog;

import android.app.Activity;

import com.elvaza.framelibrary.widget.GeneralDialog;

/**
 * Says why the storage and recording permissions are asked for; the listener runs when the user
 * agrees.
 */
public class PermissionDialog {

    private final GeneralDialog dialog;
    private OnPermissionClickListener onPermissionClickListener;

    public interface OnPermissionClickListener {
        void goOnPermission();
    }

    public PermissionDialog(Activity activity) {
        // Builds the dialog with the platform's input-method window theme.
        dialog = new GeneralDialog(activity, android.R.style.Theme_InputMethod);
        dialog.setTitleTxt("权限申请");
        dialog.setContentTxt("选择图片和视频需要读取存储和录音的权限，请在接下来的提示中允许。");
        dialog.setYesTxt("去授权");
        dialog.setCureTxt("取消");
        dialog.setOnCureButtonClickListener(owner -> owner.dismiss());
        dialog.setOnSureButtonClickListener(owner -> {
            owner.dismiss();
            // With no listener set, confirming only closes the dialog.
            if (onPermissionClickListener != null) {
                onPermissionClickListener.goOnPermission();
            }
        });
    }

    /**
     * Returns this so creation, listener and show can be chained.
     */
    public PermissionDialog setOnPermissionClickListener(OnPermissionClickListener onPermissionClickListener) {
        this.onPermissionClickListener = onPermissionClickListener;
        return this;
    }

    public void show() {
        dialog.show();
    }
}
