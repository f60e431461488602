/*
 * Process-wide store of watermark sticker lists, keyed by a string. forKey returns the single
 * instance and rebinds the static current list to that key. Adding, selecting, finding, clearing
 * and removing then act on that list, so each chain of calls has to start from forKey with the
 * intended key. All callers share this state, including lastSelected. Lists are created on first
 * use and never dropped, and hiding or showing takes its key explicitly.
 */
package com.wl.engine.powerful.camerax.view.editor.sticker;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StickerManager {

    private static volatile StickerManager instance = null;
    /**
     * Each key's list is created on demand and never removed from the map.
     */
    private static HashMap<String, List<WaterMarkSticker>> stickersByKey = new HashMap<>();
    /**
     * An alias of the current key's list in the map, not a copy, so changes through it land in the
     * map.
     */
    private static List<WaterMarkSticker> stickers = new ArrayList<>();
    private static String currentKey = "";

    //获取实例，单例模式，切换到key对应的水印列表
    public static StickerManager forKey(String key) {
        // Double-checked creation; the volatile field makes the new instance visible to other
        // threads.
        if (instance == null) {
            synchronized (StickerManager.class) {
                if (instance == null) {
                    instance = new StickerManager();
                }
            }
        }
        currentKey = key;
        // Rebinds the current list on every call, even when the instance already exists.
        stickers = getStickers(currentKey);
        return instance;
    }

    //获取key对应的水印列表，不存在则创建
    public static List<WaterMarkSticker> getStickers(String key) {
        // Creates an empty list on first use, so this never returns null.
        if (!stickersByKey.containsKey(key)) {
            stickersByKey.put(key, new ArrayList<>());
        }
        return stickersByKey.get(key);
    }

    //增加水印
    public void addSticker(WaterMarkSticker sticker) {
        stickers.add(sticker);
    }

    //记录上一个选中的贴纸
    private WaterMarkSticker lastSelected;

    //全部取消选中水印
    public void deselectAll() {
        for (int i = 0; i < stickers.size(); i++) {
            WaterMarkSticker sticker = stickers.get(i);
            sticker.setSelected(false);
        }
        lastSelected = null;
    }

    //查找点中删除区域的选中水印
    public WaterMarkSticker findSelectableAt(float x, float y) {
        float[] xy = new float[2];
        float[] cxy = new float[]{x, y};
        //从新到旧遍历水印
        for (int i = stickers.size() - 1; i >= 0; i--) {
            WaterMarkSticker sticker = stickers.get(i);
            Matrix matrix = new Matrix();
            // Maps the screen point into the sticker's bitmap space. If the matrix cannot be
            // inverted, invert leaves the fresh identity matrix and the point is tested unmapped.
            sticker.getMatrix().invert(matrix);
            matrix.mapPoints(xy, cxy);
            if (sticker.isHidden()) continue;//隐藏的不能选中
            if (sticker.isSelected()) {
                // Tested in bitmap space against the area around the local origin. For example,
                // with area (-50,-50,50,50), a touch mapping to (-20,10) hits.
                if (sticker.getDeleteArea().contains(xy[0], xy[1])) {
                    return sticker;
                }
            }
        }
        return null;
    }

    //查找水印
    public WaterMarkSticker findStickerAt(float x, float y) {
        float[] xy = new float[2];
        float[] cxy = new float[]{x, y};
        //从新到旧遍历水印
        for (int i = stickers.size() - 1; i >= 0; i--) {
            WaterMarkSticker sticker = stickers.get(i);
            Matrix matrix = new Matrix();
            sticker.getMatrix().invert(matrix);
            matrix.mapPoints(xy, cxy);
            // Unlike findSelectableAt, this checks neither the hidden nor the selected flag, only
            // the unmapped bitmap rectangle.
            if (sticker.getBounds().contains(xy[0], xy[1])) {
                return sticker;
            }
        }
        return null;
    }

    //隐藏水印
    public void hideStickers(String key) {
        List<WaterMarkSticker> list = getStickers(key);
        if (list != null && !list.isEmpty()) {
            for (WaterMarkSticker sticker : list) {
                sticker.setHidden(true);
            }
        }
    }

    //只显示某个水印，隐藏其它
    public void showOnly(String key) {
        // Hides every key's list, including the target's own, and then shows the target's list.
        for (Map.Entry<String, List<WaterMarkSticker>> entry : stickersByKey.entrySet()) {
            hideStickers(entry.getKey());
        }
        showStickers(key);//显示自己
    }

    //清除水印
    public void clearStickers() {
        // Recycles each bitmap before emptying the list, so the removed stickers must not be drawn
        // again.
        for (int i = 0; i < stickers.size(); i++) {
            WaterMarkSticker sticker = stickers.get(i);
            Bitmap bitmap = sticker.getBitmap();
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        }
        stickers.clear();
    }

    //删除水印
    public void removeSticker(WaterMarkSticker sticker) {
        // The bitmap is recycled even if the sticker is not in the current list; the remove is
        // then a no-op.
        Bitmap bitmap = sticker.getBitmap();
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        stickers.remove(sticker);
    }

    //选中水印
    public void selectSticker(WaterMarkSticker sticker) {
        for (int i = 0; i < stickers.size(); i++) {
            WaterMarkSticker st = stickers.get(i);
            // Matched by reference. When a different sticker is selected, it is remembered as
            // lastSelected; passing one not in the list deselects them all.
            if (st == sticker) {
                st.setSelected(true);
            } else {
                if (st.isSelected()) {
                    lastSelected = st;
                }
                st.setSelected(false);
            }
        }
    }

    //重选
    public void reselectLast() {
        if (lastSelected != null) {
            // Sets the flag only; it does not deselect the others.
            lastSelected.setSelected(true);
        }
    }

    //显示贴纸
    public void showStickers(String key) {
        List<WaterMarkSticker> list = getStickers(key);
        if (list != null && !list.isEmpty()) {
            for (WaterMarkSticker sticker : list) {
                sticker.setHidden(false);
            }
        }
    }

}
