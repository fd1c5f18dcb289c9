package com.elvanor.rangervision.main.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * One page of the species search. An empty list means there are no more results.
 */
public class SpeciesResponse {

    @JsonProperty("species")
    private List<Species> species;

    public List<Species> getSpecies() {
        return species;
    }
}
