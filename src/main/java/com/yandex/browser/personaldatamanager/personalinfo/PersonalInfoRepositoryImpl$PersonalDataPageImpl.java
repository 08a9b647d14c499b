/*
 * Receives personal-data page messages and forwards them to the owning repository. Contact change
 * notifications are converted into PersonInfo objects and passed to the repository's change
 * observer. A test ping is answered by serializing a params struct and handing it to the message
 * receiver of the repository's page handler proxy. The close and connection-error callbacks do
 * nothing.
 */
package com.yandex.browser.personaldatamanager.personalinfo;

import com.yandex.browser.personalinfo.models.ContactConverter;
import com.yandex.browser.personalinfo.models.PersonalDataRepositoryWrapper;
import com.yandex.browser.personalinfo.models.PersonInfo;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.Struct;
import org.chromium.mojo.system.MojoException;
import org.chromium.personal_data.mojom.Contact;
import org.chromium.personal_data.mojom.PersonalDataPage;
import org.chromium.personal_data.mojom.PersonalDataPageHandler_Internal$PersonalDataPageHandlerPongForTestParams;

public final class PersonalInfoRepositoryImpl$PersonalDataPageImpl implements PersonalDataPage {
    public final PersonalInfoRepositoryImpl repository;

    public PersonalInfoRepositoryImpl$PersonalDataPageImpl(
            PersonalInfoRepositoryImpl repository) {
        this.repository = repository;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void onConnectionError(MojoException e) {
    }

    @Override
    public final void onContactsChanged(Contact[] contacts) {
        // The observer is read from the repository on each call, so a newly set observer applies
        // from the next notification; when it is null, the contacts are dropped without being
        // converted.
        PersonalDataRepositoryWrapper.Observer observer = repository.mPersonalDataChangeObserver;
        PersonInfo[] personInfos;
        if (observer != null) {
            // The result keeps the input's length and order; for example, three contacts give
            // three PersonInfo entries at the same indexes.
            personInfos = new PersonInfo[contacts.length];
            for (int i = 0; i < contacts.length; ++i) {
                personInfos[i] = ContactConverter.convert(contacts[i]);
            }
            observer.onContactsChanged(personInfos);
        }
    }

    @Override
    public final void pingForTest() {
        Interface$AbstractProxy proxy = repository.mPersonalDataPageHandler;
        Struct params = new PersonalDataPageHandler_Internal$PersonalDataPageHandlerPongForTestParams(8, 0);
        Interface$AbstractProxy$HandlerImpl handlerImpl = proxy.mHandler;
        // The struct is serialized with the handler's core and a header, and the resulting message
        // is passed directly to the handler's message receiver.
        handlerImpl.mMessageReceiver.accept(params.serializeWithHeader(handlerImpl.mCore, new MessageHeader(7)));
    }
}
