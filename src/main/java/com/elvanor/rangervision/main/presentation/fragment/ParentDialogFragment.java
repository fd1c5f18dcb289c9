package com.elvanor.rangervision.main.presentation.fragment;

import android.content.Context;
import android.support.v4.app.DialogFragment;

import com.elvanor.rangervision.main.presentation.presenter.Presenter;

/**
 * The dialog fragments' parent: once attached it runs the subclass's injection and hands the view
 * to the presenter, then forwards the lifecycle to it like ParentActivity.
 */
public abstract class ParentDialogFragment extends DialogFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initInjector();
        Presenter presenter = getPresenter();
        if (presenter != null) {
            presenter.setView(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Presenter presenter = getPresenter();
        if (presenter != null) {
            presenter.resume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Presenter presenter = getPresenter();
        if (presenter != null) {
            presenter.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Presenter presenter = getPresenter();
        if (presenter != null) {
            presenter.destroy();
        }
    }

    public abstract Presenter getPresenter();

    public abstract void initInjector();
}
