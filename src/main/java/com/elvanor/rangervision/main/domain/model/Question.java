package com.elvanor.rangervision.main.domain.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * A laboratory question: its text and the categories offered as answers. Jackson fills the list
 * as an ArrayList, which LaboratoryFragment relies on when it puts the categories in an intent.
 */
public class Question {

    @JsonProperty("question")
    private String question;

    @JsonProperty("categories")
    private List<Category> categories;

    public String getQuestion() {
        return question;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
