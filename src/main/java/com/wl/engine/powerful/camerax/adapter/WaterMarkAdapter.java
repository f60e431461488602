/*
 * Binds WaterMarkDetail items into list rows and routes three kinds of taps to an ActionListener.
 * convert fills in the cover, title, uploader and date, then wires the more icon, the row and the
 * edit button. Each click reads the item back through getItem, using the position captured at bind
 * time. A row click first rewrites the item's display flags according to its edit type, then hands
 * it on. A single editPosition decides which row, if its item is editable, shows the edit button
 * and masking overlay, and setEditPosition rebinds every row so the previously chosen row hides
 * them again.
 */
package com.wl.engine.powerful.camerax.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.widgets.CommonButton;
import com.wl.jike.watermark.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Date;

public class WaterMarkAdapter extends BaseQuickAdapter<WaterMarkDetail, BaseViewHolder> {

    private ActionListener listener;
    /**
     * -1 matches no adapter position, so no row shows the edit button until setEditPosition picks
     * one.
     */
    private int editPosition = -1;

    public WaterMarkAdapter(ActionListener listener) {
        // Starts with a null data list; items are supplied later through the base adapter.
        super(R.layout.layout_item_watermark_detail, null);
        this.listener = listener;
    }

    /**
     * Changes the given item in place, so the flags stay on the list's own object after the click.
     * Types not listed in the switch keep their flags. getEditWaterMarkType must not return null,
     * because switching on a null enum throws.
     */
    private void applyWatermarkFlags(WaterMarkDetail waterMark) {
        if (waterMark != null) {
            switch (waterMark.getEditWaterMarkType()) {
                case MATERIAL_COUNTER:
                    waterMark.setShowRemarks(false);
                    waterMark.setShowMaterialName(true);
                    break;
                case CONSTRUCTION_PROBLEM:
                    waterMark.setShowWeather(true);
                    waterMark.setShowRemarks(false);
                    waterMark.setShowConstructionDepa(true);
                    waterMark.setShowConstructionProblem(false);
                    break;
                case LALG:
                    waterMark.setShowOnTakePic(true);
                    waterMark.setShowRemarks(false);
                    waterMark.setShowAddress(true);
                    waterMark.setShowTime(true);
                    waterMark.setShowLalo(true);
                    waterMark.setShowWeather(false);
                    waterMark.setShowPhone(false);
                    waterMark.setShowAltitude(false);
                    break;
                case MAP:
                    waterMark.setShowWeather(true);
                    waterMark.setShowRemarks(true);
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(@NonNull BaseViewHolder helper, WaterMarkDetail item) {
        ImageView cover = helper.getView(R.id.cover);
        TextView title = helper.getView(R.id.tv_title);
        CircleImageView avatar = helper.getView(R.id.avatar);
        TextView uploader = helper.getView(R.id.uploader);
        TextView tvDate = helper.getView(R.id.tv_date);
        ImageView moreIcon = helper.getView(R.id.icon_more);
        CommonButton edit = helper.getView(R.id.btn_edit);
        ImageView measking = helper.getView(R.id.masking_iv);

        // Read once per bind and captured by the click listeners below, which look the item up
        // again by this position instead of using item.
        final int position = helper.getAdapterPosition();

        moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onMoreClick(v, getItem(position), position);
                }
            }
        });
        cover.setImageDrawable(mContext.getResources().getDrawable(item.getIconRes()));
        Glide.with(mContext).load(R.drawable.user_avatar).into(avatar);
        // Falls back to the raw title when the display title is null or empty.
        title.setText(TextUtils.isEmpty(item.getDisplayTitleName()) ? item.getTitle() : item.getDisplayTitleName());
        uploader.setText(item.getUploader());
        tvDate.setText(TimeUtils.date2String(new Date(item.getTs()), "yyyy.MM.dd"));
        tvDate.setText(item.getUploadDate());

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    WaterMarkDetail waterMark = getItem(position);
                    // The flags are applied just before the callback, so the listener receives the
                    // item already adjusted for its type.
                    applyWatermarkFlags(waterMark);
                    listener.onItemClick(waterMark, position);
                }
            }
        });
        // Both conditions are needed: a non-editable item at editPosition still takes the hidden
        // branch.
        if (item.isEditable() && position == editPosition) {
            edit.setVisibility(View.VISIBLE);
            edit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onEditClick(getItem(position), position);
                    }
                }
            });
            measking.setVisibility(View.VISIBLE);
        } else {
            // A zero colour is a fully transparent tint, so the cover is drawn unfiltered. Rows
            // are recycled, so each branch resets what the other branch set.
            cover.setColorFilter(0);
            edit.setVisibility(View.GONE);
            measking.setVisibility(View.GONE);
        }
    }

    /**
     * Passing -1 hides the edit button on every row; notifyDataSetChanged rebinds all rows so the
     * previously chosen one is cleared.
     */
    public void setEditPosition(int position) {
        editPosition = position;
        notifyDataSetChanged();
    }

    public interface ActionListener {
        void onMoreClick(View view, WaterMarkDetail item, int position);
        void onItemClick(WaterMarkDetail item, int position);
        void onEditClick(WaterMarkDetail item, int position);
    }
}
