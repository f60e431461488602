/*
 * Lists recharge packages and enlarges the selected row with larger name and price text, a bigger
 * top margin, darker colors and the selected background state. The price line shows the item's
 * display string from getCostShow.
 */
package com.wl.engine.powerful.camerax.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.Recharge;
import com.wl.engine.powerful.camerax.utils.DensityUtils;
import com.wl.jike.watermark.R;

public class RechargeAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {
    /**
     * -1 means nothing is selected at first, so every row uses the smaller unselected styling.
     */
    private int selectedPosition = -1;
    public RechargeAdapter() {
        super(R.layout.layout_item_recharge_package);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Recharge item) {
        int position = holder.getAdapterPosition();
        View mAllRechargePackage = holder.getView(R.id.ll_recharge_package);

        mAllRechargePackage.setSelected(holder.getAdapterPosition()==selectedPosition);

        TextView mTvName = holder.getView(R.id.tv_package_name);
        mTvName.setText(item.getName());
        mTvName.setTextColor(Color.parseColor(position == selectedPosition ? "#6A351D" : "#8D8B8C"));
        // The sizes are in sp, which is the unit TextView.setTextSize(float) uses.
        mTvName.setTextSize(position == selectedPosition ? 18f : 16f);

        // The cast requires the name view's parent to be a LinearLayout, and any other parent type
        // throws ClassCastException. The margin of 35 or 25 goes through DensityUtils.dpToPx, and
        // setLayoutParams applies it.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTvName.getLayoutParams();
        params.topMargin =DensityUtils.dpToPx(mContext, (position == selectedPosition ? 35f : 25f));
        mTvName.setLayoutParams(params);


        TextView mTvPerDayPrice = (TextView) holder.getView(R.id.tv_price_per_day);
        float per_day_price = Float.parseFloat(item.getCost()) / item.getDays();
        String price_day_str = item.getSymbol()+ String.format("%.2f", per_day_price);
        String str = mContext.getString(R.string.tip_per_day_price, price_day_str);
        String price2 = item.getSymbol()+item.getCost();

        mTvPerDayPrice.setTextColor(Color.parseColor("#7E2F20"));
        // Selected price text is 28 sp and other rows use 20 sp; the color is the same either way.
        mTvPerDayPrice.setTextSize(position == selectedPosition ? 28f : 20f);

        mTvPerDayPrice.setText(item.getCostShow());


        TextView mTvTag = holder.getView(R.id.tv_tag);
        mTvTag.setText(item.getImageSrc());

        if (!TextUtils.isEmpty(item.getImageSrc())&&position == selectedPosition){
            mTvTag.setVisibility(View.GONE);
        }else {
            mTvTag.setVisibility(View.GONE);
        }
        TextView mTvDesc = holder.getView(R.id.tv_desc);
        mTvDesc.setText(item.getRemark());
        mTvDesc.setTextColor(Color.parseColor(position == selectedPosition ? "#FF615539" : "#FFB9B5AC"));

    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every row is rebound because both the old and the new selected rows change size and
        // color.
        notifyDataSetChanged();
    }
}
