// AMap search's PoiItemV2 (stand-in; not served): one place found, from the stand-ins' local place data.
package com.amap.api.services.core;

public class PoiItemV2 {
    private final LocalPlaces.Place place;

    public PoiItemV2(LocalPlaces.Place place) {
        this.place = place;
    }

    public String getTitle() {
        return place.name;
    }

    public String getSnippet() {
        return place.address;
    }

    public String getProvinceName() {
        return place.province;
    }

    public String getCityName() {
        return place.city;
    }

    public String getAdName() {
        return place.district;
    }

    public String getAdCode() {
        return place.adCode;
    }

    public LatLonPoint getLatLonPoint() {
        return new LatLonPoint(place.latitude, place.longitude);
    }
}
