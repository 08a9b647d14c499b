/*
 * Adapts a SearchLibInitializer$$ExternalSyntheticLambda0 to NamedCallable, so its call runs with
 * initSearchlib appended to the thread name and then yields Boolean.TRUE.
 */
package com.yandex.android.utils;

import ru.yandex.searchplugin.SearchLibInitializer$$ExternalSyntheticLambda0;

public final class InitSearchlibCallable extends NamedCallable {
    public final SearchLibInitializer$$ExternalSyntheticLambda0 callable;

    public InitSearchlibCallable(SearchLibInitializer$$ExternalSyntheticLambda0 initializer) {
        super("initSearchlib");
        callable = initializer;
    }

    @Override // com.yandex.android.utils.NamedCallable
    public final Object doCall() {
        callable.call();
        return Boolean.TRUE;
    }
}
