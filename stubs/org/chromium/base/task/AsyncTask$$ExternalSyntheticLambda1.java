// Stand-in for the browser engine's AsyncTask..ExternalSyntheticLambda1 (its native library is not available).
package org.chromium.base.task;

public class AsyncTask$$ExternalSyntheticLambda1 {
}
