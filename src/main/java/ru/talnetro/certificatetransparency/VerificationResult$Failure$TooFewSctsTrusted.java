package ru.talnetro.certificatetransparency;

import java.util.Map;

/** Fewer than minSctCount of the certificate's SCTs were valid; scts holds each SCT's result. */
public final class VerificationResult$Failure$TooFewSctsTrusted extends VerificationResult$Failure {
    public final int minSctCount;
    public final Map<String, SctVerificationResult> scts;

    public VerificationResult$Failure$TooFewSctsTrusted(int minSctCount, Map<String, SctVerificationResult> scts) {
        this.minSctCount = minSctCount;
        this.scts = scts;
    }
}
