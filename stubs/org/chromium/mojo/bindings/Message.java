// Stand-in for the browser engine's Message (its native library is not available).
package org.chromium.mojo.bindings;

public class Message {
}
