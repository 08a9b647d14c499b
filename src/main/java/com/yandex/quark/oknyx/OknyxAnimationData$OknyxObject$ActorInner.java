/*
 * Base actor type used for the objects' actor arrays.
 */
package com.yandex.quark.oknyx;

public abstract class OknyxAnimationData$OknyxObject$ActorInner extends OknyxAnimationData$BaseActor {}
