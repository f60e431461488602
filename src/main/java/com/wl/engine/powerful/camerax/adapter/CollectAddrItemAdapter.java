/*
 * Shows saved addresses as rows with a delete icon, and reports a tapped delete to the caller
 * through CollectAddrDeleteListener, passing only the address text.
 */
package com.wl.engine.powerful.camerax.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wl.engine.powerful.camerax.dao.CollectAddr;
import com.wl.jike.watermark.R;

public class CollectAddrItemAdapter extends BaseQuickAdapter<CollectAddr, BaseViewHolder> {

    private CollectAddrDeleteListener listener;
    public interface CollectAddrDeleteListener{
        void onDelete(String addr);
    }

    public CollectAddrItemAdapter(CollectAddrDeleteListener listener) {
        super(R.layout.layout_item_addr_2);
        // With a null listener the field stays null, and delete taps then do nothing.
        if (listener!=null){
            this.listener = listener;
        }
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CollectAddr item) {
        TextView mTvAddrTitle = holder.getView(R.id.tv_addr);
        ImageView mIcoDelete = holder.getView(R.id.ico_delete);
        mTvAddrTitle.setText(item.getAddr());
        // The handler is set again on each bind, so a recycled row reports its current item.
        // Entries with equal addresses report identical strings.
        mIcoDelete.setOnClickListener(v->{
            if (listener!=null){
                listener.onDelete(item.getAddr());
            }
        });
    }
}
