/*
 * Fills the sighting details screen from a Sighting. getImageUrls collects each image's original
 * url and shows the page indicator only for two or more images. initScreen sets the cname and the
 * date, and initToolbar sets the sname as the title.
 */
package com.elvanor.rangervision.main.presentation.presenter;

import com.elvanor.rangervision.main.domain.model.Sighting;
import com.elvanor.rangervision.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class SightingDetailsPresenter extends PresenterImpl<SightingDetailsPresenter.View> {

    private View view;

    public interface View {
        void onSetNames(String cname);

        void onSetTitle(String sname);

        void onSetDate(String date);

        void showCircleIndicator();

        void hideCircleIndicator();
    }

    @Inject
    public SightingDetailsPresenter() {
    }

    @Override
    public void setView(View view) {
        this.view = view;
    }

    /**
     * A sighting with one image or none hides the indicator; for example, a single url leads to
     * hideCircleIndicator.
     */
    public List<String> getImageUrls(Sighting sighting) {
        List<String> imageUrls = new ArrayList<>();
        for (int i = 0; i < sighting.getImages().size(); i++) {
            imageUrls.add(sighting.getImages().get(i).getOriginal());
        }
        if (imageUrls.size() >= 2) {
            view.showCircleIndicator();
        } else {
            view.hideCircleIndicator();
        }
        return imageUrls;
    }

    /**
     * A missing species or a blank cname shows "-"; a cname of spaces only counts as blank.
     */
    public void initScreen(Sighting sighting) {
        if (sighting.getSpecies() != null) {
            if (sighting.getSpecies().getCname() != null && !sighting.getSpecies().getCname().trim().isEmpty()) {
                view.onSetNames(sighting.getSpecies().getCname());
            } else {
                view.onSetNames("-");
            }
        } else {
            view.onSetNames("-");
        }

        // A null result from DateUtils is passed on as null, so the view handles a missing date.
        String date = DateUtils.parseSightingDetailsDate(sighting.getDate());
        if (date != null) {
            view.onSetDate(date);
        } else {
            view.onSetDate(null);
        }
    }

    /**
     * Unlike initScreen, a missing or blank sname gives a null title rather than "-".
     */
    public void initToolbar(Sighting sighting) {
        if (sighting.getSpecies() != null) {
            if (sighting.getSpecies().getSname() != null && !sighting.getSpecies().getSname().trim().isEmpty()) {
                view.onSetTitle(sighting.getSpecies().getSname());
            } else {
                view.onSetTitle(null);
            }
        } else {
            view.onSetTitle(null);
        }
    }
}
