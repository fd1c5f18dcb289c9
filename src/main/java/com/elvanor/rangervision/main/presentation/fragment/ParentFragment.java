package com.elvanor.rangervision.main.presentation.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;

/**
 * The fragment the main screen's tabs inherit from. Like ParentActivity it runs the subclass's
 * injection, hands the view to the presenter and forwards the lifecycle to it.
 */
public abstract class ParentFragment extends Fragment {

    /**
     * Runs once the views are bound in onCreateView, so initInjector may use them, and before the
     * subclass's code that follows super.onActivityCreated.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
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

    /**
     * Called by the main screen's toolbar toggle: true for the list, false for the map.
     */
    public void onTriggerMyCollectionType(boolean isListType) {
    }

    /**
     * Puts a child fragment, such as My collection's map, into its container.
     */
    public void loadFragment(Fragment fragment) {
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_mycollection_map_container, fragment)
                .commitAllowingStateLoss();
    }

    public abstract Presenter getPresenter();

    /**
     * Builds the Dagger components and injects this fragment.
     */
    public abstract void initInjector();
}
