/*
 * Round-trips one Sighting through MainCache's offline store, using Robolectric's application as
 * the context. The category is stored first and the sighting refers to it. The sighting is saved
 * with one image, coordinates and a status, and all of them are read back through
 * getSavedSightings.
 */
package com.elvanor.rangervision.main.data.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.elvanor.rangervision.main.domain.model.Category;
import com.elvanor.rangervision.main.domain.model.Image;
import com.elvanor.rangervision.main.domain.model.Sighting;

import com.elvanor.rangervision.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A sighting saved offline reads back with its category, images, place and status.
 */
@RunWith(RobolectricTestRunner.class)
public class MainCacheTest {

    @Rule
    public Backend backend = new Backend();

    @Test
    public void savedSightingReadsBackWithCategoryImagesPlaceAndStatus() {
        MainCache mainCache = new MainCache(RuntimeEnvironment.getApplication());
        Category category = new Category();
        category.setId(7);
        category.setName("Birds");
        // The category goes into the cache before any sighting that refers to it is saved.
        mainCache.storeCategories(Collections.singletonList(category));

        Sighting sighting = new Sighting();
        sighting.setCategory(category);
        sighting.setLat(-33.86);
        sighting.setLng(151.2);
        sighting.setSubmitSightingDate(new Date());
        Image image = new Image();
        image.setOriginal("file:///sdcard/RangerVision/ranger_1.jpg");
        ArrayList<Image> images = new ArrayList<>();
        images.add(image);
        sighting.setImages(images);
        sighting.setStatus("NOT SUBMITTED");
        // saveSighting reports success as a boolean, so a failed save stops the test here.
        assertTrue(mainCache.saveSighting(sighting));

        List<Sighting> saved = mainCache.getSavedSightings();
        // Exactly one saved sighting is expected, so any earlier saved entry in the store would
        // fail this test.
        assertEquals(1, saved.size());
        Sighting read = saved.get(0);
        assertEquals(7, read.getCategory().getId());
        assertEquals("Birds", read.getCategory().getName());
        assertEquals(1, read.getImages().size());
        assertEquals("file:///sdcard/RangerVision/ranger_1.jpg", read.getImages().get(0).getOriginal());
        // A delta of 0 requires the stored doubles to come back exactly, with no precision lost in
        // storage.
        assertEquals(-33.86, read.getLat(), 0);
        assertEquals(151.2, read.getLng(), 0);
        assertEquals("NOT SUBMITTED", read.getStatus());
    }
}
