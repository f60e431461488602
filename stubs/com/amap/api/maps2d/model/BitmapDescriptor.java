// Stand-in for AMap 2D map's BitmapDescriptor (com.amap.api.maps2d.model): a marker icon; the plain MapView draws none.
package com.amap.api.maps2d.model;

public class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
