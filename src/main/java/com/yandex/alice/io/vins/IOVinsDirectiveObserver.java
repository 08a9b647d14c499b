/*
 * Implements DirectiveObserver and keeps the DateFormatter it is given in a public final field.
 */
package com.yandex.alice.io.vins;

import com.yandex.alice.storage.DateFormatter;
import com.yandex.io.DirectiveObserver;

public final class IOVinsDirectiveObserver implements DirectiveObserver {

    public final DateFormatter dateFormatter;

    public IOVinsDirectiveObserver(DateFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
    }
}
