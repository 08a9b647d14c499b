// Stand-in for the browser engine's TextBubble (its native library is not available).
package org.chromium.components.browser_ui.widget.textbubble;

public class TextBubble {
}
