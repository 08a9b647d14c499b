package com.yandex.iot.media.control.glagol.musix.likee;

import flex.engine.ui.scaffold.ScaffoldUpdate;

public final class LikeStorage {
    /**
     * Likes and dislikes are kept in two separate stores, each built with 15.
     */
    public final ScaffoldUpdate likes = new ScaffoldUpdate(15);
    public final ScaffoldUpdate dislikes = new ScaffoldUpdate(15);

    public final String toString() {
        return "LikeStorage(likes=" + this.likes + ", dislikes=" + this.dislikes + ')';
    }
}
