package ru.yandex.searchplugin;

import okhttp3.CacheControl$Companion;

/**
 * Maps found to TRUE and not found to FALSE.
 */
public final class BigWidget$Disclaimer$2$2 extends CacheControl$Companion {

    @Override
    public final Object visitFound() {
        return Boolean.TRUE;
    }

    @Override
    public final Object visitNotFound() {
        return Boolean.FALSE;
    }
}
