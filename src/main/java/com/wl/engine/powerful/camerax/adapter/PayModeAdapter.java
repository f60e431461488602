/*
 * Shows payment methods in a single-choice list with a divider under every row except the last.
 * The selection lives in selectedPosition and is applied on every bind.
 */
package com.wl.engine.powerful.camerax.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wl.engine.powerful.camerax.bean.local.vipcenter.PayMent;
import com.wl.jike.watermark.R;

public class PayModeAdapter extends BaseQuickAdapter<PayMent, BaseViewHolder> {

    /**
     * This defaults to 0, so the first method is checked before any call to setSelectedPosition.
     */
    private int selectedPosition;

    public PayModeAdapter() {
        super(R.layout.layout_item_pay_mode,null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PayMent item) {
        int position = holder.getAdapterPosition();
        ImageView mIvPayIcon = holder.getView(R.id.iv_pay_icon);
        TextView mTvName = holder.getView(R.id.tv_pay_mode);
        ImageView mCheckBox = holder.getView(R.id.checkbox);
        View mLineView = holder.getView(R.id.line_view);
        // The literal is the receiver of contains, so the payment name must be a substring of it
        // to choose that icon. With no match, the icon view is left unchanged.
        if ("\u652f\u4ed8\u5b9d".contains(item.getPaymentName())){
            mIvPayIcon.setImageResource(R.drawable.icon_ali_pay_round);
        }else if ("\u5fae\u4fe1".contains(item.getPaymentName())){
            mIvPayIcon.setImageResource(R.drawable.icon_wechat_round);
        }
        // With three methods, only position 2 hides its divider. INVISIBLE keeps the line's space,
        // so all rows keep the same height.
        mLineView.setVisibility(holder.getAdapterPosition()==(getData().size()-1) ? View.INVISIBLE : View.VISIBLE);
        mTvName.setText(item.getPaymentName());
        mCheckBox.setSelected(selectedPosition == position);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
