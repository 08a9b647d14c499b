/*
 * Empty abstract layer between BaseActor and the per-object actors; it adds no members.
 */
package com.yandex.alice.oknyx.animation;

public abstract class OknyxAnimationData$OknyxObject$ActorInner extends OknyxAnimationData$BaseActor {
}
