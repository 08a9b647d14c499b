// Stand-in for the browser engine's CredManRequestDecorator (its native library is not available).
package org.chromium.components.webauthn.cred_man;

public interface CredManRequestDecorator {
}
