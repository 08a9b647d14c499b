// Stand-in for the browser engine's FileUtils..ExternalSyntheticLambda0 (its native library is not available).
package org.chromium.base;

public class FileUtils$$ExternalSyntheticLambda0 {
}
