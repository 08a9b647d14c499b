package com.yandex.browser.inside.controller;

/**
 * Предрендеренный таб был создан с соответствующим адресом
 */
public final class InsideEvent$PrerenderedTabCreated extends InsideEvent$NavigationEvent {

    /**
     * Extends the navigation base only for its url and referrer fields.
     */
    public InsideEvent$PrerenderedTabCreated(String url, String referrer) {
        super(url, referrer);
    }
}
