// Stand-in for the browser engine's Fido2ApiCall.PendingIntentResult (its native library is not available).
package org.chromium.components.webauthn;

public class Fido2ApiCall$PendingIntentResult {
    public Fido2ApiCall$PendingIntentResult() {
    }

    public Fido2ApiCall$PendingIntentResult(Object p0) {
    }

    public Object mCallbackDescriptor;

    public void getInterfaceDescriptor() {
    }

    public void shellCommand(Object p0, Object p1, Object p2, String[] p3, Object p4, Object p5) {
    }

    public void isBinderAlive() {
    }

    public void unlinkToDeath(Object p0, int p1) {
    }

    public void linkToDeath(Object p0, int p1) {
    }

    public void dumpAsync(Object p0, String[] p1) {
    }

    public void dump(Object p0, String[] p1) {
    }

    public void queryLocalInterface(String p0) {
    }

    public void transact(int p0, Object p1, Object p2, int p3) {
    }

    public void pingBinder() {
    }
}
