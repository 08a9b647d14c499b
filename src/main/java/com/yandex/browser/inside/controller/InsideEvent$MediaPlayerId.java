/*
 * Immutable value that pairs a long renderFrameHost with a per-frame player id. Its equals and
 * hashCode both use these two fields, so it can serve as a hash key.
 */
package com.yandex.browser.inside.controller;

public final class InsideEvent$MediaPlayerId {
    public final long renderFrameHost;
    public final int framePlayerId;

    public InsideEvent$MediaPlayerId(long renderFrameHost, int framePlayerId) {
        this.renderFrameHost = renderFrameHost;
        this.framePlayerId = framePlayerId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        InsideEvent$MediaPlayerId key = (InsideEvent$MediaPlayerId) o;

        return renderFrameHost == key.renderFrameHost
                && framePlayerId == key.framePlayerId;
    }

    @Override
    public int hashCode() {
        // Folds the long into 32 bits by xoring its high and low halves. For example,
        // renderFrameHost 1 and framePlayerId 2 give 1, then 31*1+2 = 33.
        int result = (int) (renderFrameHost ^ (renderFrameHost >>> 32));
        result = 31 * result + framePlayerId;
        return result;
    }

    @Override
    public String toString() {
        return "MediaPlayerId{" +
                "renderFrameHost=" + renderFrameHost +
                ", framePlayerId=" + framePlayerId +
                '}';
    }
}
