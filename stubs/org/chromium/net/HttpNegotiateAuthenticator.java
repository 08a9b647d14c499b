// Stand-in for the browser engine's HttpNegotiateAuthenticator (its native library is not available).
package org.chromium.net;

public class HttpNegotiateAuthenticator {
}
