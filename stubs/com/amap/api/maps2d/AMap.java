// Stand-in for AMap 2D map's AMap (com.amap.api.maps2d): the map of the plain MapView; nothing to style.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.MyLocationStyle;

public class AMap {
    private final UiSettings uiSettings = new UiSettings();

    AMap() {
    }

    public void setMyLocationStyle(MyLocationStyle style) {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }
}
