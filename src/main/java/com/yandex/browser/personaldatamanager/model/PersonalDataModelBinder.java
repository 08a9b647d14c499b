package com.yandex.browser.personaldatamanager.model;

import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.personal_data.mojom.PersonalDataPageHandler_Internal$Proxy;

/**
 * This class binds java and native Personal Data Page Handler
 */
public final class PersonalDataModelBinder {

    /**
     * Both ends of one pipe. onActivityDestroy closes each one and sets it back to null.
     */
    public InterfaceRequest mInterfaceRequest;
    public PersonalDataPageHandler_Internal$Proxy mProxy;

    /**
     * Native pointer of this binder.
     */
    public long mNativePersonalDataModelBinder;
}
