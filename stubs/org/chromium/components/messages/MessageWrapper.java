// Stand-in for the browser engine's MessageWrapper (its native library is not available).
package org.chromium.components.messages;

public class MessageWrapper {
}
