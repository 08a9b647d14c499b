// Stand-in for the browser engine's Promise..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.base;

public class Promise$$ExternalSyntheticLambda0 {
}
