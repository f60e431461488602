/*
 * Lists address history entries with a delete icon on each row; tapping the icon hands that
 * entry's address string to HistoryAddrDeleteListener.
 */
package com.wl.engine.powerful.camerax.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wl.engine.powerful.camerax.dao.HistoryAddr;
import com.wl.jike.watermark.R;

public class HistoryAddrItemAdapter extends BaseQuickAdapter<HistoryAddr, BaseViewHolder> {

    public interface HistoryAddrDeleteListener{
        void onDelete(String data);
    }

    private HistoryAddrDeleteListener listener;
    public HistoryAddrItemAdapter(HistoryAddrDeleteListener listener) {
        super(R.layout.layout_item_addr_2);
        // Passing null keeps the listener field null, so the null check below drops delete taps.
        if (listener!=null){
            this.listener=listener;
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HistoryAddr item) {
        TextView mTvAddrTitle = holder.getView(R.id.tv_addr);
        ImageView mIcoDelete = holder.getView(R.id.ico_delete);
        mTvAddrTitle.setText(item.getAddr());
        // The handler is set again on every bind, so a recycled row reports the item it now shows.
        // The caller gets only text, so it cannot tell duplicate addresses apart.
        mIcoDelete.setOnClickListener(v->{
            if (listener!=null){
                listener.onDelete(item.getAddr());
            }
        });
    }
}
