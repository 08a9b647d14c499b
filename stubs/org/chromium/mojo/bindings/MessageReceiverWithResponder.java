// Stand-in for the browser engine's MessageReceiverWithResponder (its native library is not available).
package org.chromium.mojo.bindings;

public class MessageReceiverWithResponder {
}
