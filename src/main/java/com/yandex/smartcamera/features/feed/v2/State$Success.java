/*
 * Success state that carries the loaded list, and its equality is by identity.
 */
package com.yandex.smartcamera.features.feed.v2;

import java.util.List;

public final class State$Success extends State {

    public final List data;

    public State$Success(List data) {
        this.data = data;
    }
}
