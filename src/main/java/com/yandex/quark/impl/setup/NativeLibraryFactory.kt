/*
 * Factory function that creates a fresh QuarkNativeLibrary instance each time it is invoked.
 */
package com.yandex.quark.impl.setup

import com.yandex.quark.jni.interfaces.QuarkNativeLibrary

internal class NativeLibraryFactory : () -> QuarkNativeLibrary {
    override fun invoke(): QuarkNativeLibrary {
        return QuarkNativeLibrary()
    }
}
