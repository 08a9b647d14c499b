/*
 * Keeps one shared HashEncoder_Factory, built with argument 9 when this holder class loads.
 */
package com.yandex.pay.base.data.channels.snackbar;

import com.yandex.passport.internal.util.HashEncoder_Factory;

public abstract class SnackbarDataChannel_Factory$InstanceHolder {
public static final HashEncoder_Factory INSTANCE = new HashEncoder_Factory(9);
}
