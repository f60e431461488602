/*
 * Binds nearby address results to two-line rows, with the title on top and the snippet text below.
 */
package com.wl.engine.powerful.camerax.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.AddrItem;
import com.wl.jike.watermark.R;

public class NearAddrItemAdapter extends BaseQuickAdapter<AddrItem, BaseViewHolder> {

    public NearAddrItemAdapter() {
        super(R.layout.layout_item_addr);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AddrItem item) {
        TextView mTvAddrTitle = holder.getView(R.id.tv_title);
        TextView mTvAddrDesc = holder.getView(R.id.tv_addr);

        mTvAddrTitle.setText(item.getTitle());
        // The snippet goes into the view with id tv_addr, while the title uses tv_title.
        mTvAddrDesc.setText(item.getSnippet());
    }
}
