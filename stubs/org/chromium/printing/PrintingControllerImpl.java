// Stand-in for the browser engine's PrintingControllerImpl (its native library is not available).
package org.chromium.printing;

public class PrintingControllerImpl {
}
