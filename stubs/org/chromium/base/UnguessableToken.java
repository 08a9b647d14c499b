// Stand-in for the browser engine's UnguessableToken (its native library is not available).
package org.chromium.base;

public class UnguessableToken {
}
