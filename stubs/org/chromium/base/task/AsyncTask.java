// Stand-in for the browser engine's AsyncTask (its native library is not available).
package org.chromium.base.task;

public class AsyncTask {
}
