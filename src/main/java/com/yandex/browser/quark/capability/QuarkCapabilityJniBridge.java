/*
 * Base for capabilities that each own a native counterpart, created in the constructor and
 * referenced by the pointer field. sendDirective forwards to native code only while the pointer is
 * nonzero. destroy releases the counterpart once and zeroes the pointer, so later sends and
 * repeated destroys do nothing. Activity teardown and component teardown both route to destroy.
 */
package com.yandex.browser.quark.capability;

import J.N;

import androidx.annotation.NonNull;

public abstract class QuarkCapabilityJniBridge {

    public long mNativePointer;

    public QuarkCapabilityJniBridge() {
        mNativePointer = N.M4WChrUV(this);
    }

    private long getNativePointer() {
        return mNativePointer;
    }

    @NonNull
    public abstract String getId();

    public abstract boolean isLocal();

    @NonNull
    public abstract String[] getSupportedDirectives();

    @NonNull
    public String[] getSupportedFeatures() {
        return new String[0];
    }

    public abstract String getState();

    public void onActivityDestroy() {
        destroy();
    }

    public void onComponentDestroy() {
        destroy();
    }

    public abstract void callDirective(@NonNull String messageId, @NonNull String directive, String message);

    public final void sendDirective(final String messageId, final String directive, final String message) {
        if (mNativePointer != 0L) {
            N.MgKMVRBM(mNativePointer, messageId, directive, message);
        }
    }

    public final void destroy() {
        if (mNativePointer != 0L) {
            N.MAI24glc(mNativePointer);
            mNativePointer = 0L;
        }
    }
}
