/*
 * Interface with getters for a BouncerRenderer, a BouncerWishSource and a Renderer.
 */
package com.yandex.passport.internal.ui.bouncer;

import com.yandex.passport.common.mvi.Renderer;

public interface BouncerActivityComponent {

    BouncerRenderer getBouncerRenderer();

    BouncerWishSource getWishSource();

    Renderer getRenderer();
}
