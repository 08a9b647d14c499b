/*
 * Client-side stub for the personal data page handler. Each public method fills the matching
 * params struct, serializes it under a message header naming the method, and gives it to the
 * shared receiver with a responder that forwards the reply to the caller's callback. All state
 * lives in the inherited handler (the core and the receiver), read through getProxyHandler. The
 * header types are 1 create, 2 update, 3 remove, 4 get, 5 list and 6 reload, and they must match
 * what the receiving side dispatches on.
 */
package org.chromium.personal_data.mojom;

import org.chromium.mojo.bindings.Interface;
import org.chromium.mojo.bindings.Interface$AbstractProxy;
import org.chromium.mojo.bindings.Interface$AbstractProxy$HandlerImpl;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiverWithResponder;
import org.chromium.mojo.system.Core;
import org.chromium.webshare.mojom.ShareService_Internal$ShareServiceShareResponseParamsForwardToCallback;

public final class PersonalDataPageHandler_Internal$Proxy extends Interface$AbstractProxy implements Interface {
  public PersonalDataPageHandler_Internal$Proxy(Core core, MessageReceiverWithResponder messageReceiver) {
    super(core, messageReceiver);
  }

  @Override
  public final Interface$AbstractProxy$HandlerImpl getProxyHandler() {
    return mHandler;
  }

  public final void createContact(Contact contact, PersonalDataPageHandler$CreateContact_Response callback) {
    // Version 0 matches the only header version the params struct knows.
    PersonalDataPageHandler_Internal$PersonalDataPageHandlerCreateContactParams _message = new PersonalDataPageHandler_Internal$PersonalDataPageHandlerCreateContactParams(0);
    _message.contact = contact;
    // MessageHeader(1, 1, 0L) means message type 1, flags 1 and request id 0. Flag 1 is the
    // expects-response bit, which fits acceptWithResponder because the reply is routed back to the
    // forwarder.
    this.getProxyHandler().mMessageReceiver.acceptWithResponder(_message.serializeWithHeader(
            this.getProxyHandler().mCore,
            new MessageHeader(1, 1, 0L)), new ShareService_Internal$ShareServiceShareResponseParamsForwardToCallback(callback, 3));
  }

  public final void removeContact(String guid, PersonalDataPageHandler$RemoveContact_Response callback) {
    PersonalDataPageHandler_Internal$PersonalDataPageHandlerRemoveContactParams _message = new PersonalDataPageHandler_Internal$PersonalDataPageHandlerRemoveContactParams(0);
    _message.guid = guid;
    // Type 3 is the remove request; a null guid fails when the params struct encodes its
    // non-nullable string.
    this.getProxyHandler().mMessageReceiver.acceptWithResponder(_message.serializeWithHeader(
            this.getProxyHandler().mCore,
            new MessageHeader(3, 1, 0L)), new ShareService_Internal$ShareServiceShareResponseParamsForwardToCallback(callback, 7));
  }

  public final void updateContact(Contact contact, PersonalDataPageHandler$UpdateContact_Response callback) {
    PersonalDataPageHandler_Internal$PersonalDataPageHandlerUpdateContactParams _message = new PersonalDataPageHandler_Internal$PersonalDataPageHandlerUpdateContactParams(0);
    _message.contact = contact;
    // Type 2 is the update request; the contact is sent as a non-nullable pointer, so it must be
    // set.
    this.getProxyHandler().mMessageReceiver.acceptWithResponder(_message.serializeWithHeader(
            this.getProxyHandler().mCore,
            new MessageHeader(2, 1, 0L)), new ShareService_Internal$ShareServiceShareResponseParamsForwardToCallback(callback, 8));
  }

  public final void getContact(String guid, PersonalDataPageHandler$GetContact_Response callback) {
    PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactParams _message = new PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactParams(0);
    _message.guid = guid;
    // Type 4 is the single lookup; the reply may come back with a null contact, because that field
    // is nullable.
    this.getProxyHandler().mMessageReceiver.acceptWithResponder(_message.serializeWithHeader(
            this.getProxyHandler().mCore,
            new MessageHeader(4, 1, 0L)), new ShareService_Internal$ShareServiceShareResponseParamsForwardToCallback(callback, 4));
  }

  public final void getContacts(PersonalDataPageHandler$GetContacts_Response callback) {
    // The list request takes no arguments; 8 and 0 match the header-only struct's
    // DEFAULT_STRUCT_INFO.
    PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactsParams _message = new PersonalDataPageHandler_Internal$PersonalDataPageHandlerGetContactsParams(8, 0);
    this.getProxyHandler().mMessageReceiver.acceptWithResponder(_message.serializeWithHeader(
            this.getProxyHandler().mCore,
            new MessageHeader(5, 1, 0L)), new ShareService_Internal$ShareServiceShareResponseParamsForwardToCallback(callback, 5));
  }

  public final void reloadIdProfiles(PersonalDataPageHandler$ReloadIdProfiles_Response callback) {
    // The reload request is also header-only, so it is built with size 8 and version 0, like the
    // list request.
    PersonalDataPageHandler_Internal$PersonalDataPageHandlerReloadIdProfilesParams _message = new PersonalDataPageHandler_Internal$PersonalDataPageHandlerReloadIdProfilesParams(8, 0);
    this.getProxyHandler().mMessageReceiver.acceptWithResponder(_message.serializeWithHeader(
            this.getProxyHandler().mCore,
            new MessageHeader(6, 1, 0L)), new ShareService_Internal$ShareServiceShareResponseParamsForwardToCallback(callback, 6));
  }
}
