// Stand-in for the browser engine's SharedFile (its native library is not available).
package org.chromium.webshare.mojom;

public class SharedFile {
}
