// AMap search's PoiSearchV2 (stand-in; no AMap server): searches the local places by keyword, city and bound.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.LocalPlaces;
import com.amap.api.services.core.PoiItemV2;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class PoiSearchV2 {
    private final Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearchV2(Context context, Query query) throws AMapException {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        // Answers on the main thread from the local places and always reports CODE_AMAP_SUCCESS,
        // while AMap's search goes to its server and can report error codes.
        new Handler(Looper.getMainLooper()).post(() -> listener.onPoiSearched(search(), AMapException.CODE_AMAP_SUCCESS));
    }

    private PoiResultV2 search() {
        List<LocalPlaces.Place> hits = new ArrayList<>();
        for (LocalPlaces.Place p : LocalPlaces.all()) {
            String city = query.city;
            if (!TextUtils.isEmpty(city) && !city.equals(p.city) && !city.equals(p.cityCode) && !city.equals(p.adCode)) continue;
            // A keyword matches only as a plain substring of the place's text, and a city only by
            // exact equality.
            if (!TextUtils.isEmpty(query.keyword) && !p.text().contains(query.keyword)) continue;
            if (bound != null && p.distanceTo(bound.center.getLatitude(), bound.center.getLongitude()) > bound.radius) continue;
            hits.add(p);
        }
        if (bound != null) {
            hits.sort(Comparator.comparingDouble(p -> p.distanceTo(bound.center.getLatitude(), bound.center.getLongitude())));
        }
        ArrayList<PoiItemV2> page = new ArrayList<>();
        int from = (Math.max(query.pageNum, 1) - 1) * query.pageSize;
        for (int i = from; i < Math.min(hits.size(), from + query.pageSize); i++) page.add(new PoiItemV2(hits.get(i)));
        return new PoiResultV2(page);
    }

    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResultV2 result, int rCode);

        void onPoiItemSearched(PoiItemV2 item, int rCode);
    }

    /** A keyword and a city (name, city code or ad code; the local places have no POI type to filter by); pages
     * count from 1 (0 is the first too). */
    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum = 1;

        public Query(String keyword, String type, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    /** A circle: a centre and a radius in metres. */
    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }
}
