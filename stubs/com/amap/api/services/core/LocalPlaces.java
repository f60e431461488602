// The AMap stand-ins' place data (replaces AMap's POI/geocoding servers): file -Damap.places, default places.tsv here.
package com.amap.api.services.core;

import android.util.Log;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LocalPlaces {
    private static List<Place> places;

    private LocalPlaces() {
    }

    public static final class Place {
        public final String name, address, province, city, district, street, adCode, cityCode;
        public final double latitude, longitude;

        Place(String[] f) {
            name = f[0];
            address = f[1];
            province = f[2];
            city = f[3];
            district = f[4];
            street = f[5];
            adCode = f[6];
            cityCode = f[7];
            latitude = Double.parseDouble(f[8]);
            longitude = Double.parseDouble(f[9]);
        }

        /** Everything a keyword can match, region first: province, city, district, street, name, address. */
        public String text() {
            return province + city + district + street + name + address;
        }

        /** Great-circle distance in metres. */
        public double distanceTo(double lat, double lng) {
            double dLat = Math.toRadians(lat - latitude), dLng = Math.toRadians(lng - longitude);
            double h = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(latitude)) * Math.cos(Math.toRadians(lat)) * Math.pow(Math.sin(dLng / 2), 2);
            return 2 * 6371000 * Math.asin(Math.sqrt(h));
        }
    }

    public static synchronized List<Place> all() {
        if (places == null) {
            List<Place> list = new ArrayList<>();
            String file = System.getProperty("amap.places", "stubs/com/amap/api/services/core/places.tsv");
            try {
                for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
                    if (!line.isEmpty() && !line.startsWith("#")) list.add(new Place(line.split("\t")));
                }
            } catch (IOException e) {
                Log.w("LocalPlaces", "no place data: " + file, e);
            }
            places = Collections.unmodifiableList(list);
        }
        return places;
    }

    public static Place nearest(double lat, double lng) {
        Place best = null;
        for (Place p : all()) {
            if (best == null || p.distanceTo(lat, lng) < best.distanceTo(lat, lng)) best = p;
        }
        return best;
    }
}
