/*
 * Holds one factory INSTANCE, created when this holder class is first initialized.
 */
package com.yandex.iot.authorization.services.ui;

public abstract class LegalInfoBackPressHandler_Factory$InstanceHolder {

    public static final LegalInfoBackPressHandler_Factory INSTANCE = new LegalInfoBackPressHandler_Factory();
}
