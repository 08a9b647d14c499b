// Stand-in for the browser engine's PowerMonitor..ExternalSyntheticLambda4 (its native library is not available).
package org.chromium.base;

public class PowerMonitor$$ExternalSyntheticLambda4 {
}
