// Stand-in for the browser engine's PropertyModel: values kept by key (its native library is not available).
package org.chromium.ui.modelutil;

public class PropertyModel {
    private final java.util.HashMap<Object, Object> mValues = new java.util.HashMap<>();

    public int get(Object p0) {
        Object value = mValues.get(p0);
        return value instanceof Integer ? (Integer) value : 0;
    }

    public void set(Object p0, android.graphics.Rect p1) {
        mValues.put(p0, p1);
    }

    public void set(org.chromium.ui.modelutil.PropertyModel$WritableIntPropertyKey p0, int p1) {
        mValues.put(p0, p1);
    }

    /** Collects the values of a model over the given keys; build() makes the model. */
    public static class Builder {
        private final java.util.HashSet<Object> mKeys = new java.util.HashSet<>();

        private final PropertyModel mModel = new PropertyModel();

        public Builder(Object[] keys) {
            java.util.Collections.addAll(mKeys, keys);
        }

        public Builder with(Object key, Object value) {
            if (!mKeys.contains(key)) {
                throw new IllegalArgumentException("Key is not part of the model: " + key);
            }
            mModel.mValues.put(key, value);
            return this;
        }

        public Builder with(Object key, boolean value) {
            return with(key, (Object) value);
        }

        /** The string of the given resource id. */
        public Builder with(Object key, android.content.res.Resources resources, int resId) {
            return with(key, resources.getString(resId));
        }

        public PropertyModel build() {
            return mModel;
        }
    }
}
