// Stand-in for the browser engine's Connector (its native library is not available): no message pipe
// ever carries a message here, so every read finds nothing and asks the caller to wait.
package org.chromium.mojo.bindings;

import org.chromium.mojo.system.MessagePipeHandle;
import org.chromium.mojo.system.ResultAnd;

public class Connector {
    /** The engine's result code for "nothing to read yet". */
    private static final int SHOULD_WAIT = 17;

    public MessagePipeHandle mMessagePipeHandle;

    public MessageReceiver mIncomingMessageReceiver;

    public ConnectionErrorHandler mErrorHandler;

    /** Reads one message from the pipe and hands it to the receiver; value: whether one was read. */
    public static ResultAnd<Boolean> readAndDispatchMessage(MessagePipeHandle handle, MessageReceiver receiver) {
        ResultAnd<Boolean> result = new ResultAnd<>();
        result.mMojoResult = SHOULD_WAIT;
        result.mValue = false;
        return result;
    }

    /** Lets go of the pipe; later reads have no pipe to read. */
    public void close() {
        mMessagePipeHandle = null;
    }
}
