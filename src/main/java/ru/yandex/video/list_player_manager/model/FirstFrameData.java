/*
 * Immutable holder pairing a url string with a hash string, without validation or equality.
 */
package ru.yandex.video.list_player_manager.model;

public final class FirstFrameData {
    public final String url;
    public final String hash;

    public FirstFrameData(String url, String hash) {
        this.url = url;
        this.hash = hash;
    }
}
