// Stand-in for the browser engine's Pair (its native library is not available).
package org.chromium.mojo.system;

public class Pair {
    public org.chromium.personal_data.mojom.PersonalDataPageHandler_Internal$Proxy first;

    public org.chromium.mojo.bindings.InterfaceRequest second;
}
