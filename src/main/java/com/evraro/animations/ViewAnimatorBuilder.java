/*
 * Pairs a view with an accumulator; the alpha callback in this package writes through the view
 * field.
 */
package com.evraro.animations;

import android.view.View;

import com.yandex.browser.base.utils.Functions$wrap$1;

public final class ViewAnimatorBuilder {

    public final View view;
    public final Functions$wrap$1 accumulator;

    public ViewAnimatorBuilder(View view, Functions$wrap$1 accumulator) {
        this.view = view;
        this.accumulator = accumulator;
    }
}
