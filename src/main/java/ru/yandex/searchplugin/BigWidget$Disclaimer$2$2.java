/*
 * A visitor that answers whether the legacy cards were found, as Boolean.TRUE or Boolean.FALSE.
 */
package ru.yandex.searchplugin;

public final class BigWidget$Disclaimer$2$2 extends LegacyCardsVisitor {

    @Override
    public final Object visitFound() {
        return Boolean.TRUE;
    }

    @Override
    public final Object visitNotFound() {
        return Boolean.FALSE;
    }
}
