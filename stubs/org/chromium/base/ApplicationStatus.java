// Stand-in for the browser engine's ApplicationStatus (its native library is not available).
package org.chromium.base;

public class ApplicationStatus {
}
