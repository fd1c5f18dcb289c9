/*
 * Lists species for a search screen. Batches are appended through setSpeciesList, and clear
 * empties the list. Each bind draws the species image, both names and a blue or white highlight
 * taken from the species' selected flag. Row taps report the species, its view and its adapter
 * position to an optional callback.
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
import com.elvanor.rangervision.main.domain.model.Species;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SearchSpeciesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Species> species;

    @Inject
    public SearchSpeciesAdapter(@ActivityContext Context context) {
        this.context = context;
        species = new ArrayList<>();
    }

    /**
     * Appends instead of replacing. For example, with 20 species shown and a batch of 10, start is
     * 20, which notifies 10 rows inserted at 20. Null or empty input changes nothing.
     */
    public void setSpeciesList(List<Species> species) {
        if (species != null && !species.isEmpty()) {
            int start = this.species.size();
            this.species.addAll(species);
            notifyItemRangeInserted(start, species.size());
        }
    }

    /**
     * position is a list index; a value outside 0..size-1 throws IndexOutOfBoundsException.
     */
    public Species getItem(int position) {
        return species.get(position);
    }

    // ui declarations
    private Context context;
    /**
     * May be null or replaced at any time, because the listeners read it on each tap.
     */
    private SpeciesAdapterCallback mCallback;

    public interface SpeciesAdapterCallback {
        /**
         * adapterPosition comes from getAdapterPosition, which is RecyclerView.NO_POSITION (-1)
         * when the holder's position is not currently known.
         */
        void onSpeciesSelected(Species species, View view, int adapterPosition);

        void onImageOptionInfoClicked();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_category_body, parent, false);
        return new SpeciesAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A holder of another type is left untouched.
        if (!(holder instanceof SpeciesAdapterViewHolder)) {
            return;
        }
        SpeciesAdapterViewHolder speciesHolder = (SpeciesAdapterViewHolder) holder;
        final Species species = this.species.get(position);
        // For a null entry the holder keeps its previous content and its stored species.
        if (species == null) {
            return;
        }
        speciesHolder.setSpecies(species);

        // Loading into the same ImageView replaces a request still pending for a recycled holder.
        // The stub shows while loading and when the load fails.
        GlideApp.with(context)
                .load(species.getImageUrl())
                .error(R.drawable.all_iconuserstub_large)
                .placeholder(R.drawable.all_iconuserstub_large)
                .centerInside()
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(speciesHolder.ivSpeciesThumb);
        // The scientific name goes in the name view and the common name in the description view. A
        // null or blank name shows an empty string.
        if (species.getSname() == null || species.getSname().trim().isEmpty()) {
            speciesHolder.tvSpeciesName.setText("");
        } else {
            speciesHolder.tvSpeciesName.setText(species.getSname());
        }
        if (species.getCname() == null || species.getCname().trim().isEmpty()) {
            speciesHolder.tvSpeciesDescription.setText("");
        } else {
            speciesHolder.tvSpeciesDescription.setText(species.getCname());
        }

        // The info icon is hidden on every bind, and a hidden view receives no taps.
        speciesHolder.ivSpeciesInfo.setVisibility(View.GONE);

        // Both branches set the background and both text colours, so a recycled row never keeps
        // the highlight of a previous row.
        if (species.isSelected()) {
            speciesHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorBlue));
            speciesHolder.tvSpeciesName.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
            speciesHolder.tvSpeciesDescription.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
        } else {
            speciesHolder.itemView.setBackgroundColor(ContextCompat.getColor(context, R.color.colorWhite));
            speciesHolder.tvSpeciesName.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
            speciesHolder.tvSpeciesDescription.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
        }

    }

    @Override
    public int getItemCount() {
        return species.size();
    }

    public void setSpeciesAdapterCallback(SpeciesAdapterCallback callback) {
        mCallback = callback;
    }

    class SpeciesAdapterViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_category_thumb)
        ImageView ivSpeciesThumb;
        @BindView(R.id.tv_category_name)
        TextView tvSpeciesName;
        @BindView(R.id.tv_category_description)
        TextView tvSpeciesDescription;
        @BindView(R.id.iv_category_info)
        ImageView ivSpeciesInfo;

        private Species species;

        /**
         * The listeners are attached once per holder and read the current species and callback
         * when a tap happens.
         */
        SpeciesAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // callbacks
            itemView.setOnClickListener(view -> {
                if (mCallback != null) {
                    mCallback.onSpeciesSelected(species, itemView, getAdapterPosition());
                }
            });
            ivSpeciesInfo.setOnClickListener(view -> {
                if (mCallback != null) {
                    mCallback.onImageOptionInfoClicked();
                }
            });
        }

        private void setSpecies(Species species) {
            this.species = species;
        }
    }

    /**
     * Empties the list and redraws everything. The next setSpeciesList then inserts from position
     * 0.
     */
    public void clear() {
        species.clear();
        notifyDataSetChanged();
    }
}
