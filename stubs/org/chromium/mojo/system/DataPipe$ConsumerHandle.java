// Stand-in for the browser engine's DataPipe.ConsumerHandle (its native library is not available).
package org.chromium.mojo.system;

public class DataPipe$ConsumerHandle {
}
