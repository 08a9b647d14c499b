package ru.talnetro.certificatetransparency;

/** The certificate passed the policy. */
public abstract class VerificationResult$Success extends VerificationResult {
}
