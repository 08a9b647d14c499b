/*
 * Supplies the titles, descriptions and button text for the network, no-selection, no-text and
 * unknown error results.
 */
package com.yandex.smartcamera.textcore.view.crop;

public interface ResultStringsProvider {
    String getErrorNetworkDescription();

    String getErrorNetworkTitle();

    String getErrorNoSelectionDescription();

    String getErrorNoSelectionTitle();

    String getErrorNoTextButtonText();

    String getErrorNoTextDescription();

    String getErrorNoTextTitle();

    String getErrorUnknownDescription();

    String getErrorUnknownTitle();
}
