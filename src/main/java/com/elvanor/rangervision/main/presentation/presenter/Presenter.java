/*
 * Lifecycle hooks and a view setter that every presenter implements.
 */
package com.elvanor.rangervision.main.presentation.presenter;

public interface Presenter<T> {

    void create();

    void pause();

    void resume();

    void fromBackground();

    void destroy();

    void setView(T view);
}
