// Stand-in for AMap 2D map's BitmapDescriptorFactory (com.amap.api.maps2d.model): icons from resources.
package com.amap.api.maps2d.model;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {
    }

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor();
    }
}
