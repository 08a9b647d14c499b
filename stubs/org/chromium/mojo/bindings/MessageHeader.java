// Stand-in for the browser engine's MessageHeader (its native library is not available).
package org.chromium.mojo.bindings;

public class MessageHeader {
}
