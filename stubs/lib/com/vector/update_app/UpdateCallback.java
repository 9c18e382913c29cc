// Stand-in for the update_app library (com.vector.update_app): the steps of one update check, told to the app.
package com.vector.update_app;

public abstract class UpdateCallback {

    /** Turns the server's answer into an UpdateAppBean (null: nothing to offer). */
    protected abstract UpdateAppBean parseJson(String json);

    /** The server has a newer version. */
    protected abstract void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager);

    public abstract void onBefore();

    public abstract void onAfter();

    /** No newer version, or the check failed (the reason). */
    public abstract void noNewApp(String error);
}
