/*
 * Generic single-layout RecyclerView adapter. Every row is inflated from layoutId, filled by the
 * subclass through bindItem, and whole-row clicks go to an optional listener. mList is held by
 * reference, so changes made by the caller appear after a notify call.
 */
package com.prilania.commonlibrary.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseRecylerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mList;
    private final int layoutId;
    private OnItemClickLitener onItemClickLitener;

    public BaseRecylerAdapter(Context context, List<T> list, int layoutId) {
        this.mContext = context;
        this.mList = list;
        this.layoutId = layoutId;
    }

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.onItemClickLitener = onItemClickLitener;
    }

    protected abstract void bindItem(View itemView, T item, int position);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewHolder is abstract, so an empty anonymous subclass wraps the inflated row.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The listener field is read at click time, so a listener set after binding still receives
        // clicks. getAdapterPosition gives the row's current position rather than the one it had
        // at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickLitener != null) {
                    onItemClickLitener.onItemClick(view, holder.getAdapterPosition());
                }
            }
        });
        // bindItem receives the position as it was at bind time.
        bindItem(holder.itemView, mList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position);
    }
}
