/*
 * Pages through sighting image URLs in a ViewPager. setImageUrls replaces the list;
 * instantiateItem inflates a page per position, loads its URL into an ImageView and adds the page
 * to the container, and destroyItem removes it. A tap on any page's image passes the adapter's
 * whole URL list to the callback, so the receiver gets every image, not only the tapped one. The
 * pager relies on the returned page view serving as the key object.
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
import android.widget.ImageView;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ImagePagerAdapter extends PagerAdapter {

  private Context mContext;
  /**
   * The same list object goes to the callback on every tap, and setImageUrls refills it in place
   * rather than swapping in another list.
   */
  private List<String> mImageUrls;
  private ImagePagerAdapterCallback mCallback;

  @Inject
  public ImagePagerAdapter(@ActivityContext Context context) {
    mContext = context;
    mImageUrls = new ArrayList<>();
  }

  public void setImageUrls(List<String> imageUrls) {
    // Null or empty input is ignored, so the current pages stay.
    if (imageUrls != null && !imageUrls.isEmpty()) {
      mImageUrls.clear();
      mImageUrls.addAll(imageUrls);
      notifyDataSetChanged();
    }
  }

  /**
   * Only one callback is held; a new call replaces the old one, and null turns tap reporting off.
   */
  public void setCallback(ImagePagerAdapterCallback callback) {
    mCallback = callback;
  }

  @Override
  public int getCount() {
    return mImageUrls.size();
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    View view = LayoutInflater.from(container.getContext())
        .inflate(R.layout.item_sightingdetails_images, container, false);

    final ViewHolder viewHolder = new ViewHolder(view);

    // position runs from 0 to getCount() minus 1, so a pager with three URLs asks for indexes 0, 1
    // and 2.
    String imageUrl = mImageUrls.get(position);

    viewHolder.ivSighting.setVisibility(View.VISIBLE);

    // Black shows while loading, and the stub drawable shows if the load fails.
    GlideApp.with(mContext)
        .load(imageUrl)
        .error(R.drawable.all_iconuserstub_large)
        .placeholder(R.color.colorBlack)
        .fitCenter()
        .listener(new RequestListener<Drawable>() {
          @Override
          public boolean onLoadFailed(@Nullable GlideException e, Object model,
              Target<Drawable> target, boolean isFirstResource) {
            viewHolder.pbNewsighting.setVisibility(View.GONE);
            // Returning false lets Glide still put the error drawable into the view; the listener
            // only hides the progress bar.
            return false;
          }

          @Override
          public boolean onResourceReady(Drawable resource, Object model,
              Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            viewHolder.pbNewsighting.setVisibility(View.GONE);
            // Here too Glide sets the loaded image itself after this returns.
            return false;
          }
        })
        .into(viewHolder.ivSighting);

    // The page must be added to the container here, and the returned view is the key the pager
    // passes back to destroyItem.
    container.addView(view);

    return view;

  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // The key is the page view itself, so it can be removed directly.
    container.removeView((View) object);
  }

  @Override
  public void unregisterDataSetObserver(DataSetObserver observer) {
    if (observer != null) {
      super.unregisterDataSetObserver(observer);
    }
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    // Key and page view are one object, so identity is enough.
    return view == object;
  }

  // Every page is rebuilt when setImageUrls brings new URLs, so no page keeps an old image.
  @Override
  public int getItemPosition(Object object) {
    return POSITION_NONE;
  }

  /**
   * Receives the full URL list whenever any page's image is tapped.
   */
  public interface ImagePagerAdapterCallback {
    void onImageClicked(List<String> imageUrls);
  }

  class ViewHolder {
    @BindView(R.id.iv_sighting)
    ImageView ivSighting;

    @BindView(R.id.pb_newsighting)
    ProgressBar pbNewsighting;

    ViewHolder(View view) {
      ButterKnife.bind(this, view);
      // mCallback is read at tap time, so a callback set after the page was built still receives
      // taps.
      ivSighting.setOnClickListener(v -> {
        if (mCallback != null) {
          mCallback.onImageClicked(mImageUrls);
        }
      });
    }
  }
}
