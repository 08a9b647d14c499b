package ru.talnetro.certificatetransparency;

/** The result of checking one signed certificate timestamp (SCT) against its log. */
public abstract class SctVerificationResult {
}
