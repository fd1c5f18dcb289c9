package com.elvanor.rangervision.main.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A sighting to classify in the laboratory: its id (as text, sent back with the answer or skip),
 * its images and the questions about it. An empty question list means none is left.
 */
public class QuestionResponse {

    @JsonProperty("id")
    private String id;

    @JsonProperty("questions")
    private List<Question> questions;

    @JsonProperty("images")
    private List<Image> images;

    public String getId() {
        return id;
    }

    public List<Question> getQuestions() {
        return questions;
    }

    public List<Image> getImages() {
        return images;
    }
}
