/*
 * Supplies a ViewPager with one ImageView per drawable id in the list. The pager asks getCount for
 * the page total, calls instantiateItem to build a page's view and add it to the container, and
 * calls destroyItem to take it out again. Pages are matched to views by identity.
 */
package com.elvanor.rangervision.main.presentation.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The tutorial's pages: one full-page image per drawable id.
 */
public class TutorialPagerAdapter extends PagerAdapter {

    private List<Integer> mImages = new ArrayList<>();

    @Inject
    public TutorialPagerAdapter() {
    }

    /**
     * The list is kept as given, not copied, so it must not be null: getCount calls size() on it.
     * Notifying makes the pager rebuild its pages from the new list.
     */
    public void setImages(List<Integer> images) {
        mImages = images;
        notifyDataSetChanged();
    }

    /**
     * The drawable id shown on the page at this position.
     */
    public int getImageAtPosition(int position) {
        return mImages.get(position);
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(mImages.get(position));
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so plain identity is the match.
        return view == object;
    }
}
