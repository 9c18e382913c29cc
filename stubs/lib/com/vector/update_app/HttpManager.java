// Stand-in for the update_app library (com.vector.update_app): the network the update check goes through.
package com.vector.update_app;

import java.util.Map;

/**
 * The app supplies this (utils.version.OkGoUpdateHttpUtil); UpdateAppManager asks the version URL
 * through it with a POST of the given parameters.
 */
public interface HttpManager {

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    /** The answer of one request: the body text, or why it failed. Either may arrive on any thread. */
    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }
}
