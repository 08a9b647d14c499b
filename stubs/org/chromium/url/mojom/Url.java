// Stand-in for the browser engine's Url (its native library is not available).
package org.chromium.url.mojom;

public class Url {
}
