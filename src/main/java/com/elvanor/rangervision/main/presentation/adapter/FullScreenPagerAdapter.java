/*
 * Pages through a list of image URLs in a ViewPager, with one zoomable PhotoView per page.
 * setImageUrls replaces the list and notifies the pager. instantiateItem then inflates a page,
 * starts an image load into it and adds it to the container, and destroyItem removes it again. The
 * page view itself is the key object handed back to the pager, and isViewFromObject relies on
 * that.
 */
package com.elvanor.rangervision.main.presentation.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.di.module.GlideApp;
import com.elvanor.rangervision.main.data.di.qualifier.ActivityContext;
import com.github.chrisbanes.photoview.PhotoView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FullScreenPagerAdapter extends PagerAdapter {

  private Context mContext;
  /**
   * Refilled by setImageUrls; a null or empty argument there keeps the current URLs.
   */
  private List<String> mImageUrls;

  /**
   * Package-private, so code outside this package gets instances through its factory.
   */
  @Inject
  FullScreenPagerAdapter(@ActivityContext Context context) {
    mContext = context;
    mImageUrls = new ArrayList<>();
  }

  public void setImageUrls(List<String> imageUrls) {
    if (imageUrls != null && !imageUrls.isEmpty()) {
      mImageUrls.clear();
      mImageUrls.addAll(imageUrls);
      notifyDataSetChanged();
    }
  }

  @Override
  public int getCount() {
    return mImageUrls.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = LayoutInflater.from(container.getContext())
        .inflate(R.layout.item_fullscreensighting, container, false);

    // A fresh holder is made for each page and is not stored by the adapter.
    final ViewHolder viewHolder = new ViewHolder(view);

    String imageUrl = mImageUrls.get(position);

    viewHolder.mPhotoView.setVisibility(View.VISIBLE);

    // Black shows while the image loads; if the load fails, the stub drawable shows instead.
    GlideApp.with(mContext)
        .load(imageUrl)
        .error(R.drawable.all_iconuserstub_large)
        .placeholder(R.color.colorBlack)
        .fitCenter()
        .listener(new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(@Nullable GlideException e, Object model,
              Target<Drawable> target, boolean isFirstResource) {
            viewHolder.mProgressBar.setVisibility(View.GONE);
            // Returning false lets Glide still place the error drawable into the view; this
            // listener only hides the spinner.
            return false;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model,
              Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            viewHolder.mProgressBar.setVisibility(View.GONE);
            // False here lets Glide set the loaded image on the view as usual.
            return false;
          }
        })
        .into(viewHolder.mPhotoView);

    // The pager expects instantiateItem to add the page to the container itself; the returned view
    // is the key later passed to destroyItem and isViewFromObject.
    container.addView(view);

    return view;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The object is the view returned by instantiateItem, so the cast holds.
    container.removeView((View) object);
  }

  @Override
  public void unregisterDataSetObserver(DataSetObserver observer) {
    // A null observer is skipped rather than passed on to the base class.
    if (observer != null) {
      super.unregisterDataSetObserver(observer);
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Identity comparison works because the key object and the page view are the same instance.
    return view == object;
  }

  // Every page is rebuilt when setImageUrls brings new URLs, so no page keeps an old image.
  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  class ViewHolder {
    @BindView(R.id.loading)
    ProgressBar mProgressBar;

    @BindView(R.id.photo_view)
    PhotoView mPhotoView;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
    }
  }
}
