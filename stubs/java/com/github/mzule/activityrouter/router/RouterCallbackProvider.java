// Stands in for the ActivityRouter library's RouterCallbackProvider (com.github.mzule.activityrouter), not served here.
package com.github.mzule.activityrouter.router;

/** Implemented by the Application to give Routers.open its RouterCallback. */
public interface RouterCallbackProvider {
    RouterCallback provideRouterCallback();
}
