/*
 * Factory whose create method returns nothing and instead takes a Context together with a
 * callback.
 */
package com.yandex.payment.sdk.ui.view;

import android.content.Context;

import com.yandex.quark.audio.RecordingRunnableLambda0;

public interface Card3DSWebViewDelegateFactory {
    void create(Context context, RecordingRunnableLambda0 callback);
}
