/*
 * Lists recharge packages with at most one selected. The selected row gets selected background and
 * icon states and a different name color, and each price is built as the symbol plus the cost.
 */
package com.wl.engine.powerful.camerax.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.Recharge;
import com.wl.engine.powerful.camerax.utils.SpanUtils;
import com.wl.jike.watermark.R;

public class PayGuideRechargeAdapter extends BaseQuickAdapter<Recharge, BaseViewHolder> {
    /**
     * -1 means no package is selected, so every row draws as unselected until setSelectedPosition
     * runs.
     */
    private int selectedPosition = -1;
    public PayGuideRechargeAdapter() {
        super(R.layout.layout_item_pay_guide_recharge_package);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Recharge item) {
        int position = holder.getAdapterPosition();
        View mIconRecharge = holder.getView(R.id.icon_recharge);
        View mAllRecharge = holder.getView(R.id.ll_recharge_package);
        TextView mTvPackageName = holder.getView(R.id.tv_package_name);
        TextView mTvPackagePrice = holder.getView(R.id.tv_current_price);

        mAllRecharge.setSelected(position == selectedPosition);
        mIconRecharge.setSelected(position == selectedPosition);

        mTvPackageName.setText(item.getName());
        mTvPackageName.setTextColor(Color.parseColor(position == selectedPosition ? "#ff7b4f17" : "#ff03061d"));
        String symbol = item.getSymbol();

        // For symbol "¥" and cost "30" the text is "¥30". That text, the symbol and the 0.8 factor
        // all go to SpanUtils.setRelativeSize.
        CharSequence spanPackagePrice = SpanUtils.setRelativeSize(0.8f,symbol+item.getCost(),symbol);
        mTvPackagePrice.setText(spanPackagePrice);
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full rebind is needed because both the previous row and the new row change.
        notifyDataSetChanged();
    }
}
