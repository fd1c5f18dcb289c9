/*
 * Supplies the six tutorial page drawables and sets the navigation buttons for the page the view
 * reports. getImages turns the id array into a list in array order. showAndHideViews picks the
 * button set by drawable id, so the pager and this presenter must use the same ids.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TutorialPresenter extends PresenterImpl<TutorialPresenter.View> {

    private View view;
    /**
     * The order sets the page order. The first and last ids get their own button sets in
     * showAndHideViews.
     */
    private int[] images = {
            R.drawable.splash_intro_1_1_xxlarge,
            R.drawable.splash_intro_2_1_xxlarge,
            R.drawable.splash_intro_3_1_xxlarge,
            R.drawable.splash_intro_4_1_xxlarge,
            R.drawable.splash_intro_5_1_xxlarge,
            R.drawable.splash_intro_6_1_xxlarge};

    /**
     * Filled by getImages and returned to the caller as the same list object.
     */
    private List<Integer> imageList = new ArrayList<>();

    @Inject
    public TutorialPresenter() {

    }

    /**
     * Appends each id, in array order, to imageList and returns that field itself rather than a
     * copy.
     */
    public List<Integer> getImages() {
        for (int image : images) {
            imageList.add(image);
        }
        return imageList;
    }

    /**
     * imageResId is a drawable id, not a page index. An id not listed leaves the buttons as they are.
     * The first page shows the stop button with no back button, and the last page shows explore in
     * place of next.
     */
    public void showAndHideViews(int imageResId) {
        switch (imageResId) {
            case R.drawable.splash_intro_1_1_xxlarge:
                view.hideNavLeftButton();
                view.showStopTutorialButton();
                view.hideExploreOutsideButton();
                view.showNavRightButton();
                break;
            // Pages two through five share one button set: back and next are shown, and stop and
            // explore are hidden.
            case R.drawable.splash_intro_2_1_xxlarge:
                view.showNavLeftButton();
                view.hideStopTutorialButton();
                view.hideExploreOutsideButton();
                view.showNavRightButton();
                break;
            case R.drawable.splash_intro_3_1_xxlarge:
                view.showNavLeftButton();
                view.hideStopTutorialButton();
                view.hideExploreOutsideButton();
                view.showNavRightButton();
                break;
            case R.drawable.splash_intro_4_1_xxlarge:
                view.showNavLeftButton();
                view.hideStopTutorialButton();
                view.hideExploreOutsideButton();
                view.showNavRightButton();
                break;
            case R.drawable.splash_intro_5_1_xxlarge:
                view.showNavLeftButton();
                view.hideStopTutorialButton();
                view.hideExploreOutsideButton();
                view.showNavRightButton();
                break;
            // The last page swaps next for explore and keeps back.
            case R.drawable.splash_intro_6_1_xxlarge:
                view.showNavLeftButton();
                view.hideStopTutorialButton();
                view.showExploreOutsideButton();
                view.hideNavRightButton();
                break;
        }
    }

    /**
     * Only delegates; this presenter holds no subscriptions to release.
     */
    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    public interface View {

        void showNavLeftButton();

        void hideNavLeftButton();

        void showNavRightButton();

        void hideNavRightButton();

        void showExploreOutsideButton();

        void hideExploreOutsideButton();

        void showStopTutorialButton();

        void hideStopTutorialButton();
    }
}
