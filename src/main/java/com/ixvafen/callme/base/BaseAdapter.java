/*
 * Adapter base that places an optional header row before the mData rows and an optional footer row
 * after them, and loads paged results through addDatas. getItemViewType and getItemCount both read
 * headerView and showFooter, so the count and the type of the last position always agree.
 * Subclasses supply the item layout and a holder factory and bind only TYPE_ITEM rows.
 */
package com.ixvafen.callme.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter base of the lists. Rows have view type 0 (the optional header view given to
 * the constructor), 1 (an item of mData, laid out from provideItemLayoutId) and 2 (the "load more"
 * footer, shown until setShowFooter(false)). With a header, adapter position 1 shows mData[0].
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder, M> extends RecyclerView.Adapter<VH> {
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    public Context context;
    protected LayoutInflater mInflater;
    /**
     * Subclasses index this list directly; a change made outside addDatas needs its own notify
     * call to show.
     */
    public ArrayList<M> mData = new ArrayList<>();
    public OnItemClickListener mOnItemClickListener;
    private View headerView;
    private boolean showFooter = true;

    public BaseAdapter(Context context) {
        this(context, null);
    }

    public BaseAdapter(Context context, View headerView) {
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        this.headerView = headerView;
    }

    /**
     * The holder of any row; header and footer rows are wrapped too.
     */
    public abstract VH createVH(View view);

    public abstract int provideItemLayoutId();

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        // Everything is rebound because switching the footer changes the item count by one.
        notifyDataSetChanged();
    }

    public boolean isShowFooter() {
        return showFooter;
    }

    /**
     * Page 1 replaces the rows, later pages are appended.
     */
    public void addDatas(List<M> list, int page) {
        // Page 0 or below also replaces; e.g. page 1 with 20 rows then page 2 with 20 rows leaves
        // 40 rows.
        if (page <= 1) {
            mData.clear();
        }
        // A null list on page 1 still clears and refreshes, leaving the list empty.
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (headerView != null && position == 0) {
            return TYPE_HEADER;
        }
        // Checked after the header, so with 3 items, a header and a footer the count is 5:
        // position 0 is the header, 1 to 3 are items and 4 is the footer.
        if (showFooter && position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return mData.size() + (headerView != null ? 1 : 0) + (showFooter ? 1 : 0);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The single headerView instance is handed to every header holder, and a View can have
            // only one parent, so it is first detached from any earlier parent.
            if (headerView.getParent() instanceof ViewGroup) {
                ((ViewGroup) headerView.getParent()).removeView(headerView);
            }
            return createVH(headerView);
        }
        if (viewType == TYPE_FOOTER) {
            TextView footer = new TextView(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            footer.setGravity(Gravity.CENTER);
            // These 24s are raw pixels, not dp.
            footer.setPadding(0, 24, 0, 24);
            footer.setText("加载更多...");
            return createVH(footer);
        }
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return createVH(LayoutInflater.from(parent.getContext()).inflate(provideItemLayoutId(), parent, false));
    }
}
