/*
 * Immutable value pairing a tab UUID with its URL, compared by both fields.
 */
package com.yandex.browser.tabs.search2bro.fullstate;

import java.util.UUID;

/**
 * Данные состояния вкладки: идентификатор и URL.
 */
public final class FullTabStateData {
    public final UUID uuid;

    public final String url;

    public FullTabStateData(UUID uuid, String url) {
        this.uuid = uuid;
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FullTabStateData)) {
            return false;
        }
        FullTabStateData fullTabStateData = (FullTabStateData) o;
        // Both fields are dereferenced, so an instance with a null uuid or url throws
        // NullPointerException here and in hashCode.
        return uuid.equals(fullTabStateData.uuid) && url.equals(fullTabStateData.url);
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination: a uuid hash of 1 and a url hash of 2 give 33.
        return 31 * uuid.hashCode() + url.hashCode();
    }

    @Override
    public String toString() {
        return "FullTabStateData(uuid=" + this.uuid + ", url=" + this.url + ')';
    }
}
