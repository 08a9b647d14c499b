/*
 * Wraps one AppContext in a final field so it can be passed around as a single value.
 */
package ru.rustore.sdk.pushclient.handler;

import ru.rustore.sdk.pushclient.app.AppContext;

public final class AppContextHolder {
    public final AppContext appContext;

    public AppContextHolder(AppContext appContext) {
        this.appContext = appContext;
    }
}
