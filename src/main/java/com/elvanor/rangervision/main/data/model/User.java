package com.elvanor.rangervision.main.data.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The signed-in user, read by LoginPresenter from the JSON of the LoginResponse. The response
 * writes more than a user holds (clan_paid and isClanPaid, the categories...), so the rest is
 * ignored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class User {
}
