/*
 * Fragment base that inflates the layout from onSetLayoutId without attaching it, binds
 * ButterKnife to that view, stores the host activity as mContext, and then runs initView and
 * bindEvent. It also offers navigation and loading-dialog helpers that rely on mContext.
 */
package com.prilania.commonlibrary.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {

    protected Context mContext;
    private ProgressDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(onSetLayoutId(), container, false);
        ButterKnife.bind(this, view);
        // mContext is set before initView and bindEvent run, so those hooks, skipAct and
        // showLoadingDialog can all use it.
        mContext = getActivity();
        initView();
        bindEvent();
        return view;
    }

    public abstract int onSetLayoutId();

    public abstract void initView();

    public abstract void bindEvent();

    public void skipAct(Class<?> clazz) {
        startActivity(new Intent(mContext, clazz));
    }

    public void skipAct(Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void showLoadingDialog() {
        // The dialog is created lazily once and then reused for every later show.
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(mContext);
        }
        loadingDialog.show();
    }

    public void hideLoadingDialog() {
        // If the dialog was never shown, nothing happens.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
