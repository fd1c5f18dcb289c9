/*
 * Tutorial screen that pages through images from the presenter in a ViewPager. Each time a page is
 * selected, that page's image goes to presenter.showAndHideViews, which calls back the show and
 * hide methods here to set the arrows and the two exit buttons. The arrow buttons move the pager
 * by one page. The stop and explore buttons open MainActivity with is_back_pressed false, while
 * back opens it with is_back_pressed true and tab_index 2. Every exit path finishes this activity.
 */
package com.elvanor.rangervision.main.presentation.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvanor.rangervision.App;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.di.module.MainModule;
import com.elvanor.rangervision.main.presentation.adapter.TutorialPagerAdapter;
import com.elvanor.rangervision.main.presentation.presenter.Presenter;
import com.elvanor.rangervision.main.presentation.presenter.TutorialPresenter;

import javax.inject.Inject;

public class TutorialActivity extends ParentActivity implements TutorialPresenter.View {

    @Inject
    TutorialPresenter presenter;

    @Inject
    TutorialPagerAdapter mAdapter;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.btn_nav_left)
    ImageButton mImgBtnNavLeft;

    @BindView(R.id.btn_nav_right)
    ImageButton mImgBtnNavRight;

    @BindView(R.id.btn_explore_outside)
    Button mBtnExploreOutside;

    @BindView(R.id.btn_stop_tutorial)
    Button mBtnStopTutorial;

    @Override
    public void initInjector() {
        // Needs the user component already built; plus(new MainModule(this)) creates a
        // subcomponent bound to this activity, which supplies the presenter and the adapter.
        App.get(this).getUserComponent().plus(new MainModule(this)).inject(this);
    }

    @Override
    public Presenter getPresenter() {
        return presenter;
    }

    @Override
    public void setToolbarChildren(boolean isVisible, Integer... params) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial);
        ButterKnife.bind(this);

        initViewPager();
    }

    private void initViewPager() {
        // The images are given to the adapter before setAdapter, so the pager sees the full page
        // count from the start.
        mAdapter.setImages(presenter.getImages());
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(mOnPageChangeListener);
    }

    private void goToMainScreen() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.putExtra("is_back_pressed", false);
        startActivity(mainIntent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent mainIntent = new Intent(this, MainActivity.class);
        mainIntent.putExtra("is_back_pressed", true);
        // tab_index is sent only on the back path; the button path sends just is_back_pressed.
        mainIntent.putExtra("tab_index", 2);
        startActivity(mainIntent);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is destroyed after super.onDestroy.
        presenter.destroy();
    }

    private ViewPager.OnPageChangeListener mOnPageChangeListener = new ViewPager.OnPageChangeListener() {

        // ViewPager does not call onPageSelected for the initial page, which is not page 0 after a
        // recreation. The first scroll callback at offset 0 and 0 pixels stands in for it, only
        // once, with the page it reports.
        boolean first = true;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // An offset of exactly 0, both as a fraction and in pixels, means the pager is resting
            // on a page rather than between two.
            if (first && positionOffset == 0 && positionOffsetPixels == 0) {
                onPageSelected(position);
                first = false;
            }
        }

        @Override
        public void onPageSelected(int position) {
            // The presenter decides which controls are shown from the image, not from the
            // position.
            presenter.showAndHideViews(mAdapter.getImageAtPosition(position));
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };

    @OnClick(R.id.btn_stop_tutorial)
    public void onBtnStopTutorialClicked() {
        goToMainScreen();
    }

    @OnClick(R.id.btn_explore_outside)
    public void onBtnExploreOutsideClicked() {
        goToMainScreen();
    }

    @OnClick(R.id.btn_nav_left)
    public void onBtnNavLeftClicked() {
        // On the first page this asks for item -1, which ViewPager clamps to 0, so nothing
        // changes; moving right past the last page is clamped the same way.
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() - 1);
    }

    @OnClick(R.id.btn_nav_right)
    public void onBtnNavRightClicked() {
        mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
    }

    @Override
    public void hideNavLeftButton() {
        // Only VISIBLE changes to GONE, and the show methods only change GONE back to VISIBLE, so
        // a button that is INVISIBLE is left alone by both.
        if (mImgBtnNavLeft.getVisibility() == View.VISIBLE)
            mImgBtnNavLeft.setVisibility(View.GONE);
    }

    @Override
    public void showNavLeftButton() {
        if (mImgBtnNavLeft.getVisibility() == View.GONE)
            mImgBtnNavLeft.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNavRightButton() {
        if (mImgBtnNavRight.getVisibility() == View.VISIBLE)
            mImgBtnNavRight.setVisibility(View.GONE);
    }

    @Override
    public void showNavRightButton() {
        if (mImgBtnNavRight.getVisibility() == View.GONE)
            mImgBtnNavRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStopTutorialButton() {
        if (mBtnStopTutorial.getVisibility() == View.VISIBLE)
            mBtnStopTutorial.setVisibility(View.GONE);
    }

    @Override
    public void showStopTutorialButton() {
        if (mBtnStopTutorial.getVisibility() == View.GONE)
            mBtnStopTutorial.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideExploreOutsideButton() {
        if (mBtnExploreOutside.getVisibility() == View.VISIBLE)
            mBtnExploreOutside.setVisibility(View.GONE);
    }

    @Override
    public void showExploreOutsideButton() {
        if (mBtnExploreOutside.getVisibility() == View.GONE)
            mBtnExploreOutside.setVisibility(View.VISIBLE);
    }
}
