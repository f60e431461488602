// Stand-in for AMap 2D map's CameraPosition (com.amap.api.maps2d.model): a map camera; the plain MapView has none.
package com.amap.api.maps2d.model;

public class CameraPosition {
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    }
}
