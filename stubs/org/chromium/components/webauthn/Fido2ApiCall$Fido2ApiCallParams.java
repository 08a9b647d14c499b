// Stand-in for the browser engine's Fido2ApiCall.Fido2ApiCallParams: which service interface a FIDO2 call goes to.
package org.chromium.components.webauthn;

public class Fido2ApiCall$Fido2ApiCallParams {
    public String mCallbackDescriptor;

    public Fido2Api.Calls mMethodInterfaces;

    public int mRegisterMethodId;
}
