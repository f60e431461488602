/*
 * Binds saved logo entries to image cells, loading each entry's file path with Glide into the logo
 * view of its row.
 */
package com.wl.engine.powerful.camerax.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wl.engine.powerful.camerax.dao.HistoryLogo;
import com.wl.jike.watermark.R;

public class BrandLogoAdapter extends BaseQuickAdapter<HistoryLogo, BaseViewHolder> {

    public BrandLogoAdapter() {
        super(R.layout.layout_item_logo,null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HistoryLogo item) {
        ImageView logo = holder.getView(R.id.logo);
        // Text-based logos use FIT_CENTER so the whole image stays visible, and other logos use
        // CENTER_CROP to fill the cell and trim the overflow.
        logo.setScaleType(item.isTextImg() ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER_CROP);
        // PREFER_RGB_565 asks Glide for a 2-byte-per-pixel bitmap instead of 4 bytes, which halves
        // thumbnail memory.
        Glide.with(mContext).load(item.getPath()).format(DecodeFormat.PREFER_RGB_565).into(logo);
    }
}
