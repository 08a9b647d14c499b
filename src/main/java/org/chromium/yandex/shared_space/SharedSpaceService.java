/*
 * Declares an interface with no methods for implementers to supply.
 */
package org.chromium.yandex.shared_space;

public interface SharedSpaceService {

}
