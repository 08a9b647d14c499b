/*
 * Immutable bundle holding the context, component class and enabled-state value that the
 * change-state task applies to one component.
 */
package com.yandex.browser.tabs.alicereader;

import android.content.Context;

public final class BroVoiceReaderServiceHelper$ChangeStateParams {
    public final Context mContext;
    public final Class mClass;
    public final int mState;

    public BroVoiceReaderServiceHelper$ChangeStateParams(int state, Context context,
            Class clazz) {
        mContext = context;
        mClass = clazz;
        mState = state;
    }
}
