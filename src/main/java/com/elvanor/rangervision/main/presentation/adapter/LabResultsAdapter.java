/*
 * Shows lab results in a RecyclerView, one row per LabResultsResponse. setList appends responses
 * to an internal list and clear empties it, and each notifies the view of the change.
 * onCreateViewHolder inflates a row and wraps it in a holder whose views ButterKnife binds.
 * onBindViewHolder then fills that row from the response at the position: the expected category
 * name, the first sighting thumbnail, the answered category with a correct or wrong marker, the
 * gold reward and the creation date. Each setter writes or resets its view in every branch, so a
 * recycled row does not keep content from an earlier item.
 */
package com.elvanor.rangervision.main.presentation.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.style.StrikethroughSpan;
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
import com.elvanor.rangervision.main.domain.model.Image;
import com.elvanor.rangervision.main.domain.model.LabResultsResponse;
import com.elvanor.rangervision.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LabResultsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Injected activity context; setImages passes it to GlideApp.with for thumbnail loading.
     */
    private Context context;
    /**
     * Backing list for the rows. It grows only through setList and is emptied only through clear,
     * and getItemCount reports its size.
     */
    private List<LabResultsResponse> labResultsResponseList;

    @Inject
    public LabResultsAdapter(@ActivityContext Context context) {
        this.context = context;
        labResultsResponseList = new ArrayList<>();
    }

    /**
     * Appends rather than replaces, so callers wanting a fresh list must call clear first. For
     * example, calls with 3 and then 2 items give 5 rows. Null or empty input is ignored and
     * triggers no notify.
     */
    public void setList(List<LabResultsResponse> labResultsResponseList) {
        if (labResultsResponseList != null && !labResultsResponseList.isEmpty()) {
            this.labResultsResponseList.addAll(labResultsResponseList);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // The size is read before clearing so the removal notice covers the rows that were shown;
        // on an empty list it reports a range of 0.
        int removedCount = labResultsResponseList.size();
        labResultsResponseList.clear();
        notifyItemRangeRemoved(0, removedCount);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_labresults_body, parent, false);
        return new LaboratoryResultsAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LaboratoryResultsAdapterViewHolder) {
            LaboratoryResultsAdapterViewHolder viewHolder = (LaboratoryResultsAdapterViewHolder) holder;
            // A null entry skips all setters, so that row keeps whatever a previous binding left
            // in it.
            LabResultsResponse labResultsResponse = labResultsResponseList.get(position);
            if (labResultsResponse != null) {
                // getSighting() and its getCategory() are dereferenced without checks, so both
                // must be non-null for every entry.
                Category expectedCategory = labResultsResponse.getSighting().getCategory();
                setExpectedCategoryName(viewHolder, expectedCategory);
                setImages(viewHolder,labResultsResponse);
                setAnsweredCategoryAndStatus(viewHolder,labResultsResponse,expectedCategory);
                setPoints(viewHolder,labResultsResponse.getGoldReward());
                setDateAndTime(viewHolder,labResultsResponse);
            }
        }
    }

    private void setPoints(LaboratoryResultsAdapterViewHolder viewHolder, int goldReward) {
        viewHolder.tvLabresultPoints.setText(String.valueOf(goldReward));
    }

    private void setImages(LaboratoryResultsAdapterViewHolder viewHolder,LabResultsResponse labResultsResponse) {
        List<Image> imageList = labResultsResponse.getSighting().getImages();
        // Only the first image's thumbnail is loaded. The stub drawable shows while it loads and
        // if loading fails.
        if (imageList != null && !imageList.isEmpty() && imageList.size() > 0) {
            Image image = imageList.get(0);
            GlideApp
                    .with(context)
                    .load(image.getThumb())
                    .error(R.drawable.all_iconuserstub_large)
                    .placeholder(R.drawable.all_iconuserstub_large)
                    .centerInside()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(viewHolder.ivLabresult);

        } else {
            // With no images, the stub is set directly so a recycled row does not show another
            // item's picture.
            viewHolder.ivLabresult.setImageResource(R.drawable.all_iconuserstub_large);
        }
    }

    private void setExpectedCategoryName(LaboratoryResultsAdapterViewHolder viewHolder,Category expectedCategory) {
        // A null name or one made only of whitespace is shown as empty text.
        if (expectedCategory.getName() != null && !expectedCategory.getName().trim().isEmpty()) {
            viewHolder.tvLabresultExpectedname.setText(expectedCategory.getName());
        } else {
            viewHolder.tvLabresultExpectedname.setText("");
        }
    }

    private void setAnsweredCategoryAndStatus(LaboratoryResultsAdapterViewHolder viewHolder,LabResultsResponse labResultsResponse,Category expectedCategory) {
        String categoryName = labResultsResponse.getCategoryName();
        String value = labResultsResponse.getValue();
        // The answer views are filled only when both the answered name and the value are
        // non-blank, and cleared otherwise, which also resets a recycled row.
        if(categoryName != null && !categoryName.trim().isEmpty() && value != null && !value.trim().isEmpty()) {
            // value is parsed as an int and compared with the expected category's id. For example,
            // "7" against id 7 gives the correct-answer icon, while "3" against id 7 gives the
            // wrong-answer icon and a struck-through name. A non-numeric value makes parseInt
            // throw NumberFormatException.
            if (Integer.parseInt(value) != expectedCategory.getId()) {
                StrikethroughSpan spanForStrikeThrough = new StrikethroughSpan();
                viewHolder.ivLabresultAnswerstatus.setImageResource(R.drawable.labresults_wronganswer_xlarge);
                // BufferType.SPANNABLE makes getText return a Spannable, which the cast on the
                // next line relies on. The strike span then covers the whole name, from 0 to its
                // length.
                viewHolder.tvLabresultAnsweredname.setText(categoryName, TextView.BufferType.SPANNABLE);
                Spannable spannable = (Spannable) viewHolder.tvLabresultAnsweredname.getText();
                spannable.setSpan(spanForStrikeThrough, 0, categoryName.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                viewHolder.ivLabresultAnswerstatus.setImageResource(R.drawable.labresults_correctanswer_xlarge);
                // Plain setText replaces the text, which drops a strike span left by a recycled
                // wrong-answer row.
                viewHolder.tvLabresultAnsweredname.setText(categoryName);
            }
        } else {
            viewHolder.tvLabresultAnsweredname.setText("");
            // A null drawable removes the status icon left from a previous binding.
            viewHolder.ivLabresultAnswerstatus.setImageDrawable(null);
        }
    }

    private void setDateAndTime(LaboratoryResultsAdapterViewHolder viewHolder, LabResultsResponse labResultsResponse) {
        String createdAt = labResultsResponse.getCreatedAt();
        if (createdAt != null && !createdAt.trim().isEmpty()) {
            // The string from DateUtils.parseLabResultDate is shown exactly as returned.
            viewHolder.tvLabresultDatetime.setText(DateUtils.parseLabResultDate(createdAt));
        } else {
            viewHolder.tvLabresultDatetime.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return labResultsResponseList.size();
    }

    /**
     * Holds the six views of one row. Its fields are assigned when ButterKnife.bind runs in the
     * constructor.
     */
    class LaboratoryResultsAdapterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_labresult)
        ImageView ivLabresult;
        @BindView(R.id.tv_labresult_expectedname)
        TextView tvLabresultExpectedname;
        @BindView(R.id.tv_labresult_answeredname)
        TextView tvLabresultAnsweredname;
        @BindView(R.id.iv_labresult_answerstatus)
        ImageView ivLabresultAnswerstatus;
        @BindView(R.id.tv_labresult_datetime)
        TextView tvLabresultDatetime;
        @BindView(R.id.tv_labresult_points)
        TextView tvLabresultPoints;

        LaboratoryResultsAdapterViewHolder(View itemView) {
            super(itemView);
            // Must run after super, on the row view, so every @BindView field is set before
            // onBindViewHolder reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
