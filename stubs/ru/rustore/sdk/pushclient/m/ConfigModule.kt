// Stand-in for the app store push SDK's config module (the registry doesn't serve the SDK): it holds
// the SDK's config once the SDK's init sets it; until then callers see null.
package ru.rustore.sdk.pushclient.m

import android.app.Application

object ConfigModule {
    @JvmStatic
    var config: Config? = null

    /** The app the push SDK runs in. */
    class Config(val application: Application)
}
