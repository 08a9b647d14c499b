// Stand-in for the browser engine's InfoBar (its native library is not available).
package org.chromium.components.infobars;

public class InfoBar {
}
