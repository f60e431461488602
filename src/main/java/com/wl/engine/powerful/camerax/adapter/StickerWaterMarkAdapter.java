/*
 * Shows stickers in a single-choice grid. The row at selectedPosition gets the selected container
 * state, a colored mask over its image and a visible check tag.
 */
package com.wl.engine.powerful.camerax.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.Sticker;
import com.wl.jike.watermark.R;

public class StickerWaterMarkAdapter extends BaseQuickAdapter<Sticker, BaseViewHolder> {
    /**
     * -1 leaves every sticker unselected until setSelectedPosition runs.
     */
    private int selectedPosition = -1;
    public StickerWaterMarkAdapter() {
        super(R.layout.layout_item_sticker,null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Sticker item) {
        RelativeLayout mRlSticker = holder.getView(R.id.rl_sticker);
        ImageView mImgStickerWatermark = holder.getView(R.id.cover);
        mImgStickerWatermark.setImageResource(item.getIconRes());
        ImageView mIcoTagChecked = holder.getView(R.id.tag_checked);
        mRlSticker.setSelected(holder.getAdapterPosition() == selectedPosition);
        // On every bind the mask is reset to transparent for unselected rows and the tag is set to
        // GONE, so recycled cells do not show a stale selection.
        int maskColor = holder.getAdapterPosition()==selectedPosition ? Color.parseColor("#CC3778EE") : Color.TRANSPARENT;
        mImgStickerWatermark.setColorFilter(maskColor);
        mIcoTagChecked.setVisibility(holder.getAdapterPosition()==selectedPosition ? View.VISIBLE : View.GONE);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind clears the old selection and draws the new one.
        notifyDataSetChanged();
    }
}
