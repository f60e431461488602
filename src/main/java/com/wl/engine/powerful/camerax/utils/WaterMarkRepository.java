/*
 * Builds and caches the static catalogue of watermark templates, held both as an ordered list for
 * display and as a map from id to the same objects. Either getter runs loadDetails when its
 * collection is empty. loadDetails rebuilds both from scratch: it clears and refills the list,
 * then clears the map and re-indexes it from the list, so the two stay in step. Which templates
 * appear depends on UserPermissionUtils.isAuditMode at load time, so a later change of that mode
 * shows only after another load. Nothing here is synchronized.
 */
package com.wl.engine.powerful.camerax.utils;

import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.constant.DkStrings;
import com.wl.engine.powerful.camerax.constant.EditWaterMarkType;
import com.wl.jike.watermark.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 水印数据类
 */
public class WaterMarkRepository {


    /**
     * Keyed by WaterMarkDetail.getId(). Entries that share an id overwrite each other, so the map
     * can hold fewer entries than the list.
     */
    private static HashMap<String, WaterMarkDetail> detailMap = new HashMap<>();

    /**
     * Display order: the two entries inserted at index 0 come first, then the editable templates
     * when not in audit mode, then the funny entries.
     */
    private static List<WaterMarkDetail> detailList = new ArrayList<>();

    /**
     * Uploader display names, picked by fixed index for each template. The array has ten names,
     * and the entries below use indices 1 to 8.
     */
    public static final String[] uploaderNames = {"青石板路", "蓝色风铃", "午后咖啡", "星河旅人", "白云朵朵", "晚风轻拂", "雨天书签", "薄荷绿茶", "远方灯火", "月光森林"};


    /**
     * 获取详情
     */
    public static HashMap<String, WaterMarkDetail> getDetailMap() {
        // An empty map triggers a full reload, which also rebuilds the list. The live shared map
        // is returned, so a caller's changes are seen by every other caller.
        if (detailMap == null || detailMap.isEmpty()) {
            loadDetails();
        }
        return detailMap;
    }

    /**
     * 获取详情
     */
    public static List<WaterMarkDetail> getDetailList() {
        // Same lazy rule for the list. Loading from either getter fills both collections.
        if (detailList == null || detailList.isEmpty()) {
            loadDetails();
        }
        return detailList;
    }



    /**
     * 加载水印详情列表，并按 id 建立索引
     */
    public static void loadDetails() {

        // Clearing the existing list instead of replacing it keeps references already returned by
        // getDetailList valid, and they see the new contents.
        if (detailList == null) {
            detailList = new ArrayList<>();
        }
        detailList.clear();





        // In audit mode the fourteen editable templates are skipped, leaving seventeen entries.
        // Otherwise the list holds thirty-one.
        if (!UserPermissionUtils.isAuditMode()) {
            // Each editable template has an edit type that selects its editing form, uses one
            // resource string for both tag and title, and is marked editable. Strings are resolved
            // once at load time with the application context, so a locale change needs another
            // load before it shows. This first entry's id comes from dkGroupThree rather than a
            // dkString constant.
            detailList.add(new WaterMarkDetail(DkStrings.dkGroupThree)
                    .setCategory("dk")
                    .setEditWaterMarkType(EditWaterMarkType.SIMPLE)
                    .setTag(AppHelper.getAppContext().getString(R.string.dk_01))
                    .setTitle(AppHelper.getAppContext().getString(R.string.dk_01))

                    .setUploader(uploaderNames[3])
                    .setIconRes(R.drawable.icon_dk_01)
                    .setEditable(true));
            // Ends up at list index 3, after the two front insertions and the first template.
            detailList.add(new WaterMarkDetail(DkStrings.dkString02)
                    .setCategory("dk")
                    .setEditWaterMarkType(EditWaterMarkType.SIMPLE)
                    .setTag(AppHelper.getAppContext().getString(R.string.dk_02))
                    .setTitle(AppHelper.getAppContext().getString(R.string.dk_02))

                    .setUploader(uploaderNames[3])
                    .setIconRes(R.drawable.icon_dk_02)
                    .setEditable(true));
            // Same SIMPLE edit type as the two entries before it; only the id, strings and icon
            // differ.
            detailList.add(new WaterMarkDetail(DkStrings.dkString03)
                    .setCategory("dk")
                    .setEditWaterMarkType(EditWaterMarkType.SIMPLE)
                    .setTag(AppHelper.getAppContext().getString(R.string.dk_03))
                    .setTitle(AppHelper.getAppContext().getString(R.string.dk_03))

                    .setUploader(uploaderNames[3])
                    .setIconRes(R.drawable.icon_dk_03)
                    .setEditable(true));
            // The only template in the list that uses SIMPLE_LOGO.
            detailList.add(new WaterMarkDetail(DkStrings.dkString04)
                    .setCategory("dk")
                    .setEditWaterMarkType(EditWaterMarkType.SIMPLE_LOGO)
                    .setTag(AppHelper.getAppContext().getString(R.string.dk_04))
                    .setTitle(AppHelper.getAppContext().getString(R.string.dk_04))

                    .setUploader(uploaderNames[5])
                    .setIconRes(R.drawable.icon_dk_04)
                    .setEditable(true));
            // Returns to SIMPLE and shares uploader index 5 with the previous entry.
            detailList.add(new WaterMarkDetail(DkStrings.dkString05)
                    .setCategory("dk")
                    .setEditWaterMarkType(EditWaterMarkType.SIMPLE)
                    .setTag(AppHelper.getAppContext().getString(R.string.dk_05))
                    .setTitle(AppHelper.getAppContext().getString(R.string.dk_05))

                    .setUploader(uploaderNames[5])
                    .setIconRes(R.drawable.icon_dk_05)
                    .setEditable(true));
            // Uses INSPECTION, which is a separate edit type from the PROPERTY_INSPECTION used two
            // entries later.
            detailList.add(new WaterMarkDetail(DkStrings.dkString06)
                    .setCategory("dk")
                    .setEditWaterMarkType(EditWaterMarkType.INSPECTION)
                    .setTag(AppHelper.getAppContext().getString(R.string.dk_06))
                    .setTitle(AppHelper.getAppContext().getString(R.string.dk_06))

                    .setUploader(uploaderNames[8])
                    .setIconRes(R.drawable.icon_dk_06)
                    .setEditable(true));


            // Uses the VISTOR edit type constant as spelled.
            detailList.add(new WaterMarkDetail(DkStrings.dkString07)
                    .setCategory("dk")
                    .setEditWaterMarkType(EditWaterMarkType.VISTOR)
                    .setTag(AppHelper.getAppContext().getString(R.string.dk_07))
                    .setTitle(AppHelper.getAppContext().getString(R.string.dk_07))

                    .setUploader(uploaderNames[1])
                    .setIconRes(R.drawable.icon_dk_07)
                    .setEditable(true));
            // PROPERTY_INSPECTION, distinct from the plain INSPECTION type above.
            detailList.add(new WaterMarkDetail(DkStrings.dkString08)
                    .setCategory("dk")
                    .setEditWaterMarkType(EditWaterMarkType.PROPERTY_INSPECTION)
                    .setTag(AppHelper.getAppContext().getString(R.string.dk_08))
                    .setTitle(AppHelper.getAppContext().getString(R.string.dk_08))

                    .setUploader(uploaderNames[1])
                    .setIconRes(R.drawable.icon_dk_08)
                    .setEditable(true));
            // Uses the CLEAN edit type with uploader index 4.
            detailList.add(new WaterMarkDetail(DkStrings.dkString09)
                    .setCategory("dk")
                    .setEditWaterMarkType(EditWaterMarkType.CLEAN)
                    .setTag(AppHelper.getAppContext().getString(R.string.dk_09))
                    .setTitle(AppHelper.getAppContext().getString(R.string.dk_09))

                    .setUploader(uploaderNames[4])
                    .setIconRes(R.drawable.icon_dk_09)
                    .setEditable(true));




            // No dk_10 entry sits between 09 and 11, so the ids, strings and icons skip that
            // number.
            detailList.add(new WaterMarkDetail(DkStrings.dkString11)
                    .setCategory("dk")
                    .setEditWaterMarkType(EditWaterMarkType.MAP)
                    .setTag(AppHelper.getAppContext().getString(R.string.dk_11))
                    .setTitle(AppHelper.getAppContext().getString(R.string.dk_11))

                    .setUploader(uploaderNames[2])
                    .setIconRes(R.drawable.icon_dk_11)
                    .setEditable(true));
            // Uses CONSTRUCTION_PROBLEM, and shares uploader index 1 with the VISTOR and
            // PROPERTY_INSPECTION entries.
            detailList.add(new WaterMarkDetail(DkStrings.dkString12)
                    .setCategory("dk")
                    .setEditWaterMarkType(EditWaterMarkType.CONSTRUCTION_PROBLEM)
                    .setTag(AppHelper.getAppContext().getString(R.string.dk_12))
                    .setTitle(AppHelper.getAppContext().getString(R.string.dk_12))

                    .setUploader(uploaderNames[1])
                    .setIconRes(R.drawable.icon_dk_12)
                    .setEditable(true));
            // Uses CONSTRUCTION2 and uploader index 4.
            detailList.add(new WaterMarkDetail(DkStrings.dkString13)
                    .setCategory("dk")
                    .setEditWaterMarkType(EditWaterMarkType.CONSTRUCTION2)
                    .setTag(AppHelper.getAppContext().getString(R.string.dk_13))
                    .setTitle(AppHelper.getAppContext().getString(R.string.dk_13))

                    .setUploader(uploaderNames[4])
                    .setIconRes(R.drawable.icon_dk_13)
                    .setEditable(true));
            // Uses the LALG edit type constant.
            detailList.add(new WaterMarkDetail(DkStrings.dkString14)
                    .setCategory("dk")
                    .setEditWaterMarkType(EditWaterMarkType.LALG)
                    .setTag(AppHelper.getAppContext().getString(R.string.dk_14))
                    .setTitle(AppHelper.getAppContext().getString(R.string.dk_14))

                    .setUploader(uploaderNames[1])
                    .setIconRes(R.drawable.icon_dk_14)
                    .setEditable(true));
            // The last editable template, at list index 15 when audit mode is off.
            detailList.add(new WaterMarkDetail(DkStrings.dkString15)
                    .setCategory("dk")
                    .setEditWaterMarkType(EditWaterMarkType.MATERIAL_COUNTER)
                    .setTag(AppHelper.getAppContext().getString(R.string.dk_15))
                    .setTitle(AppHelper.getAppContext().getString(R.string.dk_15))
                    .setUploader(uploaderNames[2])
                    .setIconRes(R.drawable.icon_dk_15)
                    .setEditable(true));

        }

        // Funny entries set no edit type, no tag and no editable flag, so those fields keep
        // WaterMarkDetail's defaults. This first funny entry sits at index 16, or at index 2 in
        // audit mode.
        detailList.add(new WaterMarkDetail(DkStrings.funString01)
                .setCategory("funny")
                .setTitle(AppHelper.getAppContext().getString(R.string.exciting))

                .setUploader(uploaderNames[3])
                .setIconRes(R.drawable.icon_fun_01));
        // Shares uploader index 3 with the first and third funny entries.
        detailList.add(new WaterMarkDetail(DkStrings.funString02)
                .setCategory("funny")
                .setTitle(AppHelper.getAppContext().getString(R.string.oil))

                .setUploader(uploaderNames[3])
                .setIconRes(R.drawable.icon_fun_02));
        detailList.add(new WaterMarkDetail(DkStrings.funString03)
                .setCategory("funny")
                .setTitle(AppHelper.getAppContext().getString(R.string.happy))

                .setUploader(uploaderNames[3])
                .setIconRes(R.drawable.icon_fun_03));
        // The first funny entry to use uploader index 2.
        detailList.add(new WaterMarkDetail(DkStrings.funString04)
                .setCategory("funny")
                .setTitle(AppHelper.getAppContext().getString(R.string.heart_gesture))

                .setUploader(uploaderNames[2])
                .setIconRes(R.drawable.icon_fun_04));
        // Uses uploader index 8, which the later 18-years-old and wing entries also use.
        detailList.add(new WaterMarkDetail(DkStrings.funString05)
                .setCategory("funny")
                .setTitle(AppHelper.getAppContext().getString(R.string.go_ahead))

                .setUploader(uploaderNames[8])
                .setIconRes(R.drawable.icon_fun_05));
        // Starts a run of five consecutive entries with uploader index 6.
        detailList.add(new WaterMarkDetail(DkStrings.funString06)
                .setCategory("funny")
                .setTitle(AppHelper.getAppContext().getString(R.string.dz))

                .setUploader(uploaderNames[6])
                .setIconRes(R.drawable.icon_fun_06));
        detailList.add(new WaterMarkDetail(DkStrings.funString07)
                .setCategory("funny")
                .setTitle(AppHelper.getAppContext().getString(R.string.sad))

                .setUploader(uploaderNames[6])
                .setIconRes(R.drawable.icon_fun_07));
        detailList.add(new WaterMarkDetail(DkStrings.funString08)
                .setCategory("funny")
                .setTitle(AppHelper.getAppContext().getString(R.string.insufficient_holidays))

                .setUploader(uploaderNames[6])
                .setIconRes(R.drawable.icon_fun_08));
        // Continues the run of entries with uploader index 6.
        detailList.add(new WaterMarkDetail(DkStrings.funString09)
                .setCategory("funny")
                .setTitle(AppHelper.getAppContext().getString(R.string.yes))
                .setUploader(uploaderNames[6])
                .setIconRes(R.drawable.icon_fun_09));
        detailList.add(new WaterMarkDetail(DkStrings.funString10)
                .setCategory("funny")
                .setTitle(AppHelper.getAppContext().getString(R.string.startled))

                .setUploader(uploaderNames[6])
                .setIconRes(R.drawable.icon_fun_10));
        // Uploader index 3 again, like the next entry.
        detailList.add(new WaterMarkDetail(DkStrings.funString11)
                .setCategory("funny")
                .setTitle(AppHelper.getAppContext().getString(R.string.adorable))

                .setUploader(uploaderNames[3])
                .setIconRes(R.drawable.icon_fun_11));
        detailList.add(new WaterMarkDetail(DkStrings.funString12)
                .setCategory("funny")
                .setTitle(AppHelper.getAppContext().getString(R.string.flowers))

                .setUploader(uploaderNames[3])
                .setIconRes(R.drawable.icon_fun_12));
        // Uses uploader index 2.
        detailList.add(new WaterMarkDetail(DkStrings.funString13)
                .setCategory("funny")
                .setTitle(AppHelper.getAppContext().getString(R.string.love))

                .setUploader(uploaderNames[2])
                .setIconRes(R.drawable.icon_fun_13));
        detailList.add(new WaterMarkDetail(DkStrings.funString14)
                .setCategory("funny")
                .setTitle(AppHelper.getAppContext().getString(R.string.year_old_18))

                .setUploader(uploaderNames[8])
                .setIconRes(R.drawable.icon_fun_14));
        // The last appended entry, which stays at the end of the list in both modes.
        detailList.add(new WaterMarkDetail(DkStrings.funString15)
                .setCategory("funny")
                .setTitle(AppHelper.getAppContext().getString(R.string.wing))

                .setUploader(uploaderNames[8])
                .setIconRes(R.drawable.icon_fun_15));



        // Inserted at index 0 after all appends, then pushed to index 1 by the next front
        // insertion. Unlike the other funny entries, it sets the NONE_FUNNY edit type.
        detailList.add(0, new WaterMarkDetail(DkStrings.funString25)
                .setCategory("funny")
                .setEditWaterMarkType(EditWaterMarkType.NONE_FUNNY)
                .setTitle(AppHelper.getAppContext().getString(R.string.realtime_shot_watermark))

                .setUploader(uploaderNames[2])
                .setIconRes(R.drawable.icon_fun_25));


        //无水印里的自定义图片水印
        detailList.add(0, new WaterMarkDetail(DkStrings.funString26)
                .setCategory("funny")
                .setEditWaterMarkType(EditWaterMarkType.NONE_FUNNY)
                .setTitle(AppHelper.getAppContext().getString(R.string.custom_picture_watermark))

                .setUploader(uploaderNames[4])
                .setIconRes(R.drawable.icon_fun_26));

        // Recreates the map if it is null, before indexing.
        if (detailMap == null) {
            detailMap = new HashMap<>();
        }
        // Clearing before re-indexing drops ids from an earlier load that are no longer present,
        // for example the editable template ids after audit mode turns on.
        if (!detailMap.isEmpty()) {
            detailMap.clear();
        }
        // On a duplicate id, the later list entry wins because put overwrites the earlier one.
        for (WaterMarkDetail detail : detailList) {
            detailMap.put(detail.getId(), detail);
        }

    }
}
