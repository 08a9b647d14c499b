// Stand-in for the browser engine's mojo TextAppearanceInfo (its native library is not available).
package org.chromium.blink.mojom;

public class TextAppearanceInfo extends org.chromium.mojo.bindings.Struct {

    // --- kept ---
    public TextAppearanceInfo(int version) {
        super(0, version);
    }
    // --- end kept ---
    public static org.chromium.blink.mojom.TextAppearanceInfo decode(org.chromium.mojo.bindings.Decoder p0) {
        return null;
    }
}
