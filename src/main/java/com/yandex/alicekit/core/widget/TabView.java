package com.yandex.alicekit.core.widget;

import android.content.Context;
import android.widget.TextView;

/** One tab's title view in the indicator tab layout. */
public class TabView extends TextView {

    /** Gives the widest a tab may be. */
    public interface MaxWidthProvider {
        int getMaxWidth();
    }

    /** Told when a tab changes; no file calls a member of it. */
    public interface OnUpdateListener {
    }

    public TabView(Context context) {
        super(context);
    }
}
