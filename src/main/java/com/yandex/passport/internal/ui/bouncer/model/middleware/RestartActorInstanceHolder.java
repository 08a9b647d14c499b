/*
 * Exposes three factory instances as static final fields, each created once when the class is
 * initialized and then shared by every reader of that field.
 */
package com.yandex.passport.internal.ui.bouncer.model.middleware;

import com.yandex.passport.internal.util.HashEncoder_Factory;

public abstract class RestartActorInstanceHolder {
    public static final ChallengeFinishMiddleware_Factory INSTANCE = new ChallengeFinishMiddleware_Factory();
    public static final CheckConnectionMiddleware_Factory INSTANCE_1 = new CheckConnectionMiddleware_Factory();
    public static final HashEncoder_Factory INSTANCE_2 = new HashEncoder_Factory(1);
}
