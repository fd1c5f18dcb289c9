/*
 * Two-value enum, DISK or CLOUD, tagging where data is read from.
 */
package com.elvanor.rangervision.main.data.model;

public enum DataSource {
    DISK,
    CLOUD
}
