/*
 * Holds four notification factories as a plain immutable bundle, three typed as
 * CustomPushNotificationFactory and one as SystemPushButtonsNotificationFactory, and does nothing
 * beyond storing them.
 */
package ru.yandex.searchplugin.push;

public final class PushNotificationFactorySelector {
    public final CustomPushNotificationFactory mCustomButtonsPushNotificationFactory;
    public final CustomPushNotificationFactory mCustomPushNotificationFactory;
    public final CustomPushNotificationFactory mSystemPushNotificationFactory;
    public final SystemPushButtonsNotificationFactory mSystemPushButtonsNotificationFactory;

    /**
     * Arguments come in the order custom, custom buttons, system, system buttons, which differs
     * from the field declaration order, so callers must follow this signature.
     */
    public PushNotificationFactorySelector(CustomPushNotificationFactory mCustomPushNotificationFactory2, CustomPushNotificationFactory mCustomButtonsPushNotificationFactory2, CustomPushNotificationFactory mSystemPushNotificationFactory2, SystemPushButtonsNotificationFactory mSystemPushButtonsNotificationFactory2) {
        this.mCustomPushNotificationFactory = mCustomPushNotificationFactory2;
        this.mCustomButtonsPushNotificationFactory = mCustomButtonsPushNotificationFactory2;
        this.mSystemPushNotificationFactory = mSystemPushNotificationFactory2;
        this.mSystemPushButtonsNotificationFactory = mSystemPushButtonsNotificationFactory2;
    }
}
