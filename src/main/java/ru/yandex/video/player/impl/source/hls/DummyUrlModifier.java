/*
 * Implements UrlModifier as a no-op that returns playlist and segment URLs unchanged, through one
 * shared INSTANCE.
 */
package ru.yandex.video.player.impl.source.hls;

public final class DummyUrlModifier implements UrlModifier {

    public static final DummyUrlModifier INSTANCE = new DummyUrlModifier();

    @Override
    public final String modifyMediaPlaylistUrl(String url) {
        return url;
    }

    @Override
    public final String modifySegmentUrl(String url) {
        return url;
    }
}
