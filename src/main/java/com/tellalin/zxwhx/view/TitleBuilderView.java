/*
 * Looks up the five title bar views once, by id, and offers chained setters for their picture,
 * text and click listener. The picture and text setters of the side views also make those views
 * visible. The listener setters and the middle title leave visibility alone. The getters hand out
 * the right-hand views for anything the setters do not cover.
 */
package com.tellalin.zxwhx.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.tellalin.zxwhx.R;

/**
 * Fills the title bar (layout_title_bar) of a screen. Setting a picture or a text on a side view
 * also shows it.
 */
public class TitleBuilderView {

    private final ImageView left_imageview;
    private final TextView middle_textview;
    private final TextView right_textview;
    private final ImageView right_imageview1;
    private final ImageView right_imageview2;

    public TitleBuilderView(Activity activity) {
        // Searches the whole window, so the activity's content must already include the title bar.
        this(activity.getWindow().getDecorView());
    }

    /**
     * findViewById returns null for an id that is not in the tree, and a setter on that view will
     * then throw.
     */
    public TitleBuilderView(View root) {
        left_imageview = root.findViewById(R.id.title_left_imageview);
        middle_textview = root.findViewById(R.id.title_middle_textview);
        right_textview = root.findViewById(R.id.title_right_textview);
        right_imageview1 = root.findViewById(R.id.title_right_imageview1);
        right_imageview2 = root.findViewById(R.id.title_right_imageview2);
    }

    public TitleBuilderView setLeftImageRes(int resId) {
        left_imageview.setImageResource(resId);
        left_imageview.setVisibility(View.VISIBLE);
        // Returning this lets calls be chained on one builder.
        return this;
    }

    /**
     * Only the left image gets this listener; no left text view is looked up.
     */
    public TitleBuilderView setLeftTextOrImageListener(View.OnClickListener listener) {
        left_imageview.setOnClickListener(listener);
        return this;
    }

    public TitleBuilderView setMiddleTitleText(String text) {
        // Unlike the side views, the title text does not change visibility.
        middle_textview.setText(text);
        return this;
    }

    public TitleBuilderView setRightText(String text) {
        right_textview.setText(text);
        right_textview.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBuilderView setRightTextListener(View.OnClickListener listener) {
        right_textview.setOnClickListener(listener);
        return this;
    }

    public TitleBuilderView setRightImageRes1(int resId) {
        right_imageview1.setImageResource(resId);
        right_imageview1.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBuilderView setRightImage1Listener(View.OnClickListener listener) {
        right_imageview1.setOnClickListener(listener);
        return this;
    }

    public TitleBuilderView setRightImageRes2(int resId) {
        right_imageview2.setImageResource(resId);
        right_imageview2.setVisibility(View.VISIBLE);
        return this;
    }

    public TitleBuilderView setRightImage2Listener(View.OnClickListener listener) {
        right_imageview2.setOnClickListener(listener);
        return this;
    }

    public TextView getRight_textview() {
        return right_textview;
    }

    public ImageView getRight_imageview1() {
        return right_imageview1;
    }

    public ImageView getRight_imageview2() {
        return right_imageview2;
    }
}
