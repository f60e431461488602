// Stand-in for AMap 2D map's UiSettings (com.amap.api.maps2d): the plain MapView shows no controls or logo.
package com.amap.api.maps2d;

public class UiSettings {
    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setAllGesturesEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }

    public void setLogoPosition(int position) {
    }
}
