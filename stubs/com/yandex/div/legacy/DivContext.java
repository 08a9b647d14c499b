// Stand-in for the maker's legacy DivKit: the context legacy card views are built in; it keeps the host's configuration as given.
package com.yandex.div.legacy;

import android.content.Context;
import android.content.ContextWrapper;

public class DivContext extends ContextWrapper {
    public final Object configuration;

    public DivContext(Context base, Object configuration) {
        super(base);
        this.configuration = configuration;
    }
}
