package com.yandex.browser.turboapps.mojom;

import org.chromium.mojo.bindings.BindingsHelper;
import org.chromium.mojo.bindings.DeserializationException;
import org.chromium.mojo.bindings.Interface$Stub;
import org.chromium.mojo.bindings.Message;
import org.chromium.mojo.bindings.MessageHeader;
import org.chromium.mojo.bindings.MessageReceiver;
import org.chromium.mojo.bindings.ServiceMessage;
import org.chromium.mojo.system.Core;

/**
 * RendererDelegateBackend's stub, moved out of the shared Blob_Internal$Stub (its classId 20), bodies unchanged.
 */
public final class RendererDelegateBackend_Internal$Stub extends Interface$Stub {
    public RendererDelegateBackend_Internal$Stub(Core core, RendererDelegateBackend impl) {
        super(core, impl);
    }

    /**
     * reportMethodCall (ordinal 0) is one-way, and the responder variant handles only the control
     * message.
     */
    @Override
    public final boolean accept(Message message) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 4;
            } else {
                flags = 0;
            }

            if (header.validateHeader(flags)) {
                int type = header.mType;
                if (type == -2) {
                    return BindingsHelper.handleRunOrClosePipe(RendererDelegateBackend_Internal.MANAGER, serviceMessage);
                }

                if (type == 0) {
                    RendererDelegateBackend_Internal$RendererDelegateBackendReportMethodCallParams params = RendererDelegateBackend_Internal$RendererDelegateBackendReportMethodCallParams.deserialize(serviceMessage.getPayload());
                    ((RendererDelegateBackend) this.mImpl).reportMethodCall(params.pageUrl, params.appScope, params.methodSignature, params.arguments);
                    return true;
                }
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }

    /**
     * No RendererDelegateBackend method expects a reply, so only the reply-expecting control message
     * is handled.
     */
    @Override
    public final boolean acceptWithResponder(Message message, MessageReceiver receiver) {
        try {
            ServiceMessage serviceMessage = message.asServiceMessage();
            MessageHeader header = serviceMessage.mHeader;
            byte flags;
            if (header.hasFlag(4)) {
                flags = 5;
            } else {
                flags = 1;
            }

            if (header.validateHeader(flags)) {
                if (header.mType == -1) {
                    return BindingsHelper.handleRun(this.mCore, RendererDelegateBackend_Internal.MANAGER, serviceMessage, receiver);
                }
            }

            return false;
        } catch (DeserializationException e) {
            System.err.println(e.toString());
            return false;
        }
    }
}
