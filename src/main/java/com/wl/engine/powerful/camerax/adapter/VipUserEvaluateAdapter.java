/*
 * Shows user review texts, one plain string per row, placed directly into the row's text view with
 * no formatting or click handling.
 */
package com.wl.engine.powerful.camerax.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wl.jike.watermark.R;

public class VipUserEvaluateAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public VipUserEvaluateAdapter() {
        super(R.layout.layout_item_vip_evaluate,null);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        TextView mEvaluate = holder.getView(R.id.tv_user_evaluate);
        // A null string shows as an empty row, because TextView treats null text as empty.
        mEvaluate.setText(item);
    }
}
