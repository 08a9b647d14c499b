/*
 * Holds one shared DelegateHolder, created with 29 when the class is initialized.
 */
package ru.yandex.searchplugin.browser;

import ru.rustore.sdk.pushclient.app.DelegateHolder;

public abstract class BrowserRestrictions$SamsungDevices$InstanceHolder {

    public static final DelegateHolder INSTANCE = new DelegateHolder(29);

}
