// Stand-in for AMap 2D map's LatLng (com.amap.api.maps2d.model): a map coordinate, for the plain MapView's camera.
package com.amap.api.maps2d.model;

public class LatLng {
    public LatLng(double latitude, double longitude) {
    }
}
