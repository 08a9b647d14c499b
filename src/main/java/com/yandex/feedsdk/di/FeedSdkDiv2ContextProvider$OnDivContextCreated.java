/*
 * Callback run with each newly created Div2Context and the lifecycle it is bound to.
 */
package com.yandex.feedsdk.di;

import androidx.lifecycle.Lifecycle;

import com.yandex.div.core.Div2Context;

public interface FeedSdkDiv2ContextProvider$OnDivContextCreated {
    void onDivContextCreated(Div2Context div2Context, Lifecycle lifecycle);
}
