package ru.talnetro.certificatetransparency;

/** The certificate failed the policy. */
public abstract class VerificationResult$Failure extends VerificationResult {
}
