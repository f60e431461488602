/*
 * Shows payment methods as a single-choice list, where the row whose adapter position equals
 * selectedPosition shows a checked box.
 */
package com.wl.engine.powerful.camerax.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.PayMent;
import com.wl.jike.watermark.R;

public class PayGuideModeAdapter extends BaseQuickAdapter<PayMent, BaseViewHolder> {

    /**
     * This starts at 0, so the first row is checked until setSelectedPosition is called.
     */
    private int selectedPosition;

    public PayGuideModeAdapter() {
        super(R.layout.layout_item_pay_guide_mode,null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PayMent item) {
        int position = holder.getAdapterPosition();
        ImageView mIvPayIcon = holder.getView(R.id.iv_pay_icon);
        TextView mTvName = holder.getView(R.id.tv_pay_mode);
        ImageView mCheckBox = holder.getView(R.id.checkbox);
        // The test asks whether the fixed literal contains the payment name, not the other way
        // round. Only a name that is a substring of one literal picks an icon; otherwise no icon
        // is set here.
        if ("\u652f\u4ed8\u5b9d".contains(item.getPaymentName())){
            mIvPayIcon.setImageResource(R.drawable.icon_ali_pay_round);
        }else if ("\u5fae\u4fe1".contains(item.getPaymentName())){
            mIvPayIcon.setImageResource(R.drawable.icon_wechat_round);
        }
        mTvName.setText(item.getPaymentName());
        mCheckBox.setSelected(selectedPosition == position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Every row is rebound so the old checked row clears and the new one becomes checked.
        notifyDataSetChanged();
    }
}
