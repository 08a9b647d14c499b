/*
 * Holds two separate entries, one for likes and one for dislikes, both created with the object.
 */
package com.yandex.iot.media.control.glagol.musix.likee;

public final class LikeStorage {
    public final LikeStorageEntry likes = new LikeStorageEntry();
    public final LikeStorageEntry dislikes = new LikeStorageEntry();

    public final String toString() {
        return "LikeStorage(likes=" + this.likes + ", dislikes=" + this.dislikes + ')';
    }
}
