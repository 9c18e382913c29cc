// Stand-in for the update_app library (com.vector.update_app): receives what goes wrong in an update check.
package com.vector.update_app.listener;

public interface ExceptionHandler {
    void onException(Exception e);
}
