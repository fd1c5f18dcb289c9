/*
 * Base for managers that hold an entity and an expiry flag. start runs the subclass's
 * buildSessionObservable, and both the initial state and stop mark the session expired. Only
 * setSessionExpired(false) marks it live. Subclasses that override release should call
 * super.release so entity is cleared.
 */
package com.elvanor.rangervision.main.domain.sessionmanager;

public abstract class SessionManager<T> {

    private T entity;
    private boolean isSessionExpired = true;

    public T getEntity() {
        return entity;
    }

    public void start() {
        buildSessionObservable();
    }

    public void stop() {
        isSessionExpired = true;
    }

    public boolean isSessionExpired() {
        return isSessionExpired;
    }

    public void setSessionExpired(boolean isSessionExpired) {
        this.isSessionExpired = isSessionExpired;
    }

    public void release() {
        entity = null;
    }

    protected abstract void buildSessionObservable();
}
