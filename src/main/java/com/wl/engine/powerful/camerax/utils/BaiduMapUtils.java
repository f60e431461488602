package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;

public class BaiduMapUtils {

    /**
     * Works in polar form: the radius gains a small sine term and the angle a small cosine term,
     * then a fixed offset is added to each axis. Traced with lng = 0, lat = 0: z = 0 and theta =
     * 0.000003, giving {0.0065, 0.006}. The result is ordered {longitude, latitude}.
     */
    private static double[] convertCoordinate(double lng, double lat) {
        double x_pi = 52.35987755982988;
        double x = lng;
        double y = lat;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * x_pi);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * x_pi);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;

        return new double[]{bd_lng, bd_lat};
    }

    public static boolean isBaiduMapInstalled() {
        return isAppInstalled("com.baidu.BaiduMap");
    }

    private static boolean isAppInstalled(String packageName) {
        // An installed app is judged by whether the package manager knows it and it is enabled.
        return AppUtils.isAppInstalled(packageName);
    }

    /**
     * 打开百度地图
     * 发起路线规划，传入参数为起终点的名称及经纬度
     */
    public static void openBaiduMapRoute(Context context,
                                         double startLongitude,
                                         double startLatitude,
                                         String startDesc,
                                         double endLongitude,
                                         double endLatitude,
                                         String endDesc) {

        double[] endCoordinate = convertCoordinate(endLongitude, endLatitude);
        double endLng = endCoordinate[0];
        double endLat = endCoordinate[1];

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("baidumap://map/direction?")
                .append("mode=driving&");
        // A start longitude of exactly 0 means no origin: the origin parameter is left out, and
        // startLatitude and startDesc are ignored.
        if (0 != startLongitude) {
            double[] startCoordinate = convertCoordinate(startLongitude, startLatitude);
            double startLng = startCoordinate[0];
            double startLat = startCoordinate[1];
            // Names are percent-encoded so characters such as | or & in a description cannot split
            // the URI's parameters.
            stringBuilder.append("origin=latlng:")
                    .append(startLng)
                    .append(",")
                    .append(startLat)
                    .append("|name:")
                    .append(Uri.encode(startDesc));
        }

        stringBuilder.append("&destination=latlng:")
                .append(endLng)
                .append(",")
                .append(endLat)
                .append("|name:")
                .append(Uri.encode(endDesc));

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setPackage("com.baidu.BaiduMap");
        Uri uri = Uri.parse(stringBuilder.toString());
        intent.setData(uri);
        // Because the intent is bound to one package, startActivity throws
        // ActivityNotFoundException when that app is absent.
        context.startActivity(intent);
    }
}
