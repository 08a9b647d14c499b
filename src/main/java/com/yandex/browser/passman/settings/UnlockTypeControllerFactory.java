package com.yandex.browser.passman.settings;

/**
 * What EncryptionFragment builds its unlock type controllers from, once per activity component.
 * Field names are the ones its reader uses: layoutNode and cachedDiffer the activity, innerCoordinator
 * the optional fingerprint validator, outerCoordinator the enable-device-protection dialog, tail the
 * optional confirm-credential controller, head the report manager, current the optional fingerprint
 * auto-activator, buffer the master password storage controller.
 */
public final class UnlockTypeControllerFactory {
    public final Object layoutNode;
    public final Object innerCoordinator;
    public final Object outerCoordinator;
    public final Object tail;
    public final Object head;
    public final Object current;
    public final Object cachedDiffer;
    public final Object buffer;

    public UnlockTypeControllerFactory(Object activity, Object fingerprintValidator, Object enableDeviceProtectionDialog,
            Object confirmCredentialController, Object reportManager, Object fingerprintAutoActivator,
            Object passmanActivity, Object storageController) {
        this.layoutNode = activity;
        this.innerCoordinator = fingerprintValidator;
        this.outerCoordinator = enableDeviceProtectionDialog;
        this.tail = confirmCredentialController;
        this.head = reportManager;
        this.current = fingerprintAutoActivator;
        this.cachedDiffer = passmanActivity;
        this.buffer = storageController;
    }
}
