package ru.talnetro.certificatetransparency;

/** The SCT's signature checked out against its log server's key. */
public final class SctVerificationResult$Valid extends SctVerificationResult {
}
