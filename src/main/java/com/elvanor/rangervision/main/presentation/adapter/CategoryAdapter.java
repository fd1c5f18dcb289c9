/*
 * Shows a list of Category items in a RecyclerView. setCategoryList replaces the held list,
 * onCreateViewHolder inflates one row layout per holder, and onBindViewHolder fills the row's
 * image, name, description, info icon and colours from the category at that position. Each holder
 * remembers the category it was last bound to. Its click listeners report that category, or an
 * info-icon tap, to the single callback set through setCategoryAdapterCallback. Taps that come
 * before a callback is set are ignored.
 */
package com.elvanor.rangervision.main.presentation.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.di.module.GlideApp;
import com.elvanor.rangervision.main.data.di.qualifier.ActivityContext;
import com.elvanor.rangervision.main.domain.model.Category;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  /**
   * The activity-scoped context is used both for image loading and for resolving colours.
   */
  private Context mContext;
  private CategoryAdapterCallback mCallback;
  /**
   * Owned by the adapter; callers' lists are copied into it, so later changes to a caller's list
   * do not show until setCategoryList runs again.
   */
  private List<Category> mCategoryList;

  @Inject
  public CategoryAdapter(@ActivityContext Context context) {
    mContext = context;
    mCategoryList = new ArrayList<>();
  }

  public void setCategoryList(List<Category> categoryList) {
    // A null or empty list leaves the current items and the display unchanged, so this method
    // cannot empty the list.
    if (categoryList != null && !categoryList.isEmpty()) {
      mCategoryList.clear();
      mCategoryList.addAll(categoryList);
      notifyDataSetChanged();
    }
  }

  public Category getItem(int position) {
    // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() minus 1.
    return mCategoryList.get(position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Passing parent with attachToRoot false lets the row take its layout params from the
    // RecyclerView while the RecyclerView itself does the attaching.
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_category_body, parent, false);
    return new CategoryAdapterViewHolder(view);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof CategoryAdapterViewHolder) {
      CategoryAdapterViewHolder viewHolder = (CategoryAdapterViewHolder) holder;

      Category category = mCategoryList.get(position);
      // A null entry leaves the recycled row showing whatever it displayed before.
      if (category != null) {

        // Stored first, so a click on this row reports the category now shown rather than one from
        // an earlier binding.
        viewHolder.setCategory(category);

        // The same stub drawable shows while loading and when the load fails; the cross-fade runs
        // when the real image arrives.
        GlideApp.with(mContext)
            .load(category.getDisplayImageUrl())
            .error(R.drawable.all_iconuserstub_large)
            .placeholder(R.drawable.all_iconuserstub_large)
            .centerInside()
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(viewHolder.ivCategoryThumb);

        // Each text field is set on every bind, even to an empty string, because rows are recycled
        // and would otherwise keep a previous category's text.
        if (category.getName() != null && !category.getName().trim().isEmpty()) {
          viewHolder.tvCategoryName.setText(category.getName());
        } else {
          viewHolder.tvCategoryName.setText("");
        }

        // Description wins over subtitle, and a blank or whitespace-only value counts as missing;
        // a category with description "  " and subtitle "Oak" therefore shows "Oak".
        if (category.getDescription() != null
            && !category.getDescription().trim().isEmpty()) {
          viewHolder.tvCategoryDescription.setText(category.getDescription());
        } else if (category.getSubtitle() != null && !category.getSubtitle().trim().isEmpty()) {
          viewHolder.tvCategoryDescription.setText(category.getSubtitle());
        } else {
          viewHolder.tvCategoryDescription.setText("");
        }

        // GONE rather than INVISIBLE, so rows without the icon give it no space.
        if (category.hasEolId()) {
          viewHolder.ivCategoryInfo.setVisibility(View.VISIBLE);
        } else {
          viewHolder.ivCategoryInfo.setVisibility(View.GONE);
        }

        // Both branches set the background and both text colours, so a recycled row never mixes
        // selected and unselected colours.
        if (category.getIsSelected()) {
          viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorBlue));
          viewHolder.tvCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
          viewHolder.tvCategoryDescription.setTextColor(ContextCompat.getColor(mContext, R.color.colorWhite));
        } else {
          viewHolder.itemView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorWhite));
          viewHolder.tvCategoryName.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
          viewHolder.tvCategoryDescription.setTextColor(ContextCompat.getColor(mContext, R.color.colorBlack));
        }
      }
    }
  }

  @Override
  public int getItemCount() {
    return mCategoryList.size();
  }

  public void setCategoryAdapterCallback(CategoryAdapterCallback callback) {
    mCallback = callback;
  }

  /**
   * Implemented by the screen that owns the list; the adapter holds one at a time.
   */
  public interface CategoryAdapterCallback {
    void onCategorySelected(Category category, View view, int adapterPosition);

    void onImageOptionInfoClicked();
  }

  class CategoryAdapterViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_category_thumb)
    ImageView ivCategoryThumb;

    @BindView(R.id.tv_category_name)
    TextView tvCategoryName;

    @BindView(R.id.tv_category_description)
    TextView tvCategoryDescription;

    @BindView(R.id.iv_category_info)
    ImageView ivCategoryInfo;

    /**
     * Set in onBindViewHolder; null until the first bind.
     */
    private Category mCategory;

    CategoryAdapterViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);

      // getAdapterPosition is read at click time, so it reflects moves since the bind; it can be
      // RecyclerView.NO_POSITION while the row is being removed.
      itemView.setOnClickListener(view -> {
        if (mCallback != null) {
          mCallback.onCategorySelected(mCategory, itemView, getAdapterPosition());
        }
      });

      // The icon has its own listener, so a tap on it is handled here and does not also fire the
      // row's selection listener.
      ivCategoryInfo.setOnClickListener(view -> {
        if (mCallback != null) {
          mCallback.onImageOptionInfoClicked();
        }
      });
    }

    private void setCategory(Category category) {
      mCategory = category;
    }
  }
}
