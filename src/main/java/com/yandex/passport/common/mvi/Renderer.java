/*
 * Consumer interface that draws whatever state it is given.
 */
package com.yandex.passport.common.mvi;

public interface Renderer<State> {
    void render(State state);
}
