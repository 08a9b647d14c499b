package androidx.lifecycle

import android.util.Log

import androidx.credentials.CreatePublicKeyCredentialResponse
import androidx.credentials.CredentialManagerCallback
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.CreateCredentialException
import androidx.fragment.app.strictmode.Violation

/** Runs one of several captured tasks, picked by [`$r8$classId`], on the two captured values. */
public final class `DispatchQueue$$ExternalSyntheticLambda0` public constructor(
    @JvmField public val `$r8$classId`: Int,
    @JvmField public val `f$0`: Any?,
    @JvmField public val `f$1`: Any?
) : Runnable {
    /**
     * Each id expects a fixed pair of types in f$0 and f$1; a mismatched pair fails with
     * ClassCastException when run, not when built.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun run() {
        when (`$r8$classId`) {
            // Ids 0, 1, 4-9, 11, 13, 15-28 and the rest are built by no file; they copy library internals
            // (credentials, emoji, coil, bolts, media3) or need classes in no file (CameraUiCallback,
            // yads.ContentUpdate, ViewPager$4, ya0): dropped.

            2 -> (`f$0` as CredentialManagerCallback<*, Any>).onError(`f$1` as Any)
            3 -> (`f$0` as CredentialManagerCallback<GetCredentialResponse, *>).onResult(`f$1` as GetCredentialResponse)
            10 -> (`f$0` as CredentialManagerCallback<CreatePublicKeyCredentialResponse, *>).onResult(`f$1` as CreatePublicKeyCredentialResponse)
            12 -> (`f$0` as CredentialManagerCallback<*, CreateCredentialException>).onError(`f$1` as CreateCredentialException)
            14 -> {
                val tmp = `f$0` as String
                // Logging comes before the throw so the violation is recorded even though the
                // rethrow ends this run on the current thread.
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in ".plus(tmp), `f$1` as Violation)
                throw (`f$1` as Violation)
            }
        }
    }
}
