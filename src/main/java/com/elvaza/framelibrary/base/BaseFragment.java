/*
 * Drives a fragment's view setup from subclass hooks. onAttach keeps the host as a
 * FragmentActivity; onCreateView inflates initLayout(), binds ButterKnife views into fields,
 * optionally registers with EventBus, then calls the hooks. onCreateView runs again whenever the
 * view is recreated, for instance on return from the back stack, so the binding and the hooks
 * repeat each time. onDestroyView releases the binding and onDestroy drops the EventBus
 * registration.
 */
package com.elvaza.framelibrary.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment base. The layout from initLayout() is inflated into mView and bound before the hooks
 * run, in the order initBundle, initView, initListener, initData.
 */
public abstract class BaseFragment extends Fragment {

    protected FragmentActivity mActivity;
    protected View mView;
    private Unbinder unbinder;

    protected abstract int initLayout();

    protected abstract void initBundle();

    protected abstract void initView();

    protected abstract void initListener();

    protected abstract void initData();

    /**
     * Return true to have the fragment registered on the EventBus while its view exists.
     */
    protected boolean registerEventBus() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must be a FragmentActivity; any other host makes this cast throw.
        mActivity = (FragmentActivity) context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(initLayout(), container, false);
        unbinder = ButterKnife.bind(this, mView);
        // The isRegistered check matters when the view is created a second time, as EventBus
        // refuses to register the same subscriber twice.
        if (registerEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initBundle();
        initView();
        initListener();
        initData();
        return mView;
    }

    public View getContentView() {
        return mView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
