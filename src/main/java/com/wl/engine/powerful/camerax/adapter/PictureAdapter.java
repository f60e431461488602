/*
 * Shows media thumbnails with a checkbox, a tint over selected items and a duration label for
 * items with a positive duration. Taps go through toggleSelect, which enforces maxSelectCount,
 * keeps selectedCount up to date (plus selectedPosition in single-choice mode), flips the item's
 * flag and notifies the listener. selectedCount changes only in toggleSelect and is never
 * recounted from the items' flags, so items that arrive already marked are not counted.
 */
package com.wl.engine.powerful.camerax.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.PictureFileItem;
import com.wl.jike.watermark.R;

import java.util.Locale;

public class PictureAdapter extends BaseQuickAdapter<PictureFileItem, BaseViewHolder> {

    public interface PictureSelectListener{
        void onSelectionChanged(PictureFileItem item);
        void onLimitReached(int maxSelectedCount);
    }
    private PictureSelectListener listener;
    private int maxSelectCount;
    private int selectedPosition = -1;
    private int selectedCount;

    public int getSelectedCount() {
        return selectedCount;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public PictureAdapter(int maxSelectCount, PictureSelectListener listener) {
        super(R.layout.layout_item_picture,null);
        this.maxSelectCount = maxSelectCount;
        this.listener = listener;
    }

    /**
     * Example: 3725000 ms gives 3725 s, which is 1 hour, 2 minutes and 5 seconds, so the result is
     * "01:02:05". 65000 ms has no hours and gives "01:05". Sub-second remainders are dropped.
     */
    public static String formatDuration(long durationMs) {
        long totalSeconds = durationMs / 1000;
        long secs = totalSeconds % 60;
        long mins = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;

        if (hours > 0) {
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, mins, secs);
        } else {
            return String.format(Locale.getDefault(), "%02d:%02d", mins, secs);
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PictureFileItem item) {
        ImageView mCheckBox = holder.getView(R.id.checkbox);
        ImageView mImgPicture = holder.getView(R.id.picture);
        TextView mTpPictureInfo = holder.getView(R.id.tv_info);

        Glide.with(mContext).load(item.getAbsolutePath()).format(DecodeFormat.PREFER_RGB_565).into(mImgPicture);
        mCheckBox.setSelected(item.isSelect());

        // 根据选中状态设置遮罩颜色
        int maskColor = item.isSelect() ? Color.parseColor("#3B3778EE") : Color.TRANSPARENT;
        // The filter is set on every bind, with transparent for unselected items, so a recycled
        // view does not keep the previous tint.
        mImgPicture.setColorFilter(maskColor);

        mTpPictureInfo.setText(formatDuration(item.getDurationMs()));
        // The text is set for every item but shown only when the duration is positive; a zero
        // duration would otherwise read "00:00".
        mTpPictureInfo.setVisibility(item.getDurationMs()<=0?View.GONE:View.VISIBLE);
    }


    /**
     * 带选择功能的勾选点击事件。
     * - 选中总数最多为 maxSelectCount 个。
     * - maxSelectCount 为 1 时，再次选择会替换已选中的一项。
     *
     * @param position 被点击的 Item 的位置。
     */
    @SuppressLint("NotifyDataSetChanged")
    public void toggleSelect(int position) {
        PictureFileItem item = getItem(position);
        if (item == null) return;

        boolean isSelecting = !item.isSelect();

        // --- 选择数量校验 ---
        if (isSelecting && selectedCount >= maxSelectCount) {
            // With a limit of 1, tapping a new item swaps the selection. For example, with item 0
            // selected, tapping 3 clears 0, selects 3 and sets selectedPosition to 3, and
            // selectedCount stays 1. If selectedPosition is -1, the tap does nothing and no
            // callback fires.
            if (maxSelectCount == 1){
                // 如果已经有一条选中了，则取消它
                if (selectedPosition >= 0){
                    PictureFileItem oldMedia = getItem(selectedPosition);
                    if (oldMedia != null){
                        oldMedia.setSelect(false);
                    }
                    // 选择自己
                    item.setSelect(true);
                    selectedPosition = position;
                    // Two rows change, the old one and the new one, so the whole list is rebound.
                    notifyDataSetChanged();
                    if (listener != null) listener.onSelectionChanged(item);
                }
            }else {
                // 已选择完成,无法再选择
                if (listener != null) listener.onLimitReached(maxSelectCount);
            }
            // 阻止超额选择
            return;
        }

        if (isSelecting) {
            selectedCount++;
        } else {
            selectedCount--;
            if (selectedCount < 0) selectedCount = 0; // 保护
        }

        // selectedPosition is kept only in single-choice mode with one item chosen; deselecting,
        // or any multi-select case, resets it to -1.
        if (maxSelectCount == 1 && selectedCount == 1) {
            selectedPosition = position; // 记录选中位置
        } else {
            selectedPosition = -1; // 其他情况不记录单个位置
        }
        // 更新数据模型并通知 UI
        item.setSelect(isSelecting);
        if (listener != null) listener.onSelectionChanged(item);
        notifyItemChanged(position);

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
}
