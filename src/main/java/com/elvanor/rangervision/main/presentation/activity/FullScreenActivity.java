/*
 * Reads an image list and a start position from the launching intent and hands them to
 * FullScreenPagerAdapter inside a ViewPager, with a dot indicator that follows the pager. No
 * presenter is used: getPresenter returns null and setToolbarChildren does nothing.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.presentation.adapter.FullScreenPagerAdapter;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;

import java.util.List;

import javax.inject.Inject;

import me.relex.circleindicator.CircleIndicator;

/**
 * Shows a list of images full screen in a pager.
 */
public class FullScreenActivity extends ParentActivity {

    @Inject
    FullScreenPagerAdapter mAdapter;
    @BindView(R.id.main_container)
    ViewPager mPager;
    @BindView(R.id.circle_indicator)
    CircleIndicator mCircleIndicator;

    private int mPosition;
    private List<String> mImageUrls;


    @Override
    public void initInjector() {
        getMainComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fullscreensighting);
        ButterKnife.bind(this);
        // Both extras are read through getExtras, so the intent must carry an extras bundle. A
        // missing position reads as 0, the first image.
        mPosition = getIntent().getExtras().getInt("pager_position");
        mImageUrls = getIntent().getExtras().getStringArrayList("image_urls");
        initViewPager();
    }

    @Override
    public Presenter getPresenter() {
        return null;
    }

    private void initViewPager() {
        mAdapter.setImageUrls(mImageUrls);
        // The adapter gets its URLs before it is attached. setCurrentItem runs after attaching, so
        // the start position refers to those pages.
        mPager.setAdapter(mAdapter);
        mPager.setCurrentItem(mPosition);
        mCircleIndicator.setViewPager(mPager);
        // The observer keeps the indicator's dots in step if the adapter's data changes later.
        mAdapter.registerDataSetObserver(mCircleIndicator.getDataSetObserver());
        // A null list or one of 0 or 1 image hides the dots; 2 or more images show them.
        if (mImageUrls == null || mImageUrls.size() < 2)
            hideCircleIndicator();
        else
            showCircleIndicator();
    }

    @Override
    public void setToolbarChildren(boolean isRoot, Integer... childIds) {

    }

    public void showCircleIndicator() {
        mCircleIndicator.setVisibility(View.VISIBLE);
    }

    public void hideCircleIndicator() {
        mCircleIndicator.setVisibility(View.GONE);
    }

}
