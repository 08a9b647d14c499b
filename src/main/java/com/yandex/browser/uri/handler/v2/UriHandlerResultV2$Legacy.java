/*
 * Immutable wrapper that gives a UriHandlerResult value-style equality, a hash code and a readable
 * string for callbacks.
 */
package com.yandex.browser.uri.handler.v2;

import com.yandex.browser.uri.handler.UriHandlerResult;

public final class UriHandlerResultV2$Legacy {

    public final UriHandlerResult result;

    public UriHandlerResultV2$Legacy(UriHandlerResult result) {
        this.result = result;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UriHandlerResultV2$Legacy)) {
                return false;
            }
            UriHandlerResultV2$Legacy that = (UriHandlerResultV2$Legacy) other;
            // Compares by reference, so two wrappers are equal only when they hold the same result
            // instance.
            if (result != that.result) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null result makes hashCode throw NullPointerException.
        return result.hashCode();
    }

    @Override
    public String toString() {
        // The text is Legacy(result= followed by the result's own string and a closing
        // parenthesis.
        return "Legacy(result=" + result + ")";
    }
}
