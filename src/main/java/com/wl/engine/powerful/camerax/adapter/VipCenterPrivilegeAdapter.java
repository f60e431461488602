/*
 * Fills a grid of membership privileges, each cell with an icon resource, a title and a
 * description taken from its VipPrivilegeItem. No click handling is set here.
 */
package com.wl.engine.powerful.camerax.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.VipPrivilegeItem;
import com.wl.jike.watermark.R;

public class VipCenterPrivilegeAdapter extends BaseQuickAdapter<VipPrivilegeItem, BaseViewHolder> {

    public VipCenterPrivilegeAdapter() {
        super(R.layout.layout_item_vip_privilege_grid,null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, VipPrivilegeItem item) {
        ImageView mImgIcon = holder.getView(R.id.icon);
        TextView mTvText = holder.getView(R.id.tv_text);
        TextView mTvDesc = holder.getView(R.id.tv_desc);

        // getIcon must return a drawable resource id, because it is passed to setImageResource.
        mImgIcon.setImageResource(item.getIcon());
        mTvText.setText(item.getText());
        mTvDesc.setText(item.getDesc());
    }
}
