/*
 * Contract for an embedded web view. init takes a context, a list, two callbacks and a flag.
 * loadUrl takes a URL with a map and a list, getLoadState exposes state as a StateFlow, and
 * destroy tears it down.
 */
package com.yandex.pay.feature.webview.api;

import android.content.Context;
import android.view.View;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public interface WebViewFacade {
    StateFlow getLoadState();
    View getView();
    String getUrl();
    void init(Context context, List list, Function1 function1, Function1 function12, boolean z);
    boolean handleBack();
    void loadUrl(String str, Map map, List list);
    void destroy();
}
