package ru.talnetro.certificatetransparency;

/** Whether a certificate passed the certificate transparency policy. */
public abstract class VerificationResult {
}
