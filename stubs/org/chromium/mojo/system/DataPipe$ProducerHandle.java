// Stand-in for the browser engine's DataPipe.ProducerHandle (its native library is not available).
package org.chromium.mojo.system;

public class DataPipe$ProducerHandle {
}
