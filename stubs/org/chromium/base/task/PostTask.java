// Stand-in for the browser engine's PostTask (its native library is not available).
package org.chromium.base.task;

public class PostTask {
}
