/*
 * Gives each lifecycle hook of Presenter an empty body, so subclasses override only the hooks they
 * need and still supply setView themselves.
 */
package com.elvanor.rangervision.main.presentation.presenter;

public abstract class PresenterImpl<T> implements Presenter<T> {

    @Override
    public void create() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void fromBackground() {

    }

    @Override
    public void destroy() {

    }
}
