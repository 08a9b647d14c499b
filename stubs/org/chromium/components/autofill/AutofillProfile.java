// Stand-in for the browser engine's AutofillProfile (its native library is not available).
package org.chromium.components.autofill;

public class AutofillProfile {
    public final String mGUID;

    public final String mLabel;

    public AutofillProfile(String guid, String label) {
        mGUID = guid;
        mLabel = label;
    }

    // The profile's field values live in the engine's native store, which is not available.
    public String getInfo(int fieldType) {
        return null;
    }
}
