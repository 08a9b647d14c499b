/*
 * Builds one animation controller per AnimationState and exposes the idler animation type.
 */
package com.yandex.alice.oknyx.animation;

public interface OknyxAnimationControllerFactory {
    OknyxAnimationControllerBase createFor(AnimationState state);

    int getIdlerAnimationType();

    void setIdlerAnimationType();
}
