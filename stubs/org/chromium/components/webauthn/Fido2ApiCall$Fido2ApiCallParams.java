// Stand-in for the browser engine's Fido2ApiCall.Fido2ApiCallParams (its native library is not available).
package org.chromium.components.webauthn;

public class Fido2ApiCall$Fido2ApiCallParams {
    public Object mCallbackDescriptor;

    public Object mMethodInterfaces;

    public Object mRegisterMethodId;
}
