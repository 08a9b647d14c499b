// Stand-in for the browser engine's Promise..ExternalSyntheticLambda1 (its native library is not available).
package org.chromium.base;

public class Promise$$ExternalSyntheticLambda1 {
}
