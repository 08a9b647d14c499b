// Stand-in for the browser engine's ResourceManager (its native library is not available).
package org.chromium.ui.resources;

public class ResourceManager {
    // Loaders by resource type; type 1 is the dynamic (view-drawn) resources.
    public final android.util.SparseArray<Object> mResourceLoaders = new android.util.SparseArray<>();

    public ResourceManager() {
        mResourceLoaders.put(1, new org.chromium.ui.resources.dynamics.DynamicResourceLoader());
    }
}
