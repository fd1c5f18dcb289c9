/*
 * Shows the user's sightings as a list with two sections, each under a header row: section 0 holds
 * saved sightings and section 1 holds submitted ones. SectionedRecyclerViewAdapter maps list
 * positions to a section and a position inside it, reads the section sizes from getSectionCount
 * and getItemCount(section), and calls onBindHeaderViewHolder or onBindViewHolder for each row.
 * Callers fill the two lists through the setters. Each item bind picks the sighting for its
 * section and runs one helper per part of the row, and item taps go to an optional callback.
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

import com.afollestad.sectionedrecyclerview.SectionedRecyclerViewAdapter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.elvanor.rangervision.R;
import com.elvanor.rangervision.main.data.di.module.GlideApp;
import com.elvanor.rangervision.main.data.di.qualifier.ActivityContext;
import com.elvanor.rangervision.main.domain.model.Image;
import com.elvanor.rangervision.main.domain.model.Sighting;
import com.elvanor.rangervision.main.domain.model.Species;
import com.elvanor.rangervision.util.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class MyCollectionAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder> {

    /**
     * Backs section 0, while submittedSightings backs section 1. The setters copy elements into
     * these lists, so a later change to the caller's list does not reach the adapter.
     */
    private List<Sighting> savedSightings;
    private List<Sighting> submittedSightings;

    @Inject
    public MyCollectionAdapter(@ActivityContext Context context) {
        this.context = context;
        savedSightings = new ArrayList<>();
        submittedSightings = new ArrayList<>();
    }

    /**
     * Null or empty input is ignored: the saved rows stay as they were and no notify fires.
     * Non-empty input replaces the whole list and redraws every row.
     */
    public void setSavedSightings(List<Sighting> savedSightings) {
        if (savedSightings != null && !savedSightings.isEmpty()) {
            this.savedSightings.clear();
            this.savedSightings.addAll(savedSightings);
            notifyDataSetChanged();
        }
    }

    /**
     * Same rules as setSavedSightings, applied to section 1. Null or empty input is ignored, and
     * anything else replaces the list.
     */
    public void setSubmittedSightings(List<Sighting> submittedSightings) {
        if (submittedSightings != null && !submittedSightings.isEmpty()) {
            this.submittedSightings.clear();
            this.submittedSightings.addAll(submittedSightings);
            notifyDataSetChanged();
        }
    }

    /**
     * Empties only the submitted list, so saved sightings stay on screen after this call.
     */
    public void clear() {
        submittedSightings.clear();
        notifyDataSetChanged();
    }

    // Adapter Callback
    private MyCollectionAdapterCallback adapterCallback;

    public interface MyCollectionAdapterCallback {
        void onSightingClicked(Sighting sighting);
    }

    /**
     * The callback may be set or replaced at any time, because the click listeners read this field
     * when a tap happens. With null, taps are ignored.
     */
    public void setCallback(MyCollectionAdapterCallback adapterCallback) {
        this.adapterCallback = adapterCallback;
    }

    // UI Start
    // View types passed in by SectionedRecyclerViewAdapter
    private static final int NORMAL_ITEM = VIEW_TYPE_ITEM;
    /**
     * Both constants take their values from the base class, so the switch in onCreateViewHolder
     * matches the view types the base class passes.
     */
    private static final int SECTION_HEADER = VIEW_TYPE_HEADER;

    @Override
    public int getSectionCount() {
        // Fixed at two sections. The bind and count methods treat 0 as saved and any other index
        // as submitted.
        return 2;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case NORMAL_ITEM: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_mycollection_body, parent, false);
                return new MyCollectionAdapterItemViewHolder(view);
            }
            case SECTION_HEADER: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_mycollection_section_header, parent, false);
                return new MyCollectionAdapterHeaderViewHolder(view);
            }
            // An unknown view type falls back to the item layout, the same as NORMAL_ITEM.
            default: {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_mycollection_body, parent, false);
                return new MyCollectionAdapterItemViewHolder(view);
            }
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        // The cast assumes the base class only calls this method with holders created for
        // SECTION_HEADER.
        MyCollectionAdapterHeaderViewHolder headerViewHolder = (MyCollectionAdapterHeaderViewHolder) holder;
        // Section 0 gets the saved label, and every other section gets the submitted label.
        if (section == 0) {
            headerViewHolder.tvMycollectionSightingType.setText(context.getString(R.string.lbl_saved_sighting));
        } else {
            headerViewHolder.tvMycollectionSightingType.setText(context.getString(R.string.lbl_submitted_sighting));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int section, int relativePosition, int absolutePosition) {
        // relativePosition counts from 0 within the section's own list. For example, section 1
        // with relativePosition 2 reads submittedSightings.get(2).
        MyCollectionAdapterItemViewHolder itemViewHolder = (MyCollectionAdapterItemViewHolder) holder;
        Sighting sighting;
        if (section == 0) {
            sighting = savedSightings.get(relativePosition);
        } else {
            sighting = submittedSightings.get(relativePosition);
        }
        // For a null entry nothing is bound, so a recycled holder keeps the previous row's views
        // and its stored sighting.
        if (sighting != null) {
            // The holder stores the sighting first, so a tap on this row reports the sighting
            // shown in it.
            itemViewHolder.setSighting(sighting);
            setSightingStatus(itemViewHolder, sighting);
            setSightingImage(itemViewHolder, sighting);
            setSightingCnameAndSname(itemViewHolder, sighting);
            setSightingDateAndTime(itemViewHolder, sighting);
            setSightingVerificationStatus(itemViewHolder, sighting);
            setSightingPoints(itemViewHolder, sighting);
        }
    }

    @Override
    public int getItemCount(int section) {
        // Sets each section's row count. Section 0 uses the saved list, and any other section uses
        // the submitted list.
        int size = 0;
        if (section == 0) {
            size = savedSightings.size();
        } else {
            size = submittedSightings.size();
        }
        return size;
    }

    private void setSightingStatus(MyCollectionAdapterItemViewHolder holder, Sighting sighting) {
        String status = sighting.getStatus();
        // The label shows only when the status is exactly "NOT SUBMITTED", and it then displays
        // that text. Any other status, null included, hides it, so a recycled row does not keep an
        // old label.
        if ("NOT SUBMITTED".equals(status)) {
            holder.tvMycollectionSightingStatus.setVisibility(View.VISIBLE);
            if (!status.trim().isEmpty()) {
                holder.tvMycollectionSightingStatus.setText(status);
            } else {
                holder.tvMycollectionSightingStatus.setText(null);
            }
        } else {
            holder.tvMycollectionSightingStatus.setVisibility(View.GONE);
        }
    }

    private void setSightingImage(MyCollectionAdapterItemViewHolder holder, Sighting sighting) {
        final List<Image> images = sighting.getImages();
        // Only the first image is used. Its thumb is preferred, and the original is loaded when
        // the thumb is null. For example, an image with thumb null and original set loads the
        // original. The load is sized 180x150 and fitted to centre, and the stub shows while
        // loading and on error.
        if (images != null && !images.isEmpty() && images.size() > 0) {
            boolean isOriginal = (images.get(0).getThumb() == null);
            GlideApp.with(context)
                    .load(isOriginal ? images.get(0).getOriginal() : images.get(0).getThumb())
                    .error(R.drawable.all_iconuserstub_large)
                    .placeholder(R.drawable.all_iconuserstub_large)
                    .override(180, 150)
                    .fitCenter()
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.ivMycollectionThumb);
        } else {
            // Setting the stub here also replaces a picture left from a recycled row, once the load
            // still pending for that row is cleared.
            GlideApp.with(context).clear(holder.ivMycollectionThumb);
            holder.ivMycollectionThumb.setImageResource(R.drawable.all_iconuserstub_large);
        }
    }

    private void setSightingCnameAndSname(MyCollectionAdapterItemViewHolder holder, Sighting sighting) {
        // Each name is checked on its own, and null or blank shows "-". For example, cname "  "
        // with sname "Foo" shows "-" and "Foo". With no species, both names show "-".
        if (sighting.getSpecies() != null) {
            final Species species = sighting.getSpecies();
            if (species.getCname() == null || species.getCname().trim().isEmpty()) {
                holder.tvMycollectionSpeciesCname.setText("-");
            } else {
                holder.tvMycollectionSpeciesCname.setText(species.getCname());
            }
            if (species.getSname() == null || species.getSname().trim().isEmpty()) {
                holder.tvMycollectionSpeciesSname.setText("-");
            } else {
                holder.tvMycollectionSpeciesSname.setText(species.getSname());
            }
        } else {
            holder.tvMycollectionSpeciesCname.setText("-");
            holder.tvMycollectionSpeciesSname.setText("-");
        }
    }

    private void setSightingDateAndTime(MyCollectionAdapterItemViewHolder holder, Sighting sighting) {
        // A null result from DateUtils shows "-". Any exception is only logged and leaves the text
        // as it was, so a recycled row can keep the previous row's date.
        try {
            String dateTimeString = DateUtils.parseSightingListDate(sighting);
            if (dateTimeString != null) {
                holder.tvMycollectionSpeciesDatestring.setText(dateTimeString);
            } else {
                holder.tvMycollectionSpeciesDatestring.setText("-");
            }
        } catch (Exception e) {
            Timber.e(e);
        }
    }

    /**
     * Status values are matched case-sensitively. An unknown, null or blank status leaves the dot
     * and the label untouched. "pending" shows the orange dot, with the teacher's label for school
     * sightings. "archive" and "NOT SUBMITTED" share the gray dot and the declined label.
     */
    private void setSightingVerificationStatus(MyCollectionAdapterItemViewHolder holder, Sighting sighting) {
        String state = sighting.getStatus();
        if (state != null && !state.trim().isEmpty()) {
            switch (state) {
                case "accepted":
                    holder.ivMycollectionSpeciesStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.mycollections_shapeovalgreen_13dp));
                    // Accepted always shows the green dot, and the label depends on whether the
                    // sighting is a school sighting.
                    if (sighting.getIsSchoolSighting()) {
                        holder.tvMycollectionSpeciesStatus.setText(context.getString(R.string.lbl_teacher_approved));
                    } else {
                        holder.tvMycollectionSpeciesStatus.setText(context.getString(R.string.lbl_classified));
                    }
                    break;
                case "pending":
                    if (sighting.getIsSchoolSighting()) {
                        holder.ivMycollectionSpeciesStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.mycollections_shapeovalorange_13dp));
                        holder.tvMycollectionSpeciesStatus.setText(context.getString(R.string.lbl_pending_teacher_approval));
                    } else {
                        holder.ivMycollectionSpeciesStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.mycollections_shapeovalorange_13dp));
                        holder.tvMycollectionSpeciesStatus.setText(context.getString(R.string.lbl_pending));
                    }
                    break;
                case "rejected":
                    holder.ivMycollectionSpeciesStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.mycollections_shapeovalred_13dp));
                    if (sighting.getIsSchoolSighting()) {
                        holder.tvMycollectionSpeciesStatus.setText(context.getString(R.string.lbl_teacher_unapproved));
                    } else {
                        holder.tvMycollectionSpeciesStatus.setText(context.getString(R.string.lbl_declined));
                    }
                    break;
                case "archive":
                case "NOT SUBMITTED":
                    holder.ivMycollectionSpeciesStatus.setBackground(ContextCompat.getDrawable(context, R.drawable.mycollections_shapeovalgray_13dp));
                    holder.tvMycollectionSpeciesStatus.setText(context.getString(R.string.lbl_declined));
                    break;
            }
        }
    }

    private void setSightingPoints(MyCollectionAdapterItemViewHolder holder, Sighting sighting) {
        // Null and 0 both show "-". Any other value is shown as its number, so 25 shows "25" and a
        // negative value is shown as it is.
        if (sighting.getGoldReceived() != null && sighting.getGoldReceived() == 0) {
            holder.tvMycollectionSpeciesPoints.setText("-");
        } else if (sighting.getGoldReceived() != null && sighting.getGoldReceived() != 0) {
            holder.tvMycollectionSpeciesPoints.setText(String.valueOf(sighting.getGoldReceived()));
        } else {
            holder.tvMycollectionSpeciesPoints.setText("-");
        }
    }
    // UI End

    // UI Start
    public class MyCollectionAdapterItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are package-visible so the binding class in the same package can assign and
         * clear them. They are null until ButterKnife.bind runs in the constructor.
         */
        @BindView(R.id.iv_mycollection_thumb)
        ImageView ivMycollectionThumb;
        @BindView(R.id.tv_mycollection_sighting_status)
        TextView tvMycollectionSightingStatus;
        @BindView(R.id.tv_mycollection_species_cname)
        TextView tvMycollectionSpeciesCname;
        @BindView(R.id.tv_mycollection_species_sname)
        TextView tvMycollectionSpeciesSname;
        @BindView(R.id.iv_mycollection_species_status)
        CircleImageView ivMycollectionSpeciesStatus;
        @BindView(R.id.tv_mycollection_species_status)
        TextView tvMycollectionSpeciesStatus;
        @BindView(R.id.tv_mycollection_species_datestring)
        TextView tvMycollectionSpeciesDatestring;
        @BindView(R.id.tv_mycollection_species_points)
        TextView tvMycollectionSpeciesPoints;

        /**
         * Holds the sighting from the last bind and is read by the click listener when a tap
         * happens. It is null until the first bind with a non-null sighting.
         */
        private Sighting sighting;

        MyCollectionAdapterItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // One listener is set per holder. As an inner class, it reads the adapter's current
            // callback and this holder's current sighting on each tap.
            itemView.setOnClickListener(view -> {
                if (adapterCallback != null) {
                    adapterCallback.onSightingClicked(sighting);
                }
            });
        }

        void setSighting(Sighting sighting) {
            this.sighting = sighting;
        }
    }
    // UI End

    // UI Start
    public class MyCollectionAdapterHeaderViewHolder extends RecyclerView.ViewHolder {

        /**
         * Filled by ButterKnife.bind in the constructor and set on each header bind to the label
         * for its section.
         */
        @BindView(R.id.tv_mycollection_sighting_type)
        TextView tvMycollectionSightingType;

        MyCollectionAdapterHeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    // UI End

    private Context context;
}
