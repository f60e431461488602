// Stand-in for AMap 2D map's AMapOptions (com.amap.api.maps2d): the start camera; the plain MapView has none.
package com.amap.api.maps2d;

import com.amap.api.maps2d.model.CameraPosition;

public class AMapOptions {
    public AMapOptions camera(CameraPosition camera) {
        return this;
    }
}
