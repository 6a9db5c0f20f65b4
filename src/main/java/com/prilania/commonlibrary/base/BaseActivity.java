/*
 * After any setContentView(int), it binds ButterKnife fields and then runs initView and then
 * bindEvent, so both hooks can use bound views.
 */
package com.prilania.commonlibrary.base;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        initView();
        bindEvent();
    }

    public abstract void initView();

    public abstract void bindEvent();
}
