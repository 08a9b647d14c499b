package ru.talnetro.certificatetransparency;

import java.util.Map;

/** Enough of the certificate's SCTs were valid; scts holds each SCT's result. */
public final class VerificationResult$Success$Trusted extends VerificationResult$Success {
    public final Map<String, SctVerificationResult> scts;

    public VerificationResult$Success$Trusted(Map<String, SctVerificationResult> scts) {
        this.scts = scts;
    }
}
