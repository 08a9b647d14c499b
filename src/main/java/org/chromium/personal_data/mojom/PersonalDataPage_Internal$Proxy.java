/*
 * Client-side PersonalDataPage that turns each call into an outgoing message. Each method builds
 * its parameter struct and serializes it with a header carrying the method's ordinal. It then
 * passes the result to the handler's message receiver, with no response callback.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;

public final class PersonalDataPage_Internal$Proxy extends Interface$AbstractProxy implements PersonalDataPage {
    public PersonalDataPage_Internal$Proxy(Core core, MessageReceiverWithResponder responder) {
        super(core, responder);
    }

    public final void onContactsChanged(Contact[] contacts) {
        PersonalDataPage_Internal$PersonalDataPageOnContactsChangedParams _message = new PersonalDataPage_Internal$PersonalDataPageOnContactsChangedParams(0);
        _message.contacts = contacts;
        // Ordinal 0 marks this message as onContactsChanged; pingForTest uses ordinal 1.
        this.mHandler.mMessageReceiver.accept(_message.serializeWithHeader(this.mHandler.mCore, new MessageHeader(0)));
    }

    public final void pingForTest() {
        // Size 8 and version 0 give the header-only layout described by DEFAULT_STRUCT_INFO.
        PersonalDataPage_Internal$PersonalDataPagePingForTestParams _message = new PersonalDataPage_Internal$PersonalDataPagePingForTestParams(8, 0);
        this.mHandler.mMessageReceiver.accept(_message.serializeWithHeader(this.mHandler.mCore, new MessageHeader(1)));
    }

    public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
        return mHandler;
    }
}
