package com.ixvafen.callme.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.xuexiang.xui.adapter.recyclerview.RecyclerViewHolder;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.AppraiseTypeBean;
import com.ixvafen.callme.utils.TextUtil;

import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * Adapter of selectable appraisal tags. The selection is held as a set of item positions and
 * shown as each TextView's selected state.
 */
public class AppraiseTypeAdapter extends BaseAdapter<AppraiseTypeAdapter.AppraiseTypeViewHolder, AppraiseTypeBean> {
    /**
     * Every bound tag view is kept here once.
     */
    public ArrayList<TextView> arrayList = new ArrayList<>();

    private final TreeSet<Integer> selectedPositions = new TreeSet<>();

    public AppraiseTypeAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    /**
     * A new first page (another star's tags) drops the old selection.
     */
    @Override
    public void addDatas(List<AppraiseTypeBean> list, int page) {
        if (page <= 1) {
            selectedPositions.clear();
        }
        super.addDatas(list, page);
    }

    /**
     * Joins the text of the selected tags with commas. For example, tags "A" and "B" selected
     * give "A,B". No selection gives "".
     */
    public String getContent() {
        String flag = "";
        for (int pos : selectedPositions) {
            if (pos < mData.size()) {
                flag += mData.get(pos).content + ",";
            }
        }
        if (flag.length() != 0) {
            flag = flag.substring(0, flag.length() - 1);
        }
        return flag;
    }

    @Override
    public AppraiseTypeAdapter.AppraiseTypeViewHolder createVH(View view) {
        return new AppraiseTypeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AppraiseTypeViewHolder holder, final int position) {
        // Rows of any view type other than 1 get no listener and are not recorded in arrayList.
        if (holder.getItemViewType() == 1) {
            holder.tv_appraise_type.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap flips the selected state of this position; mData is not changed.
                    if (!selectedPositions.remove(position)) {
                        selectedPositions.add(position);
                    }
                    holder.tv_appraise_type.setSelected(selectedPositions.contains(position));
                }
            });
            holder.tv_appraise_type.setSelected(selectedPositions.contains(position));
            TextUtil.setText(holder.tv_appraise_type, mData.get(position).content);
            // Added on the first bind of each type 1 row view.
            if (!arrayList.contains(holder.tv_appraise_type)) {
                arrayList.add(holder.tv_appraise_type);
            }
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_appraise_type;
    }

    public class AppraiseTypeViewHolder extends RecyclerViewHolder implements View.OnClickListener {

        @Nullable
        @BindView(R.id.tv_appraise_type)
        TextView tv_appraise_type;

        public AppraiseTypeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * Row-level taps do nothing; selection is handled by the tag's own listener.
         */
        @Override
        public void onClick(View v) {

        }
    }
}
