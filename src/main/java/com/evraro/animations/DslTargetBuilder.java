/*
 * Holds the accumulator handed to it at construction in a public final field for builder code to
 * use.
 */
package com.evraro.animations;

import com.yandex.browser.base.utils.Functions$wrap$1;

public final class DslTargetBuilder {

    public final Functions$wrap$1 accumulator;

    public DslTargetBuilder(Functions$wrap$1 accumulator) {
        this.accumulator = accumulator;
    }
}
