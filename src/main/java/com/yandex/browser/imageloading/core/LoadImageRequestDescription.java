/*
 * Wraps a URL and compares by it alone. hashCode folds url.hashCode() with two fixed constants, so
 * equal URLs give equal hashes. A null URL makes both equals and hashCode throw.
 */
package com.yandex.browser.imageloading.core;

public final class LoadImageRequestDescription {
    public final String url;

    public LoadImageRequestDescription(String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadImageRequestDescription)) {
            return false;
        }
        LoadImageRequestDescription loadImageRequestDescription = (LoadImageRequestDescription) obj;
        return this.url.equals(loadImageRequestDescription.url);
    }

    @Override
    public final int hashCode() {
        return (this.url.hashCode() * 31 + 2095421450) * 31 + 1635551053;
    }
}
