package com.yandex.browser.push.fcm;

/**
 * The push dispatching core that FcmDispatchingService$ServiceCoreBuilder fills and
 * FcmDispatchingService.onMessageReceived reads (the merged FlavorConfig in this role). The fields
 * keep the names that its readers use: iotBaseUrl the FcmRegistrar, host the messenger
 * SyncMessageHandler, captiveUrl the MessengerPushReporter, quasarUrl the list of
 * PushMessageHandlers, quasarCloudUrl the PassportApiFacadeJava and deepLinkScheme the
 * AuthenticatorPushHandler.
 */
public final class FcmDispatchingService$Core {
    public Object iotBaseUrl;
    public Object host;
    public Object captiveUrl;
    public Object quasarUrl;
    public Object quasarCloudUrl;
    public Object deepLinkScheme;
}
