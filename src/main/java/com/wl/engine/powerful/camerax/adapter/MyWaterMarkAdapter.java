/*
 * Lists saved watermarks with a title, a creation time and a cover icon. Row taps and delete-icon
 * taps go to WaterMarkActionListener as adapter positions, and the caller resolves each position
 * to an item itself.
 */
package com.wl.engine.powerful.camerax.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wl.engine.powerful.camerax.dao.LocalWaterMark;
import com.wl.engine.powerful.camerax.utils.UIUtils;
import com.wl.jike.watermark.R;

import java.util.Date;

public class MyWaterMarkAdapter extends BaseQuickAdapter<LocalWaterMark, BaseViewHolder> {
    public interface WaterMarkActionListener{
        void onDelete(int position);
        void onItemClick(int position);
    }

    private WaterMarkActionListener listener;

    public MyWaterMarkAdapter(WaterMarkActionListener listener) {
        super(R.layout.layout_item_watermark,null);
        this.listener = listener;
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(@NonNull BaseViewHolder holder, LocalWaterMark item) {
        TextView mTvTitle = holder.getView(R.id.tv_title);
        TextView mTvDate = holder.getView(R.id.tv_date);
        ImageView mIcoDelete = holder.getView(R.id.ico_delete);
        ImageView cover = holder.getView(R.id.cover);

        mTvTitle.setText(item.getText());
        // getCreateTs is treated as epoch milliseconds because it goes into new Date(long), and
        // the result is formatted with the fixed pattern.
        mTvDate.setText(TimeUtils.date2String(new Date(item.getCreateTs()), "yyyy-MM-dd HH:mm:ss"));
        // UIUtils.getIconResource picks the cover from the detail id, so getDetail() must not be
        // null. The deprecated getDrawable call is the reason the lint warning is suppressed.
        cover.setImageDrawable(mContext.getResources().getDrawable(UIUtils.getIconResource(item.getDetail().getId())));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // The position is read at tap time rather than captured at bind, so it follows
                    // later inserts and removals. It can be RecyclerView.NO_POSITION while a
                    // removal is pending.
                    listener.onItemClick(holder.getAdapterPosition());
                }
            }
        });

        mIcoDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    listener.onDelete(holder.getAdapterPosition());
                }
            }
        });
    }
}
