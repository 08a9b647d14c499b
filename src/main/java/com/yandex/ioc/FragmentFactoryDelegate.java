/*
 * Creates a Fragment for a string argument; each implementation decides the mapping.
 */
package com.yandex.ioc;

import androidx.fragment.app.Fragment;

public interface FragmentFactoryDelegate {
    Fragment instantiate(String str);
}
