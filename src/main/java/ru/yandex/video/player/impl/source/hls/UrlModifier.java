package ru.yandex.video.player.impl.source.hls;

/**
 * Rewrites the URLs of an HLS stream before they are fetched: media playlists and segments.
 */
public interface UrlModifier {

    String modifyMediaPlaylistUrl(String url);

    String modifySegmentUrl(String url);
}
