/*
 * Renders menu rows from MineItem objects, each row with one icon and one label.
 */
package com.wl.engine.powerful.camerax.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.MineItem;
import com.wl.jike.watermark.R;

public class MineAdapter extends BaseQuickAdapter<MineItem, BaseViewHolder> {

    public MineAdapter() {
        super(R.layout.layout_item_mine);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MineItem item) {
        // getIconImg must return a drawable resource id, because it goes straight to
        // setImageResource.
        holder.setImageResource(R.id.iv_icon,item.getIconImg());
        holder.setText(R.id.tv_desc,item.getDesc());
    }
    
}
