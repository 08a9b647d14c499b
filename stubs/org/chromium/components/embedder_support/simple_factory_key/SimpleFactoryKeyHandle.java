// Stand-in for the browser engine's SimpleFactoryKeyHandle (its native library is not available).
package org.chromium.components.embedder_support.simple_factory_key;

public class SimpleFactoryKeyHandle {
}
