/*
 * Declares an empty interface with no methods to implement.
 */
package org.chromium.components.webauthn.cred_man;

public interface CredManUiRecommender {}
