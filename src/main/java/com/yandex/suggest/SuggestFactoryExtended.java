/*
 * Deprecated extension of SuggestFactory that also reports the source type stamped on the suggests
 * it creates.
 */
package com.yandex.suggest;

@Deprecated
public interface SuggestFactoryExtended extends SuggestFactory {

    String getSourceType();
}
