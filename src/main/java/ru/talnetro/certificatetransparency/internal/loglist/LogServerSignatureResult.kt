package ru.talnetro.certificatetransparency.internal.loglist

/** Whether the log list's signature matches the list. */
sealed class LogServerSignatureResult {
    object Valid : LogServerSignatureResult()

    sealed class Invalid : LogServerSignatureResult() {
        /** The signature is missing or doesn't match. */
        object SignatureFailed : Invalid()

        class SignatureNotValid(val exception: Exception) : Invalid()

        class PublicKeyNotValid(val exception: Exception) : Invalid()

        class NoSuchAlgorithm(val exception: Exception) : Invalid()
    }
}
