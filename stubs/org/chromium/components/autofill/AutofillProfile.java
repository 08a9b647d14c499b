// Stand-in for the browser engine's AutofillProfile (its native library is not available).
package org.chromium.components.autofill;

public class AutofillProfile {
}
