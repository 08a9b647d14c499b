/*
 * Declares access to a RegionImpl region and a void getRegionUiProvider call.
 */
package ru.yandex.searchlib.region;

public interface RegionProvider {
   
    RegionImpl getRegion();
    
    void getRegionUiProvider();
}
