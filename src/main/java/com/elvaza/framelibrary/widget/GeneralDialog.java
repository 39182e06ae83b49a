package com.elvaza.framelibrary.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.elvaza.framelibrary.R;

/**
 * A message dialog with a confirm ("yes") and a cancel ("cure") button. The title shows only
 * once it is set; each button hands the dialog to its listener, which decides when to dismiss.
 */
public class GeneralDialog extends Dialog {

    private final TextView mTitleTv;
    private final TextView mContentTv;
    private final TextView mYesTv;
    private final TextView mCureTv;

    public interface OnSureButtonClickListener {
        void onSureClick(GeneralDialog dialog);
    }

    public interface OnCureButtonClickListener {
        void onCureClick(GeneralDialog dialog);
    }

    public GeneralDialog(Activity activity, int themeResId) {
        super(activity, themeResId);
        setContentView(R.layout.dialog_general);
        mTitleTv = findViewById(R.id.general_dialog_title);
        mContentTv = findViewById(R.id.general_dialog_content);
        mYesTv = findViewById(R.id.general_dialog_yes);
        mCureTv = findViewById(R.id.general_dialog_cure);
        mCureTv.setOnClickListener(view -> dismiss());
    }

    public void setTitleTxt(String title) {
        mTitleTv.setText(title);
        mTitleTv.setVisibility(View.VISIBLE);
    }

    public void setContentTxt(String content) {
        mContentTv.setText(content);
    }

    public void setYesTxt(String yes) {
        mYesTv.setText(yes);
    }

    public void setCureTxt(String cure) {
        mCureTv.setText(cure);
    }

    /**
     * Shows or hides the cancel button (View.VISIBLE, View.GONE...).
     */
    public void setCure(int visibility) {
        mCureTv.setVisibility(visibility);
    }

    public void setOnSureButtonClickListener(OnSureButtonClickListener listener) {
        mYesTv.setOnClickListener(view -> listener.onSureClick(this));
    }

    public void setOnCureButtonClickListener(OnCureButtonClickListener listener) {
        mCureTv.setOnClickListener(view -> listener.onCureClick(this));
    }
}
