// BaseRecyclerViewAdapterHelper 2.x's BaseQuickAdapter (stand-in; JitPack only): RecyclerView adapter over a list.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Has only the data list, an empty view and item clicks; BRVAH 2.x also counts header, footer and
 * load-more rows in item count and positions.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY_VIEW = 0x555;
    private final int layoutResId;
    private List<T> mData;
    private FrameLayout emptyLayout;
    private OnItemClickListener onItemClickListener;
    protected Context mContext;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(int layoutResId) {
        this(layoutResId, null);
    }

    protected abstract void convert(@NonNull K helper, T item);

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void setNewData(List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    public void addData(T data) {
        mData.add(data);
        inserted(mData.size() - 1);
    }

    public void addData(int position, T data) {
        mData.add(position, data);
        inserted(position);
    }

    /** The first item replaces the empty view: a change of the row's kind, not an insertion. */
    private void inserted(int position) {
        if (emptyLayout != null && mData.size() == 1) notifyDataSetChanged();
        else notifyItemInserted(position);
    }

    /** The view is shown, inside a full-size FrameLayout, while the data list is empty. */
    public void setEmptyView(View emptyView) {
        if (emptyLayout == null) {
            emptyLayout = new FrameLayout(emptyView.getContext());
            emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
        }
        emptyLayout.removeAllViews();
        emptyLayout.addView(emptyView);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return mData.isEmpty() && emptyLayout != null ? 1 : mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mData.isEmpty() && emptyLayout != null ? EMPTY_VIEW : 0;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == EMPTY_VIEW) {
            if (emptyLayout.getParent() instanceof ViewGroup) ((ViewGroup) emptyLayout.getParent()).removeView(emptyLayout);
            return (K) new BaseViewHolder(emptyLayout);
        }
        // Always a plain BaseViewHolder cast to K, while BRVAH 2.x creates an instance of K's own
        // class by reflection.
        K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutResId, parent, false));
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, position);
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        if (holder.getItemViewType() != EMPTY_VIEW) convert(holder, mData.get(position));
    }
}
