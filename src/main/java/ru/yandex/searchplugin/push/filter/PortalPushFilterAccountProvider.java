/*
 * Holds an account provider object together with an int kind; the class itself has no behavior.
 */
package ru.yandex.searchplugin.push.filter;

public final class PortalPushFilterAccountProvider {

    public final int kind;
    public final Object portalAccountProvider;

    public PortalPushFilterAccountProvider(Object portalAccountProvider, int kind) {
        this.kind = kind;
        this.portalAccountProvider = portalAccountProvider;
    }
}
