// Stand-in for AMap 2D map's MyLocationStyle (com.amap.api.maps2d.model): the my-location marker's style.
package com.amap.api.maps2d.model;

public class MyLocationStyle {
    public MyLocationStyle myLocationIcon(BitmapDescriptor icon) {
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }
}
