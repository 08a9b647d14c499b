/*
 * A cover that carries an image URL, stored exactly as given with no check.
 */
package com.yandex.music.view;


public final class Cover$Real extends Cover {
    public final String url;

    public Cover$Real(String url) {
        this.url = url;
    }
}
