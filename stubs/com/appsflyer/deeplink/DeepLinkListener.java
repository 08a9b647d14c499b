// Stand-in for the AppsFlyer attribution SDK: gets the result of a deep link lookup.
package com.appsflyer.deeplink;

public interface DeepLinkListener {
    void onDeepLinking(DeepLinkResult result);
}
