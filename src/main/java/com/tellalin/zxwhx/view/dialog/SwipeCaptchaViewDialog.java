/*
 * Runs a slide check in a dialog: the user drags a SeekBar, and only a release at its maximum
 * counts as a pass. A pass closes the dialog and then calls the success listener; any other
 * release resets the slider to 0 and shows a failure hint, leaving the dialog open for another
 * try.
 */
package com.tellalin.zxwhx.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tellalin.zxwhx.R;

/**
 * Slide check before an SMS code is sent: the user drags the slider all the way to the right.
 * Letting go anywhere else fails and puts the slider back.
 */
public class SwipeCaptchaViewDialog extends Dialog {

    /**
     * Optional; a pass with no listener only closes the dialog.
     */
    private OnSuccessClickListener onSuccessClickListener;

    public interface OnSuccessClickListener {
        void OnSuccessClickListener();
    }

    public SwipeCaptchaViewDialog(Activity activity) {
        super(activity);
        setContentView(R.layout.dialog_swipe_captcha);
        TextView hintTv = findViewById(R.id.id_tv_swipe_captcha_hint);
        SeekBar seekBar = findViewById(R.id.id_seek_bar_swipe_captcha);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            // Nothing is checked while dragging; the result is decided only on release.
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only an exact match passes: with a maximum of 100, a release at 99 fails.
                if (seekBar.getProgress() == seekBar.getMax()) {
                    // The dialog closes before the listener runs, so the listener can show its own
                    // UI.
                    dismiss();
                    if (onSuccessClickListener != null) {
                        onSuccessClickListener.OnSuccessClickListener();
                    }
                } else {
                    // Back to the start, so each try must cover the whole track again.
                    seekBar.setProgress(0);
                    hintTv.setText("验证失败，请拖动到最右边");
                }
            }
        });
    }

    public void setOnSuccessClickListener(OnSuccessClickListener onSuccessClickListener) {
        this.onSuccessClickListener = onSuccessClickListener;
    }
}
