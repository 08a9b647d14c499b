/*
 * Base for the capability error subtypes, each storing a message; toQuarkError turns one into a
 * QuarkError.InternalClientError with a Reason picked by its concrete class.
 */
package com.yandex.quark.contracts.internal.alice.errors.internal;

import com.yandex.quark.errors.QuarkError;
import com.yandex.quark.alice.errors.Reason$Other;

import yads.bl0$$ExternalSyntheticLambda0;

public abstract class AliceCapabilityError {
    public final String message;

    public AliceCapabilityError(String message) {
        this.message = message;
    }

    /**
     * Each branch tests one concrete subclass and builds the client error from a distinct
     * Reason$Other constant plus this message; for example a NotConnected yields its fixed text
     * with its own constant. FailedToRemoveListener is tested last, inside the fallback branch.
     */
    public final QuarkError.InternalClientError toQuarkError() {
        QuarkError.InternalClientError error;
        if (this instanceof AliceCapabilityError$NativeCallError) {
            error = new QuarkError.InternalClientError(Reason$Other.INSTANCE$16, this.message);
        } else if (this instanceof AliceCapabilityError$NotConnected) {
            error = new QuarkError.InternalClientError(Reason$Other.INSTANCE$5, this.message);
        } else if (this instanceof AliceCapabilityError$FailedToConnect) {
            error = new QuarkError.InternalClientError(Reason$Other.INSTANCE$2, this.message);
        } else if (this instanceof AliceCapabilityError$FailedToAddListener) {
            error = new QuarkError.InternalClientError(Reason$Other.INSTANCE$1, this.message);
        } else {
            if (!(this instanceof AliceCapabilityError$FailedToRemoveListener)) {
                bl0$$ExternalSyntheticLambda0.m();
                return null;
            }

            error = new QuarkError.InternalClientError(Reason$Other.INSTANCE$3, this.message);
        }

        return error;
    }
}
