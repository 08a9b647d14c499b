/*
 * Holds one X.509 certificate's details as already-formatted values, set once through the
 * constructor and read back through getters that return the public final fields as stored.
 * CertificateInfoUtils.createCertificateInfo builds each instance, so the text formats described
 * on the fields come from there; nothing in this class parses or validates.
 */
package com.yandex.browser.certificate_info;

import androidx.annotation.NonNull;

public class CertificateInfo {
    public final String mCommonName;
    public final String mSubject;
    public final String mIssuer;
    /**
     * A flag rather than a boolean: createCertificateInfo stores 1 when getBasicConstraints marks
     * a CA and 0 otherwise, and mSelfSigned uses the same 1/0 convention.
     */
    public final Integer mCA;
    public final Integer mSelfSigned;
    /**
     * Validity bounds are decimal seconds since the epoch, as written by createCertificateInfo.
     */
    public final String mNotValidBefore;
    public final String mNotValidAfter;
    public final String mSigningAlgorithm;
    public final String mKeyAlgorithm;
    /**
     * Public key size in bits as text, or "-1" when the key is not an EC, DSA or RSA key.
     */
    public final String mKeyStrength;
    /**
     * Key usage names joined with ", ", and empty when the certificate has no key usage extension.
     */
    public final String mKeyUsage;
    public final String mSubjectKeyId;
    public final String mAuthorityKeyId;
    /**
     * Colon-separated uppercase hex, and empty when the fingerprint could not be computed.
     */
    public final String mFingerprintSHA1;
    public final String mSerial;
    public final String mSid;

    public CertificateInfo(@NonNull String commonName,
                           @NonNull String subject,
                           @NonNull String issuer,
                           @NonNull Integer CA,
                           @NonNull Integer selfSigned,
                           @NonNull String notValidBefore,
                           @NonNull String notValidAfter,
                           @NonNull String signingAlgorithm,
                           @NonNull String keyAlgorithm,
                           @NonNull String keyStrength,
                           @NonNull String keyUsage,
                           @NonNull String subjectKeyId,
                           @NonNull String authorityKeyId,
                           @NonNull String fingerprintSHA1,
                           @NonNull String serial,
                           @NonNull String sid) {
        mCommonName = commonName;
        mSubject = subject;
        mIssuer = issuer;
        mCA = CA;
        mSelfSigned = selfSigned;
        mNotValidBefore = notValidBefore;
        mNotValidAfter = notValidAfter;
        mSigningAlgorithm = signingAlgorithm;
        mKeyAlgorithm = keyAlgorithm;
        mKeyStrength = keyStrength;
        mKeyUsage = keyUsage;
        mSubjectKeyId = subjectKeyId;
        mAuthorityKeyId = authorityKeyId;
        mFingerprintSHA1 = fingerprintSHA1;
        mSerial = serial;
        mSid = sid;
    }

    public final String getAuthorityKeyId() {
        return mAuthorityKeyId;
    }

    public final Integer getCA() {
        return mCA;
    }

    public final String getCommonName() {
        return mCommonName;
    }

    public final String getFingerprintSHA1() {
        return mFingerprintSHA1;
    }

    public final String getIssuer() {
        return mIssuer;
    }

    public final String getKeyAlgorithm() {
        return mKeyAlgorithm;
    }

    public final String getKeyStrength() {
        return mKeyStrength;
    }

    public final String getKeyUsage() {
        return mKeyUsage;
    }

    public final String getNotValidAfter() {
        return mNotValidAfter;
    }

    public final String getNotValidBefore() {
        return mNotValidBefore;
    }

    public final Integer getSelfSigned() {
        return mSelfSigned;
    }

    public final String getSerial() {
        return mSerial;
    }

    public final String getSid() {
        return mSid;
    }

    public final String getSigningAlgorithm() {
        return mSigningAlgorithm;
    }

    public final String getSubject() {
        return mSubject;
    }

    public final String getSubjectKeyId() {
        return mSubjectKeyId;
    }

}
