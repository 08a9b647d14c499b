// Stand-in for the browser engine's Barrier (its native library is not available).
package org.chromium.components.webauthn;

public class Barrier {
}
