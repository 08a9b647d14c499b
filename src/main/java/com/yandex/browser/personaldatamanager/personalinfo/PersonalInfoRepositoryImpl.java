/*
 * Creates the Mojo pipe to the native personal data page handler, registers a page object as its
 * client, and releases the pipe and the native side when the activity is destroyed. The
 * constructor builds a binder record and adds it to the provider's interface list. It then hands
 * the request end of the pipe to native code and keeps the proxy end. The page object routes
 * native contact updates to mPersonalDataChangeObserver. onActivityDestroy walks the same list to
 * close both pipe ends and release the native side.
 */
package com.yandex.browser.personaldatamanager.personalinfo;

import J.N;

import com.yandex.browser.base.mojo.BaseMojoInterfaceProvider;
import com.yandex.browser.di.LibBroAppModule$Companion$$ExternalSyntheticLambda0;
import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.browser.personaldatamanager.model.ConnectionErrorLogger;
import com.yandex.browser.personaldatamanager.model.PersonalDataModelBinder;
import com.yandex.browser.personalinfo.models.PersonalDataRepositoryWrapper;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.util.LinkedList;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.InterfaceRequest;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.system.Pair;
import org.chromium.mojo.system.impl.CoreImpl$LazyHolder;
import org.chromium.personal_data.mojom.PersonalDataPageHandler_Internal$PersonalDataPageHandlerSetClientPageParams;
import org.chromium.personal_data.mojom.PersonalDataPageHandler_Internal$Proxy;
import org.chromium.personal_data.mojom.SecureOperationStatus;

public final class PersonalInfoRepositoryImpl implements ActivityDestroy {
    public final BaseMojoInterfaceProvider mDelegate = new BaseMojoInterfaceProvider(new LibBroAppModule$Companion$$ExternalSyntheticLambda0(27));

    /**
     * Set by callers; while it is null, contact updates from native code are discarded.
     */
    public PersonalDataRepositoryWrapper.Observer mPersonalDataChangeObserver;
    public final PersonalDataPageHandler_Internal$Proxy mPersonalDataPageHandler;

    public PersonalInfoRepositoryImpl(BrowserLoadingController controller, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this(controller);
        // The listener is added only after the delegated constructor finishes, so
        // onActivityDestroy cannot run before the pipe and the client page exist.
        activityCallbackDispatcher.addListener(this);
    }

    public PersonalInfoRepositoryImpl(BrowserLoadingController controller) {
        PersonalDataModelBinder personalDataModelBinder = new PersonalDataModelBinder();
        mDelegate.interfaces.add(personalDataModelBinder);

        // pair.first is the proxy end used from Java, and pair.second is the request end that
        // native code binds.
        Pair pair = SecureOperationStatus.MANAGER.getInterfaceRequest(CoreImpl$LazyHolder.INSTANCE);
        PersonalDataPageHandler_Internal$Proxy proxy1 = (PersonalDataPageHandler_Internal$Proxy) pair.first;
        personalDataModelBinder.mProxy = (PersonalDataPageHandler_Internal$Proxy) pair.first;
        InterfaceRequest interfaceRequest = (InterfaceRequest) pair.second;
        personalDataModelBinder.mInterfaceRequest = interfaceRequest;
        // Errors on this pipe are only logged by ConnectionErrorLogger.
        proxy1.mHandler.mErrorHandler = new ConnectionErrorLogger();
        // The raw handle is passed out of the request, so the Java request no longer owns it. The
        // returned value is kept as the binder's native pointer and is tested against zero on
        // destroy.
        personalDataModelBinder.mNativePersonalDataModelBinder = N.MzuNkR93(personalDataModelBinder, interfaceRequest.mHandle.pass().releaseNativeHandle());
        this.mPersonalDataPageHandler = proxy1;

        PersonalInfoRepositoryImpl$PersonalDataPageImpl page = new PersonalInfoRepositoryImpl$PersonalDataPageImpl(this);
        // Sends the page object to native code as the client, so contact updates and pings reach
        // this repository. The message goes through proxy1's receiver, so it has to follow the
        // binding above.
        PersonalDataPageHandler_Internal$PersonalDataPageHandlerSetClientPageParams params = new PersonalDataPageHandler_Internal$PersonalDataPageHandlerSetClientPageParams(0);
        params.page = page;
        Interface$AbstractProxy$HandlerImpl handlerImpl = proxy1.mHandler;
        handlerImpl.mMessageReceiver.accept(params.serializeWithHeader(handlerImpl.mCore, new MessageHeader(0)));

        // Sends a pong through the new pipe straight away.
        page.pingForTest();
    }

    @Override
    public final void onActivityDestroy() {
        for (PersonalDataModelBinder personalDataModelBinder : (LinkedList<PersonalDataModelBinder>) this.mDelegate.interfaces) {
            Interface$AbstractProxy abstractProxy = personalDataModelBinder.mProxy;
            if (abstractProxy != null) {
                abstractProxy.close();
                personalDataModelBinder.mProxy = null;
            }
            InterfaceRequest interfaceRequest = personalDataModelBinder.mInterfaceRequest;
            if (interfaceRequest != null) {
                interfaceRequest.close();
                personalDataModelBinder.mInterfaceRequest = null;
            }
            // A zero pointer means native binding returned no object, so the native release call
            // is skipped.
            if (personalDataModelBinder.mNativePersonalDataModelBinder != 0) {
                N.MpBPhlz$(personalDataModelBinder.mNativePersonalDataModelBinder, personalDataModelBinder);
            }
        }
    }
}
