// AMap 2D map's MapView (stand-in; the served jar needs AMap's tile servers): a plain view in the map's ground colour.
package com.amap.api.maps2d;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

public class MapView extends View {
    private final AMap map = new AMap();

    public MapView(Context context, AMapOptions options) {
        super(context);
        setBackgroundColor(0xFFF2EFE9);
    }

    public AMap getMap() {
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
