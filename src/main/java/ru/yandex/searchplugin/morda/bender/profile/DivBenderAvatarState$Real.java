/*
 * Avatar state that carries one URL string. Two instances are equal exactly when their URLs are
 * equal, and hashCode reuses the URL's hash.
 */
package ru.yandex.searchplugin.morda.bender.profile;

public final class DivBenderAvatarState$Real implements DivBenderAvatarState {
    public final String url;

    public DivBenderAvatarState$Real(final String url) {
        this.url = url;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DivBenderAvatarState$Real)) {
            return false;
        }
        final DivBenderAvatarState$Real target = (DivBenderAvatarState$Real) other;
        // url must be non-null, because equals and hashCode both call methods on it.
        if (!url.equals(target.url)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return url.hashCode();
    }

    @Override
    public final String toString() {
        // For example, a url of "a" prints as Real(url=a).
        return "Real(url=" + url + ")";
    }
}
