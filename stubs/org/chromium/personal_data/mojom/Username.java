// Stand-in for the browser engine's mojo Username (its native library is not available).
package org.chromium.personal_data.mojom;

public class Username extends org.chromium.mojo.bindings.Struct {

    // --- kept ---
    public Username(int version) {
        super(0, version);
    }
    // --- end kept ---
    public static Object VERSION_ARRAY;

    public String guid;

    public String userName;
}
