// Stand-in for the browser engine's ObservableSupplierImpl (its native library is not available).
package org.chromium.base.supplier;

public class ObservableSupplierImpl<T> {
    public ObservableSupplierImpl() {
    }

    public ObservableSupplierImpl(int p0) {
    }
}
