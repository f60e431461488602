/*
 * Builds, fills and refreshes the on-photo watermark views for fifteen template ids, and also
 * counts circular shapes in a bitmap with OpenCV and measures how large an ImageView draws its
 * picture. createWatermarkView makes a preview view with default content, from the location data
 * stored in WaterMarkPrefs and the current user's display name. createViewFromDetail makes a
 * configured view from a WaterMarkDetail, and updateViewFromDetail writes a detail back into a
 * view that already exists, picking the branch by the view's runtime class. All three read the
 * city code, coordinates and altitude from WaterMarkPrefs at call time, and they get their context
 * and strings from AppHelper. detectPipes runs cannyEdges first, then feeds its edge bitmap to a
 * Hough circle search and returns the count.
 */
package com.wl.engine.powerful.camerax.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.TimeUtils;
import com.wl.engine.powerful.camerax.bean.Steel;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.constant.DkStrings;
import com.wl.engine.powerful.camerax.view.watermark.AutoIdentityView;
import com.wl.engine.powerful.camerax.view.watermark.CheckIn;
import com.wl.engine.powerful.camerax.view.watermark.CheckInCustomer;
import com.wl.engine.powerful.camerax.view.watermark.CheckInDuty;
import com.wl.engine.powerful.camerax.view.watermark.CheckInFS;
import com.wl.engine.powerful.camerax.view.watermark.CheckInInspection;
import com.wl.engine.powerful.camerax.view.watermark.CheckInOne;
import com.wl.engine.powerful.camerax.view.watermark.CheckInThree;
import com.wl.engine.powerful.camerax.view.watermark.CheckInTwo;
import com.wl.engine.powerful.camerax.view.watermark.CleanTemplate;
import com.wl.engine.powerful.camerax.view.watermark.Construction2View;
import com.wl.engine.powerful.camerax.view.watermark.ConstructionProblemView;
import com.wl.engine.powerful.camerax.view.watermark.ConstructionView;
import com.wl.engine.powerful.camerax.view.watermark.LaLgView;
import com.wl.engine.powerful.camerax.view.watermark.MapView;
import com.wl.jike.watermark.R;

import java.util.Date;
import java.util.HashSet;

import org.opencv.android.Utils;
import org.opencv.core.CvType;
import org.opencv.core.Mat;
import org.opencv.core.Size;
import org.opencv.imgproc.Imgproc;

/**
 * Holds only static methods and no fields, so it keeps no state between calls. Each call reads
 * WaterMarkPrefs again, so a view shows whatever location data the prefs held when it was built or
 * updated.
 */
public class WatermarkViewFactory {

    /**
     * Turns a photo into a black-and-white edge image of the same size. The steps are: grayscale,
     * then a binary cut at thr, then a 3x3 cross dilation, then Canny with a low threshold of thr
     * * 3 and a high threshold of 255. With thr = 44, pixels brighter than 44 become 255 and the
     * rest become 0, and Canny then runs with thresholds 132 and 255. The caller owns the returned
     * bitmap and must recycle it. The input bitmap is only read.
     */
    private static Bitmap cannyEdges(Bitmap bitmap, int thr) {
//        用于主动请求系统垃圾回收器（Garbage Collector）执行垃圾回收操作，以便释放不再使用的内存资源。
        System.gc();

        // These Mats hold native memory that the garbage collector does not track. They are
        // released explicitly before the method returns.
        Mat srcMat = new Mat();
        Mat grayMat = new Mat();
        Mat edgesMat = new Mat();

        // bitmapToMat copies the bitmap's pixels into a four-channel RGBA Mat. Later steps work on
        // that copy and leave the caller's bitmap untouched.
        Utils.bitmapToMat(bitmap, srcMat);
//        获取位图的宽度
        final int bitmapWidth = bitmap.getWidth();
        // Created at the input's width and height because matToBitmap needs a bitmap whose size
        // matches the Mat. RGB_565 has no alpha and uses two bytes per pixel, which is enough for
        // a black-and-white result.
        Bitmap pBitmap = Bitmap.createBitmap(bitmap.getWidth(),
                bitmap.getHeight(), Bitmap.Config.RGB_565);

        // 转换为灰度图像
        Imgproc.cvtColor(srcMat, grayMat, Imgproc.COLOR_RGB2GRAY);

        // 根据阈值进行阈值分割
        Imgproc.threshold(grayMat, edgesMat, thr, 255, Imgproc.THRESH_BINARY);

        // 膨胀消除内部孔洞
        // 使用十字形结构元素
        Mat mDilateElement = Imgproc.getStructuringElement(Imgproc.MORPH_CROSS, new Size(3, 3));

        // The source and destination are the same Mat, so the dilation works in place. A 3x3 cross
        // spreads each white pixel one step up, down, left and right. This closes one-pixel gaps
        // inside bright regions before the edge pass, so hollow spots do not produce extra inner
        // edges.
        Imgproc.dilate(edgesMat, edgesMat, mDilateElement);
        // 边缘检测
        Imgproc.Canny(edgesMat, edgesMat, thr * 3, 255);
        // Writes the single-channel edge Mat into pBitmap. Edges come out white on a black
        // background.
        Utils.matToBitmap(edgesMat,pBitmap);

        // Frees the native buffers held by the three working Mats. Only pBitmap outlives the call.
        srcMat.release();
        grayMat.release();
        edgesMat.release();
        return pBitmap;
    }

    /**
     * Counts circular outlines in srcBitmap. It first reduces the image to edges with cannyEdges
     * at threshold 44, then runs HoughCircles on the result. The returned Steel holds the source
     * bitmap and the number of circles found in iPipes. Circle positions and radii are not kept.
     */
    public static Steel detectPipes(Bitmap srcBitmap) {
        Mat srcMat = new Mat();
        Mat srcGray = new Mat();
        Mat srcCircles = new Mat();

        // steel.srcBitmap stores a reference to the caller's bitmap, not a copy. Recycling
        // srcBitmap afterwards also invalidates the one the Steel holds.
        Steel steel = new Steel();
        steel.srcBitmap = srcBitmap;
        Utils.bitmapToMat(srcBitmap, srcMat);
        //        获取位图的宽度
        final int bitmapWidth = srcBitmap.getWidth();

        Bitmap pBitmap = Bitmap.createBitmap(srcBitmap.getWidth(),
                srcBitmap.getHeight(), Bitmap.Config.RGB_565);
        // With thr = 44, the binary cut is at 44 and the inner Canny thresholds are 132 and 255.
        // This returns a new bitmap that this method must recycle itself.
        Bitmap gg = cannyEdges(srcBitmap, 44);

        // bitmapToMat copies gg's pixels into a four-channel Mat. The next line reduces it to one
        // channel in place, because HoughCircles needs an 8-bit single-channel image.
        Utils.bitmapToMat(gg, srcGray);
        Imgproc.cvtColor(srcGray, srcGray, Imgproc.COLOR_BGR2GRAY);

        // 圆的检测
        int distance = 67;
        // The arguments are an accumulator at full resolution (dp 1.0), centres at least 67 px
        // apart, an internal Canny high threshold of 100, an accumulator vote threshold of 20, and
        // radii from 33 to (int)(67 * 1.5) = 100 px. If two candidate centres are 50 px apart,
        // only one is kept. Lowering the vote threshold of 20 accepts more candidates, weaker ones
        // included.
        Imgproc.HoughCircles(srcGray, srcCircles, Imgproc.HOUGH_GRADIENT, 1.0, (double) (distance), 100.0, 20.0, 33, (int) (distance * 1.5));
        Mat dst1 = new Mat();
        dst1.create(srcGray.rows(), srcGray.cols(), CvType.CV_8UC1);
        // In the Java binding, HoughCircles writes one column per circle, each holding (x, y,
        // radius) as floats. cols() is therefore the circle count, and it is 0 when nothing is
        // found. It must be read before srcCircles is released below.
        steel.iPipes = srcCircles.cols();
        // gg is recycled only after bitmapToMat has copied its pixels into srcGray, so the Mat
        // still has its data. The isRecycled check skips the recycle if the bitmap was already
        // recycled.
        if (!gg.isRecycled()) {
            gg.recycle();
            System.gc();
        }
        // Releases the native Mat buffers. The count has already been copied into steel.iPipes.
        srcMat.release();
        srcGray.release();
        srcCircles.release();
        System.gc();
        // The Steel carries only the source bitmap reference and the circle count.
        return steel;
    }

    /**
     * Builds a fresh preview view for the template whose id detail.getId() returns, using stored
     * location time, the current user's display name and the given text. Every branch hides both
     * the weather and the latitude/longitude lines. userName is passed as the first argument of
     * each address or weather setter, and it is skipped when TextUtils.isEmpty reports it null or
     * empty. Ids that match no branch return null, so callers must check for null.
     */
    public static View createWatermarkView(WaterMarkDetail detail, String userName) {
        // The id is compared with equals on the id itself, so a null id throws
        // NullPointerException before any branch runs.
        String dkGroup = detail.getId();
        // The timestamp comes from WaterMarkPrefs for this id, not from the clock. Every branch
        // formats this one Date, so the time, date and weekday all describe the same instant.
        Date date = new Date(WaterMarkPrefs.getLocationTimestamp(dkGroup));
        // The CheckIn branch turns on date-time, user and address and hides coordinates and
        // weather. Address and weather are set last, and only when userName has text.
        if (dkGroup.equals(DkStrings.dkGroupThree)) {
            CheckIn checkIn = new CheckIn(getContext());
            checkIn.setTime(TimeUtils.date2String(date, "HH:mm"));
            checkIn.setDate(TimeUtils.date2String(date, "yyyy.MM.dd"));
            // The display name is inserted into the check_in_user_sign format string. The
            // CheckInTwo and CheckInThree branches below pass the raw name without this wrapper.
            checkIn.setUser(getFormattedString(R.string.check_in_user_sign, UserPermissionUtils.getUserDisplayName()));
            checkIn.setShowDateTime(true);
            checkIn.setShowUser(true);
            checkIn.setShowAddress(true);
            checkIn.setShowLalg(false);
            checkIn.setShowWeather(false);
            // When userName is empty, the address setter is not called, and the view keeps
            // whatever address and weather state it starts with.
            if (!TextUtils.isEmpty(userName)) {
                checkIn.setAddressAndWeather(userName, WaterMarkPrefs.getTempLocationCitycode());
            }

            return checkIn;
        } else if (dkGroup.equals(DkStrings.dkString02)) {
            // The fields match the CheckIn branch, but here the address is applied before the
            // visibility flags, and the user line is switched with setShowUserName.
            CheckInOne checkInOne = new CheckInOne(getContext());
            checkInOne.setTime(TimeUtils.date2String(date, "HH:mm"));
            checkInOne.setDate(TimeUtils.date2String(date, "yyyy.MM.dd"));
            checkInOne.setUser(getFormattedString(R.string.check_in_user_sign, UserPermissionUtils.getUserDisplayName()));
            if (!TextUtils.isEmpty(userName)) {
                checkInOne.setAddressAndFetchWeather(userName, WaterMarkPrefs.getTempLocationCitycode());
            }
            checkInOne.setShowDateTime(true);
            checkInOne.setShowUserName(true);
            checkInOne.setShowAddress(true);
            checkInOne.setShowLalg(false);
            checkInOne.setShowWeather(false);
            return checkInOne;
        } else if (dkGroup.equals(DkStrings.dkString03)) {
            CheckInTwo checkInTwo = new CheckInTwo(getContext());
            checkInTwo.setTime(TimeUtils.date2String(date, "HH:mm"));
            checkInTwo.setDate(TimeUtils.date2String(date, "yyyy.MM.dd"));
            // Only time, date, raw user name, optional address, and the coordinate and weather
            // flags are set. Date-time, user and address visibility are left at the view's own
            // defaults.
            checkInTwo.setUser(UserPermissionUtils.getUserDisplayName());
            if (!TextUtils.isEmpty(userName)) {
                checkInTwo.setAddressAndFetchWeather(userName, WaterMarkPrefs.getTempLocationCitycode());
            }
            checkInTwo.setShowLalg(false);
            checkInTwo.setShowWeather(false);
            return checkInTwo;
        } else if (dkGroup.equals(DkStrings.dkString04)) {
            CheckInThree checkInThree = new CheckInThree(getContext());
            checkInThree.setTime(TimeUtils.date2String(date, "HH:mm"));
            checkInThree.setDate(TimeUtils.date2String(date, "yyyy.MM.dd"));
            checkInThree.setUser(UserPermissionUtils.getUserDisplayName());
            if (!TextUtils.isEmpty(userName)) {
                checkInThree.setAddressAndFetchWeather(userName, WaterMarkPrefs.getTempLocationCitycode());
            }
            checkInThree.setShowLalg(false);
            checkInThree.setShowWeather(false);
            return checkInThree;
        } else if (dkGroup.equals(DkStrings.dkString05)) {
            CheckInFS checkInFS = new CheckInFS(getContext());
            // This template has one combined field: a four-digit year, two-digit month and day
            // with dots, then 24-hour hours and minutes.
            checkInFS.setTime(TimeUtils.date2String(date, "yyyy.MM.dd HH:mm"));
            // The user's display name is placed with setAddrType, and setShowAddrType(true) below
            // makes it visible.
            checkInFS.setAddrType(UserPermissionUtils.getUserDisplayName());
            if (!TextUtils.isEmpty(userName)) {
                checkInFS.setAddressAndFetchWeather(userName, WaterMarkPrefs.getTempLocationCitycode());
            }

            checkInFS.setShowTime(true);
            checkInFS.setShowAddress(true);
            checkInFS.setShowAddrType(true);
            checkInFS.setShowLalg(false);
            checkInFS.setShowWeather(false);
            return checkInFS;
        } else if (dkGroup.equals(DkStrings.dkString06)) {
            CheckInDuty checkInDuty = new CheckInDuty(getContext());
            // CheckInDuty receives the whole detail object first, then time, date and address on
            // top of it. It is the only branch in this method that hands the detail to the view.
            checkInDuty.setWatermarkDetail(detail);
            checkInDuty.setTime(TimeUtils.date2String(date, "HH:mm"));
            checkInDuty.setDate(TimeUtils.date2String(date, "yyyy.MM.dd"));
            if (!TextUtils.isEmpty(userName)) {
                checkInDuty.setAddressAndWeather(userName, WaterMarkPrefs.getTempLocationCitycode());
            }
            checkInDuty.setShowLalg(false);
            checkInDuty.setShowWeather(false);
            return checkInDuty;
        } else if (dkGroup.equals(DkStrings.dkString07)) {
            CheckInCustomer checkInCustomer = new CheckInCustomer(getContext());
            checkInCustomer.setTime(TimeUtils.date2String(date, "HH:mm"));
            // The value from TimeUtils.getChineseWeek is appended to the date after a single space.
            checkInCustomer.setDate(TimeUtils.date2String(date, "yyyy.MM.dd") + " " + TimeUtils.getChineseWeek(date));
            if (!TextUtils.isEmpty(userName)) {
                checkInCustomer.setAddressAndWeather(userName, WaterMarkPrefs.getTempLocationCitycode());
            }
            // The photographer line takes the display name directly, without the
            // check_in_user_sign wrapper. The three visitor sections are switched on, but no text
            // is set for them here.
            checkInCustomer.setPhotographer(UserPermissionUtils.getUserDisplayName());
            checkInCustomer.setShowVisitor(true);
            checkInCustomer.setShowVisitContent(true);
            checkInCustomer.setShowVisitorObject(true);
            checkInCustomer.setShowLalg(false);
            checkInCustomer.setShowWeather(false);
            return checkInCustomer;
        } else if (dkGroup.equals(DkStrings.dkString08)) {
            CheckInInspection checkInInspection = new CheckInInspection(getContext());
            checkInInspection.setTime(TimeUtils.date2String(date, "HH:mm"));
            // Uses the same "date plus weekday" string as the customer template. The place goes
            // through setPlaceAndFetchWeather instead of an address setter.
            checkInInspection.setDate(TimeUtils.date2String(date, "yyyy.MM.dd") + " " + TimeUtils.getChineseWeek(date));
            if (!TextUtils.isEmpty(userName)) {
                checkInInspection.setPlaceAndFetchWeather(userName, WaterMarkPrefs.getTempLocationCitycode());
            }
            checkInInspection.setPhotographer(UserPermissionUtils.getUserDisplayName());
            checkInInspection.setShowInspector(true);
            checkInInspection.setShowInspectionTheme(true);
            checkInInspection.setShowInspectionContent(true);
            checkInInspection.setShowLalg(false);
            checkInInspection.setShowWeather(false);
            return checkInInspection;
        } else if (dkGroup.equals(DkStrings.dkString09)) {
            // CleanTemplate does not use userName at all: no address or weather call is made. Only
            // time and date are filled, and the title, tenement, remarks, header, work area and
            // work content sections are switched on.
            CleanTemplate view = new CleanTemplate(getContext());
            view.setTime(TimeUtils.date2String(date, "HH:mm"));
            view.setDate(TimeUtils.date2String(date, "yyyy.MM.dd"));
            view.setShowTitle(true);
            view.setShowTenement(true);
            view.setShowRemarks(true);
            view.setShowHeader(true);
            view.setShowWorkArea(true);
            view.setShowWorkContent(true);
            view.setShowLalg(false);
            view.setShowWeather(false);
            return view;
        } else if (dkGroup.equals(DkStrings.dkString10)) {
            // ConstructionView is built with all optional sections hidden and only the time
            // filled. userName is not used, and no address or weather is loaded in this method.
            ConstructionView view = new ConstructionView(getContext());
            view.setShowWeather(false);
            view.setShowRemark(false);
            view.setShowMangeDepa(false);
            view.setShowSurveyDepa(false);
            view.setShowDesignDepa(false);
            view.setShowBuildDepa(false);
            view.setShowAltitude(false);
            view.setShowManageHeader(false);
            view.setShowConstructionDepa(false);
            view.setShowConstructionHeader(false);
            view.setShowLaLo(false);
            view.setShowWeather(false);
            // The date and time are combined into one dotted-date string, like the CheckInFS
            // branch, rather than split across two setters.
            view.setTime(TimeUtils.date2String(date, "yyyy.MM.dd HH:mm"));
            return view;
        } else if (dkGroup.equals(DkStrings.dkString11)) {
            // MapView sets its address through updateAddress. The map itself is hidden at the end
            // of the branch.
            MapView view = new MapView(getContext());

            if (!TextUtils.isEmpty(userName)) {
                view.updateAddress(userName, WaterMarkPrefs.getTempLocationCitycode());
            }

            view.setShowLalg(false);
            view.setShowWeather(false);
            view.setShowAddress(true);
            view.setShowDateTime(true);
            view.setShowRemark(true);
            view.setTime(TimeUtils.date2String(date, "HH:mm"));
            // The date uses hyphens and is followed by a space and the text from
            // DateUtils.formatWeekday. The customer and inspection templates use
            // TimeUtils.getChineseWeek for this instead.
            view.setDateAndWeek(TimeUtils.date2String(date, "yyyy-MM-dd") + " " + DateUtils.formatWeekday(date));
            view.setShowMap(false);
            // Called after setShowMap(false), so the margin is reset with the map already hidden.
            view.resetBottomMargin();
            return view;
        } else if (dkGroup.equals(DkStrings.dkString12)) {
            // Weather is requested through loadWeather with userName as the place text. The brand
            // logo, project date, problem, remark, both header lines and coordinates are hidden.
            ConstructionProblemView view = new ConstructionProblemView(getContext());
            if (!TextUtils.isEmpty(userName)) {
                view.loadWeather(userName, WaterMarkPrefs.getTempLocationCitycode());
            }
            view.setShowBrandLogo(false); // 关闭品牌展示
            view.setDateTime(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
            view.setShowProjectCd(false);
            view.setShowConstructionProblem(false);
            view.setShowRemark(false);
            view.setShowManageHeader(false);
            view.setShowConstructionHeader(false);
            view.setShowLalg(false);
            view.setShowWeather(false);
            return view;
        } else if (dkGroup.equals(DkStrings.dkString13)) {
            // Construction2View follows the same pattern as ConstructionProblemView: optional
            // weather load, brand logo off, one combined date-time string, and the telephone,
            // manage department, side-on check, remark and construction department lines hidden.
            Construction2View view = new Construction2View(getContext());
            if (!TextUtils.isEmpty(userName)) {
                view.loadWeather(userName, WaterMarkPrefs.getTempLocationCitycode());
            }
            view.setShowBrandLogo(false);
            view.setDateTime(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
            view.setShowTelephone(false);
            view.setShowManageDepa(false);
            view.setShowSideOnCheck(false);
            view.setShowLalg(false);
            view.setShowRemark(false);
            view.setShowConstructionDepa(false);
            view.setShowLalg(false);
            view.setShowWeather(false);
            return view;
        } else if (dkGroup.equals(DkStrings.dkString14)) {
            // LaLgView fills in coordinates and altitude even though both lines are hidden. The
            // values are therefore already in place if the flags are turned on later.
            LaLgView laLgView = new LaLgView(getContext());
            if (!TextUtils.isEmpty(userName)) {
                laLgView.updateAddress(userName, WaterMarkPrefs.getTempLocationCitycode());
            }
            laLgView.setDateTime(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
            // The stored coordinates are used only when the array is non-null and has exactly two
            // entries: element 0 goes to setLa and element 1 to setLg. Any other length leaves the
            // view's coordinate text as it was.
            String[] locations = WaterMarkPrefs.getTempLocationLatLng();
            if (null != locations && locations.length == 2) {
                laLgView.setLa(locations[0]);
                laLgView.setLg(locations[1]);
            }
            // Altitude comes from WaterMarkPrefs here. createViewFromDetail later overrides it
            // with the detail's own altitude for this template.
            laLgView.setAltitude(WaterMarkPrefs.getLocationAltitude());
            laLgView.setShowLalg(false);
            laLgView.setShowPhone(false);
            laLgView.setShowRemark(false);
            laLgView.setShowAltitude(false);
            laLgView.setShowWeather(false);
            // This is the only branch that sets setShowOnTakePicInMiniMode, and it sets it to
            // true. updateViewFromDetail later takes the value from detail.isShowOnTakePic().
            laLgView.setShowOnTakePicInMiniMode(true);
            return laLgView;
        } else if (dkGroup.equals(DkStrings.dkString15)) {
            // AutoIdentityView takes both coordinates in one setLaLg call. The counter type,
            // counter number, date-time, address and material name are shown; the coordinates,
            // weather, unit, length, checker and remark are hidden.
            AutoIdentityView view = new AutoIdentityView(getContext());
            if (!TextUtils.isEmpty(userName)) {
                view.setAddressAndWeather(userName, WaterMarkPrefs.getTempLocationCitycode());
            }
            view.setDateTime(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
            String[] locations = WaterMarkPrefs.getTempLocationLatLng();
            if (null != locations && locations.length == 2) {
                view.setLaLg(locations[0], locations[1]);
            }
            view.setShowCounterType(true);
            view.setShowCounterNum(true);
            view.setShowDateTime(true);
            view.setShowAddress(true);
            view.setShowMaterialName(true);
            view.setShowLaLg(false);
            view.setShowWeather(false);
            view.setShowUnit(false);
            view.setShowLength(false);
            view.setShowChecker(false);
            view.setShowRemark(false);
            return view;
        }

        // Reached for any id that matches none of the fifteen branches.
        return null;
    }

    /**
     * All views and string lookups share this one context source, which is why none of the public
     * methods take a Context parameter.
     */
    private static Context getContext() {
        return AppHelper.getAppContext();
    }

    /**
     * Builds a fully configured view for the template named by tag, with text and visibility
     * copied from watermarkDetail. Unlike createWatermarkView, address and weather are applied
     * without an emptiness check, and each branch except CheckInFS sets a layout size. The city
     * code, coordinates and, for some templates, altitude still come from WaterMarkPrefs, not from
     * the detail. An unmatched tag returns null, and a null tag throws when equals is called on
     * it.
     */
    public static View createViewFromDetail(String tag, WaterMarkDetail watermarkDetail) {
        // Uses the detail's edit timestamp when it is positive and the current time otherwise. For
        // example, editTs = 0 shows the current time. Unlike updateViewFromDetail, the chosen time
        // is not written back into the detail.
        Date date = new Date(watermarkDetail.getEditTs() > 0 ? watermarkDetail.getEditTs() :
                System.currentTimeMillis());
        // The template is chosen by the tag argument, not by watermarkDetail.getId(). The two can
        // differ if a caller passes them that way.
        if (tag.equals(DkStrings.dkGroupThree)) {
            CheckIn checkIn = new CheckIn(getContext());
            // Each template sets its own layout sizing (fillParent, wrapWidth or matchParent)
            // before content is applied. The CheckInFS branch sets none here.
            checkIn.fillParent();
            checkIn.setTime(TimeUtils.date2String(date, "HH:mm"));
            checkIn.setDate(TimeUtils.date2String(date, "yyyy.MM.dd"));
            // The sign line uses the detail's edit user name, not the current user's display name
            // used by createWatermarkView.
            checkIn.setUser(getFormattedString(R.string.check_in_user_sign, watermarkDetail.getEditUserName()));
            // The address comes from the detail, while the city code passed alongside it comes
            // from WaterMarkPrefs.
            checkIn.setAddressAndWeather(watermarkDetail.getEditLocationAddress(),
                    WaterMarkPrefs.getTempLocationCitycode());
            checkIn.setShowDateTime(watermarkDetail.isShowTime());
            checkIn.setShowAddress(watermarkDetail.isShowAddress());
            checkIn.setShowUser(watermarkDetail.isShowUserName());
            checkIn.setShowWeather(watermarkDetail.isShowWeather());
            checkIn.setShowLalg(watermarkDetail.isShowLalo());
            // The coordinates are read from WaterMarkPrefs, not from the detail, so a detail
            // reopened later shows the current stored location. They are applied only for a
            // two-element array.
            String[] locations = WaterMarkPrefs.getTempLocationLatLng();
            if (null != locations && locations.length == 2) {
                checkIn.setLa(locations[0]);
                checkIn.setLg(locations[1]);
            }
            return checkIn;
        } else if (tag.equals(DkStrings.dkString02)) {
            CheckInOne checkInOne = new CheckInOne(getContext());
            // CheckInOne is sized with wrapWidth, while the neighbouring CheckIn branches use
            // fillParent or matchParent.
            checkInOne.wrapWidth();
            checkInOne.setTime(TimeUtils.date2String(date, "HH:mm"));
            checkInOne.setDate(TimeUtils.date2String(date, "yyyy.MM.dd"));
            checkInOne.setUser(getFormattedString(R.string.check_in_user_sign, watermarkDetail.getEditUserName()));
            checkInOne.setAddressAndFetchWeather(watermarkDetail.getEditLocationAddress(),
                    WaterMarkPrefs.getTempLocationCitycode());
            checkInOne.setShowDateTime(watermarkDetail.isShowTime());
            checkInOne.setShowUserName(watermarkDetail.isShowUserName());
            checkInOne.setShowAddress(watermarkDetail.isShowAddress());
            checkInOne.setShowWeather(watermarkDetail.isShowWeather());
            checkInOne.setShowLalg(watermarkDetail.isShowLalo());
            String[] locations = WaterMarkPrefs.getTempLocationLatLng();
            if (null != locations && locations.length == 2) {
                checkInOne.setLa(locations[0]);
                checkInOne.setLg(locations[1]);
            }
            return checkInOne;
        } else if (tag.equals(DkStrings.dkString03)) {
            CheckInTwo checkInTwo = new CheckInTwo(getContext());
            // In this branch the visibility of user and date-time is set right after their text,
            // instead of in a block at the end.
            checkInTwo.matchParent();
            checkInTwo.setTime(TimeUtils.date2String(date, "HH:mm"));
            checkInTwo.setDate(TimeUtils.date2String(date, "yyyy.MM.dd"));
            checkInTwo.setUser(watermarkDetail.getEditUserName());
            checkInTwo.setShowUser(watermarkDetail.isShowUserName());
            checkInTwo.setShowDateTime(watermarkDetail.isShowTime());
            checkInTwo.setAddressAndFetchWeather(watermarkDetail.getEditLocationAddress(),
                    WaterMarkPrefs.getTempLocationCitycode());
            checkInTwo.setShowAddress(watermarkDetail.isShowAddress());
            checkInTwo.setShowWeather(watermarkDetail.isShowWeather());
            checkInTwo.setShowLalg(watermarkDetail.isShowLalo());
            String[] locations = WaterMarkPrefs.getTempLocationLatLng();
            if (null != locations && locations.length == 2) {
                // Both coordinates are handed over together through setCoordinatesText, the same
                // as in the CheckInThree and CheckInFS branches.
                checkInTwo.setCoordinatesText(locations[0], locations[1]);
            }
            return checkInTwo;
        } else if (tag.equals(DkStrings.dkString04)) {
            CheckInThree checkInThree = new CheckInThree(getContext());
            checkInThree.matchParent();
            checkInThree.setTime(TimeUtils.date2String(date, "HH:mm"));
            checkInThree.setDate(TimeUtils.date2String(date, "yyyy.MM.dd"));
            checkInThree.setShowDateTime(watermarkDetail.isShowTime());
            checkInThree.setUser(watermarkDetail.getEditUserName());
            checkInThree.setShowUser(watermarkDetail.isShowUserName());
            checkInThree.setAddressAndFetchWeather(watermarkDetail.getEditLocationAddress(),
                    WaterMarkPrefs.getTempLocationCitycode());
            checkInThree.setShowAddress(watermarkDetail.isShowAddress());
            // CheckInThree is the only check-in template that takes a logo from the detail,
            // through setApp, along with its own visibility flag.
            checkInThree.setApp(watermarkDetail.getLogo());
            checkInThree.setShowApp(watermarkDetail.isShowLogo());
            checkInThree.setShowWeather(watermarkDetail.isShowWeather());
            checkInThree.setShowLalg(watermarkDetail.isShowLalo());
            String[] locations = WaterMarkPrefs.getTempLocationLatLng();
            if (null != locations && locations.length == 2) {
                checkInThree.setCoordinatesText(locations[0], locations[1]);
            }
            return checkInThree;
        } else if (tag.equals(DkStrings.dkString05)) {
            CheckInFS checkInFS = new CheckInFS(getContext());
            checkInFS.setTime(TimeUtils.date2String(date, "yyyy.MM.dd HH:mm"));
            // The edit user name goes into setAddrType, and its visibility follows isShowUserName,
            // matching the update path.
            checkInFS.setAddrType(watermarkDetail.getEditUserName());
            checkInFS.setAddressAndFetchWeather(watermarkDetail.getEditLocationAddress(),
                    WaterMarkPrefs.getTempLocationCitycode());
            checkInFS.setShowTime(watermarkDetail.isShowTime());
            checkInFS.setShowAddress(watermarkDetail.isShowAddress());
            checkInFS.setShowAddrType(watermarkDetail.isShowUserName());
            checkInFS.setShowWeather(watermarkDetail.isShowWeather());
            checkInFS.setShowLalg(watermarkDetail.isShowLalo());
            String[] locations = WaterMarkPrefs.getTempLocationLatLng();
            if (null != locations && locations.length == 2) {
                checkInFS.setCoordinatesText(locations[0], locations[1]);
            }
            return checkInFS;
        } else if (tag.equals(DkStrings.dkString06)) {
            CheckInDuty checkInDuty = new CheckInDuty(getContext());
            checkInDuty.fillParent();
            checkInDuty.setWatermarkDetail(watermarkDetail);
            checkInDuty.setTime(TimeUtils.date2String(date, "HH:mm"));
            // The year, month and day digits are each followed by a literal CJK character.
            // date2String keeps these as plain text because they are not pattern letters.
            checkInDuty.setDate(TimeUtils.date2String(date, "yyyy年MM月dd日"));
            checkInDuty.setShowDateTime(watermarkDetail.isShowTime());
            checkInDuty.setAddressAndWeather(watermarkDetail.getEditLocationAddress(),
                    WaterMarkPrefs.getTempLocationCitycode());
            checkInDuty.setShowAddress(watermarkDetail.isShowAddress());
            // The remark is passed through as it is, even when empty, unlike the customer and
            // inspection templates, which substitute the tip_please_input text.
            checkInDuty.setCustomRemark(watermarkDetail.getRemark());
            checkInDuty.setShowRemark(watermarkDetail.isShowRemarks());
            // The duty content is read from the detail's inspection-content field, and its
            // visibility follows isShowInspectionContent.
            checkInDuty.setDutyContent(watermarkDetail.getInspectionContent());
            checkInDuty.setShowInspectContent(watermarkDetail.isShowInspectionContent());
            checkInDuty.setShowWeather(watermarkDetail.isShowWeather());
            checkInDuty.setShowLalg(watermarkDetail.isShowLalo());
            String[] locations = WaterMarkPrefs.getTempLocationLatLng();
            if (null != locations && locations.length == 2) {
                checkInDuty.setLa(locations[0]);
                checkInDuty.setLg(locations[1]);
            }
            return checkInDuty;
        } else if (tag.equals(DkStrings.dkString07)) {
            CheckInCustomer checkInCustomer = new CheckInCustomer(getContext());
            checkInCustomer.fillParent();
            checkInCustomer.setWatermarkDetail(watermarkDetail);
            checkInCustomer.setTime(TimeUtils.date2String(date, "HH:mm"));
            checkInCustomer.setDate(TimeUtils.date2String(date, "yyyy.MM.dd") + " " + TimeUtils.getChineseWeek(date));
            checkInCustomer.setShowDateTime(watermarkDetail.isShowTime());
            checkInCustomer.setAddressAndWeather(watermarkDetail.getEditLocationAddress(),
                    WaterMarkPrefs.getTempLocationCitycode());
            checkInCustomer.setShowAddress(watermarkDetail.isShowAddress());
            // Any empty text field in this template is replaced by the tip_please_input string, so
            // the watermark shows a prompt instead of a blank line. The same rule covers visitor,
            // visit object and visit content below.
            checkInCustomer.setRemark(TextUtils.isEmpty(watermarkDetail.getRemark()) ? getStringRes(R.string.tip_please_input) : watermarkDetail.getRemark());
            checkInCustomer.setShowRemark(watermarkDetail.isShowRemarks());
            checkInCustomer.setPhotographer(watermarkDetail.getEditUserName());
            checkInCustomer.setShowPhotographer(watermarkDetail.isShowUserName());
            // getVistor is the detail's accessor for the visitor text and is used under that name.
            checkInCustomer.setVisitor(TextUtils.isEmpty(watermarkDetail.getVistor()) ? getStringRes(R.string.tip_please_input) : watermarkDetail.getVistor());
            checkInCustomer.setShowVisitor(watermarkDetail.isShowVisitor());
            checkInCustomer.setVisitObject(TextUtils.isEmpty(watermarkDetail.getVisitorObject()) ? getStringRes(R.string.tip_please_input) : watermarkDetail.getVisitorObject());
            checkInCustomer.setShowVisitorObject(watermarkDetail.isShowVisitorObject());
            checkInCustomer.setVisitContent(TextUtils.isEmpty(watermarkDetail.getVisitContent()) ? getStringRes(R.string.tip_please_input) : watermarkDetail.getVisitContent());
            checkInCustomer.setShowVisitContent(watermarkDetail.isShowVisitContent());
            checkInCustomer.setShowWeather(watermarkDetail.isShowWeather());
            checkInCustomer.setShowLalg(watermarkDetail.isShowLalo());
            String[] locations = WaterMarkPrefs.getTempLocationLatLng();
            if (null != locations && locations.length == 2) {
                checkInCustomer.setLa(locations[0]);
                checkInCustomer.setLg(locations[1]);
            }
            return checkInCustomer;
        } else if (tag.equals(DkStrings.dkString08)) {
            CheckInInspection checkInInspection = new CheckInInspection(getContext());
            // CheckInInspection gets the detail object first, then the date with weekday, the
            // place, the photographer and four placeholder-guarded text fields.
            checkInInspection.matchParent();
            checkInInspection.setWatermarkDetail(watermarkDetail);
            checkInInspection.setTime(TimeUtils.date2String(date, "HH:mm"));
            checkInInspection.setDate(TimeUtils.date2String(date, "yyyy.MM.dd") + " " + TimeUtils.getChineseWeek(date));
            checkInInspection.setShowDateTime(watermarkDetail.isShowTime());
            checkInInspection.setPlaceAndFetchWeather(watermarkDetail.getEditLocationAddress(),
                    WaterMarkPrefs.getTempLocationCitycode());
            checkInInspection.setShowAddress(watermarkDetail.isShowAddress());
            // The photographer takes the edit user name without the placeholder substitution
            // applied to the four fields that follow.
            checkInInspection.setPhotographer(watermarkDetail.getEditUserName());
            checkInInspection.setShowPhotographer(watermarkDetail.isShowUserName());
            // An empty remark, inspector, content or theme shows the tip_please_input prompt.
            // Non-empty values are passed through unchanged.
            checkInInspection.setRemark(TextUtils.isEmpty(watermarkDetail.getRemark()) ? getStringRes(R.string.tip_please_input) : watermarkDetail.getRemark());
            checkInInspection.setShowRemark(watermarkDetail.isShowRemarks());
            checkInInspection.setInspector(TextUtils.isEmpty(watermarkDetail.getInspector()) ? getStringRes(R.string.tip_please_input) : watermarkDetail.getInspector());
            checkInInspection.setShowInspector(watermarkDetail.isShowInspector());
            checkInInspection.setInspectionContent(TextUtils.isEmpty(watermarkDetail.getInspectionContent()) ? getStringRes(R.string.tip_please_input) : watermarkDetail.getInspectionContent());
            checkInInspection.setShowInspectionContent(watermarkDetail.isShowInspectionContent());
            checkInInspection.setInspectionTheme(TextUtils.isEmpty(watermarkDetail.getInspectTheme()) ? getStringRes(R.string.tip_please_input) : watermarkDetail.getInspectTheme());
            checkInInspection.setShowInspectionTheme(watermarkDetail.isShowInspectTheme());
            checkInInspection.setShowWeather(watermarkDetail.isShowWeather());
            checkInInspection.setShowLalg(watermarkDetail.isShowLalo());
            String[] locations = WaterMarkPrefs.getTempLocationLatLng();
            if (null != locations && locations.length == 2) {
                checkInInspection.setLa(locations[0]);
                checkInInspection.setLg(locations[1]);
            }
            return checkInInspection;
        } else if (tag.equals(DkStrings.dkString09)) {
            // CleanTemplate is sized with fillParent, receives the detail object, and then gets
            // each of its text and visibility pairs.
            CleanTemplate view = new CleanTemplate(getContext());
            view.fillParent();
            view.setWatermarkDetail(watermarkDetail);
            view.setTitle(watermarkDetail.getTitle());
            view.setShowTitle(watermarkDetail.isShowTitle());
            view.setTime(TimeUtils.date2String(date, "HH:mm"));
            view.setDate(TimeUtils.date2String(date, "yyyy.MM.dd"));
            view.setShowTime(watermarkDetail.isShowTime());
            view.setWorkContent(watermarkDetail.getWorkContent());
            view.setShowWorkContent(watermarkDetail.isShowWorkContent());
            view.setWorkArea(watermarkDetail.getWorkArea());
            view.setShowWorkArea(watermarkDetail.isShowWorkArea());
            view.setHeader(watermarkDetail.getHeader());
            view.setShowHeader(watermarkDetail.isShowHeader());
            view.setRemarks(watermarkDetail.getRemark());
            view.setShowRemarks(watermarkDetail.isShowRemarks());
            view.setTenement(watermarkDetail.getTenement());
            view.setShowTenement(watermarkDetail.isShowTenement());
            view.setShowWeather(watermarkDetail.isShowWeather());
            view.setShowLalg(watermarkDetail.isShowLalo());
            // The weather is loaded after the visibility flags have been set, using the detail's
            // address and the stored city code.
            view.loadWeather(watermarkDetail.getEditLocationAddress(), WaterMarkPrefs.getTempLocationCitycode());

            String[] locations = WaterMarkPrefs.getTempLocationLatLng();
            if (null != locations && locations.length == 2) {
                view.setLa(locations[0]);
                view.setLg(locations[1]);
            }
            return view;
        } else if (tag.equals(DkStrings.dkString10)) {
            // ConstructionView maps most detail fields one-to-one onto a visibility setter and a
            // text setter. Coordinates and altitude are applied at the end.
            ConstructionView view = new ConstructionView(getContext());
            view.fillParent();
            // The project name from the detail becomes the view's title.
            view.setTitle(watermarkDetail.getProjectName());
            view.setTime(TimeUtils.date2String(date, "yyyy.MM.dd HH:mm"));
            view.setConstructionArea(watermarkDetail.getConstructionArea());
            view.setConstructionContent(watermarkDetail.getConstructionContent());
            view.loadWeather(watermarkDetail.getEditLocationAddress(),
                    WaterMarkPrefs.getTempLocationCitycode());
            view.setShowBrandLogo(watermarkDetail.isShowBrandLogo());
            view.setShowConstructionHeader(watermarkDetail.isShowConstructionHeader());
            view.setConstructionHeader(watermarkDetail.getConstructionHeader());
            view.setShowManageHeader(watermarkDetail.isShowManageHeader());
            view.setManageHeader(watermarkDetail.getManageHeader());
            view.setShowAltitude(watermarkDetail.isShowAltitude());
            view.setAltitude(watermarkDetail.getAltitude());
            view.setShowConstructionDepa(watermarkDetail.isShowConstructionDepa());
            view.setConstructionDepa(watermarkDetail.getConstructionDepa());
            view.setShowBuildDepa(watermarkDetail.isShowBuildDepa());
            view.setBuildDepa(watermarkDetail.getBuildDepa());
            view.setShowDesignDepa(watermarkDetail.isShowDesignDepa());
            view.setDesignDepa(watermarkDetail.getDesignDepa());
            view.setShowSurveyDepa(watermarkDetail.isShowSurveyDepa());
            view.setSurveyDepa(watermarkDetail.getSurveyDepa());
            view.setShowMangeDepa(watermarkDetail.isShowManageDepa());
            view.setManageDepa(watermarkDetail.getManageDepa());
            view.setShowRemark(watermarkDetail.isShowRemarks());
            view.setRemark(watermarkDetail.getRemark());
            view.setShowWeather(watermarkDetail.isShowWeather());
            view.setShowLaLo(watermarkDetail.isShowLalo());

            view.setShowConstruArea(watermarkDetail.isShowConstructionArea());
            view.setShowConstruContent(watermarkDetail.isShowConstructionContent());
            view.setShowAddresss(watermarkDetail.isShowAddress());
            view.setShowTime(watermarkDetail.isShowTime());

            String[] locations = WaterMarkPrefs.getTempLocationLatLng();
            if (null != locations && locations.length == 2) {
                // The two stored coordinates are joined into one string with a comma and no space.
                // For example, "a" and "b" become "a,b".
                view.setLalo(locations[0] + "," + locations[1]);
            }
            // This call comes after the earlier setAltitude with the detail's altitude, so the
            // WaterMarkPrefs altitude is the value applied last in this branch.
            view.setAltitude(WaterMarkPrefs.getLocationAltitude());
            return view;
        } else if (tag.equals(DkStrings.dkString11)) {
            MapView view = new MapView(getContext());
            view.fillParent();
            // The map's visibility follows the detail's flag. Address, weather, remark, time and
            // coordinates are filled after it.
            view.setShowMap(watermarkDetail.isShowMap());
            view.updateAddress(watermarkDetail.getEditLocationAddress(),
                    WaterMarkPrefs.getTempLocationCitycode());
            view.setShowAddress(watermarkDetail.isShowAddress());
            view.setShowWeather(watermarkDetail.isShowWeather());
            view.setShowRemark(watermarkDetail.isShowRemarks());
            view.setTime(TimeUtils.date2String(date, "HH:mm"));
            view.setDateAndWeek(TimeUtils.date2String(date, "yyyy-MM-dd") + " " + DateUtils.formatWeekday(date));
            view.setShowDateTime(watermarkDetail.isShowTime());
            view.setRemark(watermarkDetail.getRemark());
            view.setShowLalg(watermarkDetail.isShowLalo());
            String[] locations = WaterMarkPrefs.getTempLocationLatLng();
            if (null != locations && locations.length == 2) {
                view.setLa(locations[0]);
                view.setLg(locations[1]);
            }
            return view;
        } else if (tag.equals(DkStrings.dkString12)) {
            // Weather and date-time are applied before fillParent, and the section visibility and
            // texts after it.
            ConstructionProblemView view = new ConstructionProblemView(getContext());
            view.loadWeather(watermarkDetail.getEditLocationAddress(),
                    WaterMarkPrefs.getTempLocationCitycode());
            view.setShowBrandLogo(watermarkDetail.isShowBrandLogo());
            view.setShowAddress(watermarkDetail.isShowAddress());
            view.setShowWeather(watermarkDetail.isShowWeather());
            view.setDateTime(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
            view.setShowDateTime(watermarkDetail.isShowTime());
            // fillParent runs after the date-time setters and before the visibility and text
            // setters.
            view.fillParent();
            view.setShowConstructionProblem(watermarkDetail.isShowConstructionProblem());
            view.setShowConstructionHeader(watermarkDetail.isShowConstructionHeader());
            view.setShowManageHeader(watermarkDetail.isShowManageHeader());
            view.setShowRemark(watermarkDetail.isShowRemarks());
            view.setShowProjectCd(watermarkDetail.isShowProjectCd());
            view.setShowConstructionDepa(watermarkDetail.isShowConstructionDepa());

            view.setConstructionAreaShow(watermarkDetail.isShowConstructionArea());
            view.setConstructionContentShow(watermarkDetail.isShowConstructionContent());

            // The project date is parsed from a "yyyy-MM-dd" string only when the text is
            // non-empty. An empty value leaves the view's project date untouched.
            if (!TextUtils.isEmpty(watermarkDetail.getProjectCdDate())) {
                view.setProjectCd(TimeUtils.string2Date(watermarkDetail.getProjectCdDate(), "yyyy-MM-dd"));
            }
            view.setProjectName(watermarkDetail.getProjectName());
            view.setConstructionHeader(watermarkDetail.getConstructionHeader());
            // Area, content and problem each pass their text together with a highlight flag, so
            // one call both sets and styles a field.
            view.setAreaHighlighted(watermarkDetail.getConstructionArea(), watermarkDetail.isConstructionAreaHightLight());
            view.setConstructionDepa(watermarkDetail.getConstructionDepa());
            view.setManageHeader(watermarkDetail.getManageHeader());
            view.setRemark(watermarkDetail.getRemark());
            view.setContentHighlighted(watermarkDetail.getConstructionContent(), watermarkDetail.isConstructionContentHightLight());
            view.setProblemHighlighted(watermarkDetail.getConstructionProblem(), watermarkDetail.isConstructionProblemHightLight());
            view.setShowLalg(watermarkDetail.isShowLalo());

            String[] locations = WaterMarkPrefs.getTempLocationLatLng();
            if (null != locations && locations.length == 2) {
                view.setLa(locations[0]);
                view.setLg(locations[1]);
            }
            return view;
        } else if (tag.equals(DkStrings.dkString13)) {
            // Construction2View sets size, date-time and weather first, then all its visibility
            // flags, then the texts, and finally the coordinates.
            Construction2View view = new Construction2View(getContext());
            view.fillParent();
            view.setDateTime(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
            view.setShowDateTime(watermarkDetail.isShowTime());
            view.loadWeather(watermarkDetail.getEditLocationAddress(),
                    WaterMarkPrefs.getTempLocationCitycode());
            view.setShowAddress(watermarkDetail.isShowAddress());
            view.setShowRemark(watermarkDetail.isShowRemarks());
            view.setShowBrandLogo(watermarkDetail.isShowBrandLogo());
            view.setShowConstructionDepa(watermarkDetail.isShowConstructionDepa());

            view.setShowManageDepa(watermarkDetail.isShowManageDepa());
            view.setShowLalg(watermarkDetail.isShowLalo());
            view.setShowWeather(watermarkDetail.isShowWeather());
            view.setShowRemark(watermarkDetail.isShowRemarks());
            view.setShowSideOnCheck(watermarkDetail.isShowSideOnCheck());
            view.setShowTelephone(watermarkDetail.isShowTelephone());
            view.setShowConstructionArea(watermarkDetail.isShowConstructionArea());
            view.setShowConstructionContent(watermarkDetail.isShowConstructionContent());

            view.setShowBuildDepa(watermarkDetail.isShowBuildDepa());

            view.setProjectName(watermarkDetail.getProjectName());
            view.setBuildDepa(watermarkDetail.getBuildDepa());
            view.setRemark(watermarkDetail.getRemark());
            view.setManageDepa(watermarkDetail.getManageDepa());
            view.setContentHighlighted(watermarkDetail.getConstructionContent(), watermarkDetail.isConstructionContentHightLight());
            view.setConstructionDepa(watermarkDetail.getConstructionDepa());
            view.setAreaHighlighted(watermarkDetail.getConstructionArea(), watermarkDetail.isConstructionAreaHightLight());
            view.setTelephone(watermarkDetail.getTelephone());
            // The side-on check text from getSideOnCheck is passed to setOnSideCheck, and its
            // visibility was set earlier with setShowSideOnCheck.
            view.setOnSideCheck(watermarkDetail.getSideOnCheck());

            String[] locations = WaterMarkPrefs.getTempLocationLatLng();
            if (null != locations && locations.length == 2) {
                view.setLa(locations[0]);
                view.setLg(locations[1]);
            }

            return view;
        } else if (tag.equals(DkStrings.dkString14)) {
            // LaLgView applies the address, date-time and coordinates first, then visibility
            // flags, then phone, remark and altitude.
            LaLgView laLgView = new LaLgView(getContext());
            laLgView.fillParent();
            laLgView.updateAddress(watermarkDetail.getEditLocationAddress(),
                    WaterMarkPrefs.getTempLocationCitycode());
            laLgView.setShowAddress(watermarkDetail.isShowAddress());
            laLgView.setDateTime(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
            laLgView.setShowDateTime(watermarkDetail.isShowTime());
            String[] locations = WaterMarkPrefs.getTempLocationLatLng();
            if (null != locations && locations.length == 2) {
                laLgView.setLa(locations[0]);
                laLgView.setLg(locations[1]);
            }
            // The WaterMarkPrefs altitude is applied here, and the detail's altitude at the end of
            // the branch replaces it. This is the reverse of the ConstructionView branch, where
            // the prefs value comes last.
            laLgView.setAltitude(WaterMarkPrefs.getLocationAltitude());
            laLgView.setShowLalg(watermarkDetail.isShowLalo());
            laLgView.setShowWeather(watermarkDetail.isShowWeather());
            laLgView.setShowPhone(watermarkDetail.isShowPhone());
            laLgView.setShowRemark(watermarkDetail.isShowRemarks());
            laLgView.setShowAltitude(watermarkDetail.isShowAltitude());
            laLgView.setShowWeather(watermarkDetail.isShowWeather());
            laLgView.setPhone(watermarkDetail.getPhone());
            laLgView.setRemark(watermarkDetail.getRemark());
            // This is the last altitude call in the branch, so the detail's altitude is the value
            // applied last.
            laLgView.setAltitude(watermarkDetail.getAltitude());
            return laLgView;
        } else if (tag.equals(DkStrings.dkString15)) {
            // AutoIdentityView receives the address, date-time and coordinates, then pairs of
            // counter, material, unit, length, checker and remark text with their visibility
            // flags.
            AutoIdentityView view = new AutoIdentityView(getContext());
            view.fillParent();
            view.setAddressAndWeather(watermarkDetail.getEditLocationAddress(),
                    WaterMarkPrefs.getTempLocationCitycode());
            view.setShowAddress(watermarkDetail.isShowAddress());
            view.setDateTime(TimeUtils.date2String(date, "yyyy-MM-dd HH:mm"));
            view.setShowDateTime(watermarkDetail.isShowTime());
            String[] locations = WaterMarkPrefs.getTempLocationLatLng();
            if (null != locations && locations.length == 2) {
                view.setLaLg(locations[0], locations[1]);
            }
            view.setShowLaLg(watermarkDetail.isShowLalo());
            // The counter number is set here. updateViewFromDetail does not set it again, so an
            // updated view keeps the number given at creation.
            view.setCounterNum(watermarkDetail.getCounterNum());
            view.setShowCounterNum(watermarkDetail.isShowCounterNum());
            view.setCounterType(watermarkDetail.getCounterType());
            view.setShowCounterType(watermarkDetail.isShowCounterType());
            view.setMaterialName(watermarkDetail.getMaterialName());
            view.setShowMaterialName(watermarkDetail.isShowMaterialName());
            view.setUnit(watermarkDetail.getUnit());
            view.setShowUnit(watermarkDetail.isShowUnit());
            view.setLength(watermarkDetail.getLength());
            view.setShowLength(watermarkDetail.isShowLength());
            view.setChecker(watermarkDetail.getChecker());
            view.setShowChecker(watermarkDetail.isShowChecker());
            view.setRemark(watermarkDetail.getRemark());
            view.setShowRemark(watermarkDetail.isShowRemarks());
            view.setShowWeather(watermarkDetail.isShowWeather());
            return view;
        }

        // Reached when the tag matches none of the fifteen templates.
        return null;
    }

    // Size of the drawable as scaled by the image matrix, centred within the drawable's intrinsic size
    public static Rect getDrawnImageRect(ImageView imageView) {
        // The image matrix maps the drawable's intrinsic pixels onto the view. Only its scale
        // entries are used below.
        Matrix m = imageView.getImageMatrix();
        float[] values = new float[10];
        // getValues fills the first nine entries in this order: scale X, skew X, translate X, skew
        // Y, scale Y, translate Y and three perspective terms. Index 0 is therefore the X scale
        // and index 4 is the Y scale.
        m.getValues(values);
        Drawable d = imageView.getDrawable();
        // The intrinsic size is the drawable's natural size. A null drawable throws here, and
        // drawables without an intrinsic size report -1.
        float origW = d.getIntrinsicWidth();
        float origH = d.getIntrinsicHeight();
        // The drawn size is the intrinsic size times the matrix scale, truncated to int. For
        // example, 400 x 300 at scale 0.5 gives 200 x 150. Skew and translation are not taken into
        // account.
        int widthDrawn = (int) (values[0] * origW);
        int heightDrawn = (int) (values[4] * origH);

        Rect rect = new Rect();
        // The drawn size is centred inside the intrinsic size. Continuing the example: left = (400
        // - 200) / 2 = 100, top = (300 - 150) / 2 = 75, right = 300, bottom = 225. At a scale
        // above 1 the left and top values become negative; at scale 2 they are -200 and -150.
        rect.left = (int) ((origW - widthDrawn) / 2);
        rect.top = (int) ((origH - heightDrawn) / 2);
        rect.right = rect.left + widthDrawn;
        rect.bottom = rect.top + heightDrawn;
        return rect;
    }

    /**
     * Looks up a plain string resource through the shared context. It is used for the
     * tip_please_input prompt.
     */
    private static String getStringRes(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Forwards the varargs to Context.getString, which formats the resource with those arguments.
     * This is how a user name is placed into the check_in_user_sign text.
     */
    private static String getFormattedString(int resId, Object... args) {
        return getContext().getString(resId, args);
    }

    /**
     * Refreshes an existing view from watermarkDetail, choosing the branch by the view's runtime
     * class. It returns nothing and builds nothing new. Most branches rewrite text and only some
     * visibility flags; flags they do not touch keep the state the view already has.
     */
    public static void updateViewFromDetail(View view, WaterMarkDetail watermarkDetail) {
        // A null view makes the call do nothing, and in that case the detail is not modified
        // either.
        if (null != view) {
            // A missing timestamp is replaced by the current time and written back into the
            // caller's detail. For example, editTs = 0 becomes the current epoch millis, and later
            // calls reuse that stored value. This write happens before the type check, so it
            // occurs even for views that match no branch.
            if (watermarkDetail.getEditTs() <= 0) {
                watermarkDetail.setEditTs(System.currentTimeMillis());
            }
            // Only the first matching instanceof branch runs. If any of these view classes extends
            // another listed later, the later branch is never reached for it.
            if (view instanceof CheckIn) {
                CheckIn checkIn = (CheckIn) view;
                checkIn.setDate(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "yyyy.MM.dd"));
                checkIn.setTime(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "HH:mm"));
                checkIn.setUser(getFormattedString(R.string.check_in_user_sign, watermarkDetail.getEditUserName()));
                checkIn.setAddressAndWeather(watermarkDetail.getEditLocationAddress(),
                        WaterMarkPrefs.getTempLocationCitycode());
                checkIn.setShowDateTime(watermarkDetail.isShowTime());
                checkIn.setShowUser(watermarkDetail.isShowUserName());
                checkIn.setShowAddress(watermarkDetail.isShowAddress());
                checkIn.setShowWeather(watermarkDetail.isShowWeather());
                String[] locations = WaterMarkPrefs.getTempLocationLatLng();
                if (null != locations && locations.length == 2) {
                    checkIn.setLa(locations[0]);
                    checkIn.setLg(locations[1]);
                }
                // The coordinate texts are filled before their visibility is applied, and only
                // when the stored array has two entries.
                checkIn.setShowLalg(watermarkDetail.isShowLalo());
            } else if (view instanceof CheckInTwo) {
                // For CheckInTwo, only the weather and coordinate visibility are reapplied. User,
                // date-time and address visibility stay as they were when the view was built.
                CheckInTwo checkInTwo = (CheckInTwo) view;
                checkInTwo.setDate(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "yyyy.MM.dd"));
                checkInTwo.setTime(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "HH:mm"));
                checkInTwo.setUser(watermarkDetail.getEditUserName());
                checkInTwo.setAddressAndFetchWeather(watermarkDetail.getEditLocationAddress(),
                        WaterMarkPrefs.getTempLocationCitycode());
                checkInTwo.setShowWeather(watermarkDetail.isShowWeather());
                String[] locations = WaterMarkPrefs.getTempLocationLatLng();
                if (null != locations && locations.length == 2) {
                    checkInTwo.setCoordinatesText(locations[0], locations[1]);
                }
                checkInTwo.setShowLalg(watermarkDetail.isShowLalo());
            } else if (view instanceof CheckInOne) {
                CheckInOne checkInOne = (CheckInOne) view;
                checkInOne.setDate(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "yyyy.MM.dd"));
                checkInOne.setTime(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "HH:mm"));
                checkInOne.setUser(getFormattedString(R.string.check_in_user_sign, watermarkDetail.getEditUserName()));
                checkInOne.setAddressAndFetchWeather(watermarkDetail.getEditLocationAddress(),
                        WaterMarkPrefs.getTempLocationCitycode());
                checkInOne.setShowDateTime(watermarkDetail.isShowTime());
                checkInOne.setShowUserName(watermarkDetail.isShowUserName());
                checkInOne.setShowAddress(watermarkDetail.isShowAddress());
                checkInOne.setShowWeather(watermarkDetail.isShowWeather());
                String[] locations = WaterMarkPrefs.getTempLocationLatLng();
                if (null != locations && locations.length == 2) {
                    checkInOne.setLa(locations[0]);
                    checkInOne.setLg(locations[1]);
                }
                checkInOne.setShowLalg(watermarkDetail.isShowLalo());
            } else if (view instanceof CheckInCustomer) {
                CheckInCustomer checkInCustomer = (CheckInCustomer) view;
                // The same edit timestamp is formatted twice, once for the date and once for the
                // weekday from TimeUtils.getChineseWeek, so both describe one day.
                checkInCustomer.setDate(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "yyyy.MM.dd") + " " + TimeUtils.getChineseWeek(new Date(watermarkDetail.getEditTs())));
                checkInCustomer.setTime(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "HH:mm"));
                checkInCustomer.setAddressAndWeather(watermarkDetail.getEditLocationAddress(),
                        WaterMarkPrefs.getTempLocationCitycode());
                checkInCustomer.setRemark(TextUtils.isEmpty(watermarkDetail.getRemark()) ? getStringRes(R.string.tip_please_input) : watermarkDetail.getRemark());
                checkInCustomer.setVisitor(TextUtils.isEmpty(watermarkDetail.getVistor()) ? getStringRes(R.string.tip_please_input) : watermarkDetail.getVistor());
                checkInCustomer.setVisitContent(TextUtils.isEmpty(watermarkDetail.getVisitContent()) ? getStringRes(R.string.tip_please_input) : watermarkDetail.getVisitContent());
                checkInCustomer.setVisitObject(TextUtils.isEmpty(watermarkDetail.getVisitorObject()) ? getStringRes(R.string.tip_please_input) : watermarkDetail.getVisitorObject());
                // In this path an empty photographer also shows the tip_please_input prompt. The
                // create path passes the name through unchanged.
                checkInCustomer.setPhotographer(TextUtils.isEmpty(watermarkDetail.getEditUserName()) ? getStringRes(R.string.tip_please_input) : watermarkDetail.getEditUserName());
                checkInCustomer.setShowWeather(watermarkDetail.isShowWeather());
                String[] locations = WaterMarkPrefs.getTempLocationLatLng();
                if (null != locations && locations.length == 2) {
                    checkInCustomer.setLa(locations[0]);
                    checkInCustomer.setLg(locations[1]);
                }
                checkInCustomer.setShowLalg(watermarkDetail.isShowLalo());
            } else if (view instanceof CheckInInspection) {
                CheckInInspection checkInInspection = (CheckInInspection) view;
                checkInInspection.setDate(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "yyyy.MM.dd") + " " + TimeUtils.getChineseWeek(new Date(watermarkDetail.getEditTs())));
                checkInInspection.setTime(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "HH:mm"));
                checkInInspection.setPlaceAndFetchWeather(watermarkDetail.getEditLocationAddress(),
                        WaterMarkPrefs.getTempLocationCitycode());
                checkInInspection.setRemark(TextUtils.isEmpty(watermarkDetail.getRemark()) ? getStringRes(R.string.tip_please_input) : watermarkDetail.getRemark());
                checkInInspection.setInspector(TextUtils.isEmpty(watermarkDetail.getInspector()) ? getStringRes(R.string.tip_please_input) : watermarkDetail.getInspector());
                checkInInspection.setInspectionTheme(TextUtils.isEmpty(watermarkDetail.getInspectTheme()) ? getStringRes(R.string.tip_please_input) : watermarkDetail.getInspectTheme());
                checkInInspection.setInspectionContent(TextUtils.isEmpty(watermarkDetail.getInspectionContent()) ? getStringRes(R.string.tip_please_input) : watermarkDetail.getInspectionContent());
                // The inspection photographer takes the edit user name with no placeholder
                // substitution, unlike the four fields above it.
                checkInInspection.setPhotographer(watermarkDetail.getEditUserName());
                checkInInspection.setShowWeather(watermarkDetail.isShowWeather());
                String[] locations = WaterMarkPrefs.getTempLocationLatLng();
                if (null != locations && locations.length == 2) {
                    checkInInspection.setLa(locations[0]);
                    checkInInspection.setLg(locations[1]);
                }
                checkInInspection.setShowLalg(watermarkDetail.isShowLalo());
            } else if (view instanceof CheckInDuty) {
                CheckInDuty checkInDuty = (CheckInDuty) view;
                // The duty date is written with the dotted pattern here, and content and remark
                // are replaced directly. No visibility besides weather and coordinates is
                // reapplied.
                checkInDuty.setDate(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "yyyy.MM.dd"));
                checkInDuty.setTime(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "HH:mm"));
                checkInDuty.setAddressAndWeather(watermarkDetail.getEditLocationAddress(),
                        WaterMarkPrefs.getTempLocationCitycode());
                checkInDuty.setCustomRemark(watermarkDetail.getRemark());
                checkInDuty.setDutyContent(watermarkDetail.getInspectionContent());
                checkInDuty.setShowWeather(watermarkDetail.isShowWeather());
                String[] locations = WaterMarkPrefs.getTempLocationLatLng();
                if (null != locations && locations.length == 2) {
                    checkInDuty.setLa(locations[0]);
                    checkInDuty.setLg(locations[1]);
                }
                checkInDuty.setShowLalg(watermarkDetail.isShowLalo());
            } else if (view instanceof CheckInFS) {
                CheckInFS checkInFS = (CheckInFS) view;
                // CheckInFS keeps its single combined date-time field. The show flags for time,
                // address and addrType are reapplied here.
                checkInFS.setTime(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "yyyy.MM.dd HH:mm"));
                checkInFS.setAddressAndFetchWeather(watermarkDetail.getEditLocationAddress(),
                        WaterMarkPrefs.getTempLocationCitycode());
                checkInFS.setShowTime(watermarkDetail.isShowTime());
                checkInFS.setShowAddress(watermarkDetail.isShowAddress());
                checkInFS.setShowAddrType(watermarkDetail.isShowUserName());
                checkInFS.setShowWeather(watermarkDetail.isShowWeather());
                String[] locations = WaterMarkPrefs.getTempLocationLatLng();
                if (null != locations && locations.length == 2) {
                    checkInFS.setCoordinatesText(locations[0], locations[1]);
                }
                checkInFS.setShowLalg(watermarkDetail.isShowLalo());
            } else if (view instanceof CheckInThree) {
                CheckInThree checkInThree = (CheckInThree) view;
                checkInThree.setDate(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "yyyy.MM.dd"));
                checkInThree.setTime(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "HH:mm"));
                checkInThree.setUser(watermarkDetail.getEditUserName());
                checkInThree.setAddressAndFetchWeather(watermarkDetail.getEditLocationAddress(),
                        WaterMarkPrefs.getTempLocationCitycode());
                // The logo text is updated, but its visibility keeps the value set when the view
                // was built.
                checkInThree.setApp(watermarkDetail.getLogo());
                checkInThree.setShowWeather(watermarkDetail.isShowWeather());

                String[] locations = WaterMarkPrefs.getTempLocationLatLng();
                if (null != locations && locations.length == 2) {
                    checkInThree.setCoordinatesText(locations[0], locations[1]);
                }
                checkInThree.setShowLalg(watermarkDetail.isShowLalo());
            } else if (view instanceof CleanTemplate) {
                CleanTemplate cleanTemplate = (CleanTemplate) view;
                // CleanTemplate texts are all replaced, and weather is reloaded from the detail's
                // address. Only the weather and coordinate flags are reapplied.
                cleanTemplate.setDate(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "yyyy.MM.dd"));
                cleanTemplate.setTime(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "HH:mm"));
                cleanTemplate.setWorkContent(watermarkDetail.getWorkContent());
                cleanTemplate.setWorkArea(watermarkDetail.getWorkArea());
                cleanTemplate.setHeader(watermarkDetail.getHeader());
                cleanTemplate.setRemarks(watermarkDetail.getRemark());
                cleanTemplate.setTenement(watermarkDetail.getTenement());
                cleanTemplate.loadWeather(watermarkDetail.getEditLocationAddress(), WaterMarkPrefs.getTempLocationCitycode());
                cleanTemplate.setShowWeather(watermarkDetail.isShowWeather());
                String[] locations = WaterMarkPrefs.getTempLocationLatLng();
                if (null != locations && locations.length == 2) {
                    cleanTemplate.setLa(locations[0]);
                    cleanTemplate.setLg(locations[1]);
                }
                cleanTemplate.setShowLalg(watermarkDetail.isShowLalo());
            } else if (view instanceof ConstructionView) {
                ConstructionView constructionView = (ConstructionView) view;
                // This path applies the detail's altitude only and does not read the
                // WaterMarkPrefs altitude that createViewFromDetail applies last.
                constructionView.setTitle(watermarkDetail.getProjectName());
                constructionView.setTime(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "yyyy.MM.dd HH:mm"));
                constructionView.setConstructionArea(watermarkDetail.getConstructionArea());
                constructionView.setConstructionContent(watermarkDetail.getConstructionContent());
                constructionView.loadWeather(watermarkDetail.getEditLocationAddress(),
                        WaterMarkPrefs.getTempLocationCitycode());
                constructionView.setShowBrandLogo(watermarkDetail.isShowBrandLogo());
                constructionView.setShowConstructionHeader(watermarkDetail.isShowConstructionHeader());
                constructionView.setConstructionHeader(watermarkDetail.getConstructionHeader());
                constructionView.setShowManageHeader(watermarkDetail.isShowManageHeader());
                constructionView.setManageHeader(watermarkDetail.getManageHeader());
                constructionView.setShowAltitude(watermarkDetail.isShowAltitude());
                constructionView.setAltitude(watermarkDetail.getAltitude());
                constructionView.setShowConstructionDepa(watermarkDetail.isShowConstructionDepa());
                constructionView.setConstructionDepa(watermarkDetail.getConstructionDepa());
                constructionView.setShowBuildDepa(watermarkDetail.isShowBuildDepa());
                constructionView.setBuildDepa(watermarkDetail.getBuildDepa());
                constructionView.setShowDesignDepa(watermarkDetail.isShowDesignDepa());
                constructionView.setDesignDepa(watermarkDetail.getDesignDepa());
                constructionView.setShowSurveyDepa(watermarkDetail.isShowSurveyDepa());
                constructionView.setSurveyDepa(watermarkDetail.getSurveyDepa());
                constructionView.setShowMangeDepa(watermarkDetail.isShowManageDepa());
                constructionView.setManageDepa(watermarkDetail.getManageDepa());
                constructionView.setShowRemark(watermarkDetail.isShowRemarks());
                constructionView.setRemark(watermarkDetail.getRemark());
                constructionView.setShowWeather(watermarkDetail.isShowWeather());
                String[] locations = WaterMarkPrefs.getTempLocationLatLng();
                if (null != locations && locations.length == 2) {
                    // The same comma-joined form as at creation; for example, "a" and "b" become
                    // "a,b".
                    constructionView.setLalo(locations[0] + "," + locations[1]);
                }
                constructionView.setShowLaLo(watermarkDetail.isShowLalo());

                constructionView.setShowLaLo(watermarkDetail.isShowLalo());
                constructionView.setShowConstruArea(watermarkDetail.isShowConstructionArea());
                constructionView.setShowConstruContent(watermarkDetail.isShowConstructionContent());
                constructionView.setShowAddresss(watermarkDetail.isShowAddress());
                constructionView.setShowTime(watermarkDetail.isShowTime());


            } else if (view instanceof MapView) {
                MapView mapView = (MapView) view;
                mapView.updateAddress(watermarkDetail.getEditLocationAddress(),
                        WaterMarkPrefs.getTempLocationCitycode());
                mapView.setShowAddress(watermarkDetail.isShowAddress());
                mapView.setShowWeather(watermarkDetail.isShowWeather());
                mapView.setShowRemark(watermarkDetail.isShowRemarks());
                mapView.setRemark(watermarkDetail.getRemark());
                // One Date is built from the edit timestamp and used for the time, the date and
                // the weekday text below.
                Date date = new Date(watermarkDetail.getEditTs());
                mapView.setTime(TimeUtils.date2String(date, "HH:mm"));
                mapView.setDateAndWeek(TimeUtils.date2String(date, "yyyy-MM-dd") + " " + DateUtils.formatWeekday(date));
                mapView.setShowDateTime(watermarkDetail.isShowTime());
                mapView.setShowMap(watermarkDetail.isShowMap());
                // Called after setShowMap, so the margin reset runs with the map visibility
                // already updated.
                mapView.resetBottomMargin();
                mapView.setShowWeather(watermarkDetail.isShowWeather());
                String[] locations = WaterMarkPrefs.getTempLocationLatLng();
                if (null != locations && locations.length == 2) {
                    mapView.setLa(locations[0]);
                    mapView.setLg(locations[1]);
                }
                mapView.setShowLalg(watermarkDetail.isShowLalo());
            } else if (view instanceof ConstructionProblemView) {
                // The view already has its layout from creation, so no sizing call is made.
                // Weather, visibility flags, project date and highlighted texts are reapplied in
                // the same order as at creation.
                ConstructionProblemView problemView = (ConstructionProblemView) view;
                problemView.loadWeather(watermarkDetail.getEditLocationAddress(),
                        WaterMarkPrefs.getTempLocationCitycode());
                problemView.setShowAddress(watermarkDetail.isShowAddress());
                problemView.setShowWeather(watermarkDetail.isShowWeather());
                problemView.setShowBrandLogo(watermarkDetail.isShowBrandLogo());
                problemView.setDateTime(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "yyyy-MM-dd HH:mm"));
                problemView.setShowDateTime(watermarkDetail.isShowTime());

                problemView.setShowConstructionProblem(watermarkDetail.isShowConstructionProblem());
                problemView.setShowConstructionHeader(watermarkDetail.isShowConstructionHeader());
                problemView.setShowManageHeader(watermarkDetail.isShowManageHeader());
                problemView.setShowRemark(watermarkDetail.isShowRemarks());
                problemView.setShowProjectCd(watermarkDetail.isShowProjectCd());
                problemView.setShowConstructionDepa(watermarkDetail.isShowConstructionDepa());

                problemView.setConstructionContentShow(watermarkDetail.isShowConstructionContent());
                problemView.setConstructionAreaShow(watermarkDetail.isShowConstructionArea());

                // The project date is rewritten only when the detail holds non-empty text, so
                // clearing it in the detail leaves the old date on the view.
                if (!TextUtils.isEmpty(watermarkDetail.getProjectCdDate())) {
                    problemView.setProjectCd(TimeUtils.string2Date(watermarkDetail.getProjectCdDate(), "yyyy-MM-dd"));
                }
                problemView.setProjectName(watermarkDetail.getProjectName());
                problemView.setConstructionHeader(watermarkDetail.getConstructionHeader());
                problemView.setAreaHighlighted(watermarkDetail.getConstructionArea(), watermarkDetail.isConstructionAreaHightLight());
                problemView.setConstructionDepa(watermarkDetail.getConstructionDepa());
                problemView.setManageHeader(watermarkDetail.getManageHeader());
                problemView.setRemark(watermarkDetail.getRemark());
                problemView.setContentHighlighted(watermarkDetail.getConstructionContent(), watermarkDetail.isConstructionContentHightLight());
                problemView.setProblemHighlighted(watermarkDetail.getConstructionProblem(), watermarkDetail.isConstructionProblemHightLight());
                problemView.setShowWeather(watermarkDetail.isShowWeather());
                String[] locations = WaterMarkPrefs.getTempLocationLatLng();
                if (null != locations && locations.length == 2) {
                    problemView.setLa(locations[0]);
                    problemView.setLg(locations[1]);
                }
                problemView.setShowLalg(watermarkDetail.isShowLalo());
            } else if (view instanceof Construction2View) {
                // Construction2View gets the same set of setters as at creation, apart from the
                // layout sizing call.
                Construction2View construction2View = (Construction2View) view;
                construction2View.loadWeather(watermarkDetail.getEditLocationAddress(),
                        WaterMarkPrefs.getTempLocationCitycode());
                construction2View.setShowAddress(watermarkDetail.isShowAddress());
                construction2View.setShowBrandLogo(watermarkDetail.isShowBrandLogo());
                construction2View.setDateTime(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "yyyy-MM-dd HH:mm"));
                construction2View.setShowDateTime(watermarkDetail.isShowTime());

                construction2View.setShowRemark(watermarkDetail.isShowRemarks());
                construction2View.setShowConstructionDepa(watermarkDetail.isShowConstructionDepa());
                construction2View.setShowManageDepa(watermarkDetail.isShowManageDepa());
                construction2View.setShowLalg(watermarkDetail.isShowLalo());
                construction2View.setShowRemark(watermarkDetail.isShowRemarks());
                construction2View.setShowSideOnCheck(watermarkDetail.isShowSideOnCheck());
                construction2View.setShowTelephone(watermarkDetail.isShowTelephone());
                construction2View.setShowConstructionArea(watermarkDetail.isShowConstructionArea());
                construction2View.setShowConstructionContent(watermarkDetail.isShowConstructionContent());
                construction2View.setShowBuildDepa(watermarkDetail.isShowBuildDepa());
                construction2View.setProjectName(watermarkDetail.getProjectName());
                construction2View.setBuildDepa(watermarkDetail.getBuildDepa());
                construction2View.setRemark(watermarkDetail.getRemark());
                construction2View.setManageDepa(watermarkDetail.getManageDepa());
                construction2View.setContentHighlighted(watermarkDetail.getConstructionContent(), watermarkDetail.isConstructionContentHightLight());
                construction2View.setConstructionDepa(watermarkDetail.getConstructionDepa());
                construction2View.setAreaHighlighted(watermarkDetail.getConstructionArea(), watermarkDetail.isConstructionAreaHightLight());
                construction2View.setTelephone(watermarkDetail.getTelephone());
                construction2View.setOnSideCheck(watermarkDetail.getSideOnCheck());
                String[] locations = WaterMarkPrefs.getTempLocationLatLng();
                if (null != locations && locations.length == 2) {
                    construction2View.setLa(locations[0]);
                    construction2View.setLg(locations[1]);
                }
                construction2View.setShowLalg(watermarkDetail.isShowLalo());
            } else if (view instanceof LaLgView) {
                // LaLgView is the only branch in this method that also updates
                // setShowOnTakePicInMiniMode from the detail.
                LaLgView laLgView = (LaLgView) view;
                laLgView.updateAddress(watermarkDetail.getEditLocationAddress(),
                        WaterMarkPrefs.getTempLocationCitycode());
                laLgView.setShowAddress(watermarkDetail.isShowAddress());
                laLgView.setDateTime(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "yyyy-MM-dd HH:mm"));
                laLgView.setShowDateTime(watermarkDetail.isShowTime());
                String[] locations = WaterMarkPrefs.getTempLocationLatLng();
                if (null != locations && locations.length == 2) {
                    laLgView.setLa(locations[0]);
                    laLgView.setLg(locations[1]);
                }
                laLgView.setShowLalg(watermarkDetail.isShowLalo());
                // The WaterMarkPrefs altitude is applied first, and the detail's altitude at the
                // end of the branch replaces it.
                laLgView.setAltitude(WaterMarkPrefs.getLocationAltitude());
                laLgView.setShowLalg(watermarkDetail.isShowLalo());
                laLgView.setShowPhone(watermarkDetail.isShowPhone());
                laLgView.setShowRemark(watermarkDetail.isShowRemarks());
                laLgView.setShowAltitude(watermarkDetail.isShowAltitude());
                laLgView.setShowWeather(watermarkDetail.isShowWeather());
                laLgView.setPhone(watermarkDetail.getPhone());
                laLgView.setRemark(watermarkDetail.getRemark());
                laLgView.setAltitude(watermarkDetail.getAltitude());
                // The mini-mode flag follows detail.isShowOnTakePic(). createWatermarkView forces
                // it to true.
                laLgView.setShowOnTakePicInMiniMode(watermarkDetail.isShowOnTakePic());
            } else if (view instanceof AutoIdentityView) {
                // AutoIdentityView updates its address, date-time, coordinates and the counter
                // type, material, unit, length, checker and remark pairs. The counter number is
                // not set here.
                AutoIdentityView autoIdentityView = (AutoIdentityView) view;
                autoIdentityView.setAddressAndWeather(watermarkDetail.getEditLocationAddress(),
                        WaterMarkPrefs.getTempLocationCitycode());
                autoIdentityView.setShowAddress(watermarkDetail.isShowAddress());
                autoIdentityView.setDateTime(TimeUtils.date2String(new Date(watermarkDetail.getEditTs()), "yyyy-MM-dd HH:mm"));
                autoIdentityView.setShowDateTime(watermarkDetail.isShowTime());
                String[] locations = WaterMarkPrefs.getTempLocationLatLng();
                if (null != locations && locations.length == 2) {
                    autoIdentityView.setLaLg(locations[0], locations[1]);
                }
                autoIdentityView.setShowLaLg(watermarkDetail.isShowLalo());
                autoIdentityView.setCounterType(watermarkDetail.getCounterType());
                autoIdentityView.setShowCounterType(watermarkDetail.isShowCounterType());
                autoIdentityView.setMaterialName(watermarkDetail.getMaterialName());
                autoIdentityView.setShowMaterialName(watermarkDetail.isShowMaterialName());
                autoIdentityView.setUnit(watermarkDetail.getUnit());
                autoIdentityView.setShowUnit(watermarkDetail.isShowUnit());
                autoIdentityView.setLength(watermarkDetail.getLength());
                autoIdentityView.setShowLength(watermarkDetail.isShowLength());
                autoIdentityView.setChecker(watermarkDetail.getChecker());
                autoIdentityView.setShowChecker(watermarkDetail.isShowChecker());
                autoIdentityView.setRemark(watermarkDetail.getRemark());
                autoIdentityView.setShowRemark(watermarkDetail.isShowRemarks());
                autoIdentityView.setShowWeather(watermarkDetail.isShowWeather());
            }
        }
    }

    /**
     * True only when the id is funString25 or funString26, the real-time shot and custom picture
     * templates drawn from their own views. A null id returns false; detail itself must not be
     * null. The set is rebuilt on every call.
     */
    public static boolean hasSpecialId(WaterMarkDetail detail) {
        // contains compares strings with equals, so the match depends on content, not on instance
        // identity.
        HashSet<String> specialIdSet = new HashSet<>();
        specialIdSet.add(DkStrings.funString26);
        specialIdSet.add(DkStrings.funString25);
        // getId is called on detail directly, so a null detail throws NullPointerException before
        // the lookup.
        return specialIdSet.contains(detail.getId());
    }

}
