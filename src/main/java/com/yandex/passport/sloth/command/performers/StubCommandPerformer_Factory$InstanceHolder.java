/*
 * Keeps one shared HashEncoder_Factory built with argument 6, created when this class is
 * initialized.
 */
package com.yandex.passport.sloth.command.performers;

import com.yandex.passport.internal.util.HashEncoder_Factory;

public abstract class StubCommandPerformer_Factory$InstanceHolder {
    public static final HashEncoder_Factory INSTANCE = new HashEncoder_Factory(6);
}
