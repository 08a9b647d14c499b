// Stand-in for the browser engine's ConfirmInfoBar (its native library is not available).
package org.chromium.components.infobars;

public class ConfirmInfoBar {
}
