/*
 * An adapter for editable GuiGeBean rows, each with a name field, a price field and a delete icon.
 * Typing writes straight into the bean in mData and posts that bean on the default EventBus with
 * type 1, and the delete icon posts it with type 2. The adapter removes nothing itself, so
 * subscribers act on these posts. Each holder keeps its current TextWatchers so that a rebind can
 * detach them before it refills the fields.
 */
package com.ixvafen.callme.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.GuiGeBean;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.widget.CashierInputFilter;

import org.greenrobot.eventbus.EventBus;

public class AdvGuiAdapter extends BaseAdapter<AdvGuiAdapter.AdvGuiHolder, GuiGeBean> {

    public AdvGuiAdapter(Context context) {
        super(context);
        setShowFooter(false);
    }

    @Override
    public AdvGuiHolder createVH(View view) {
        return new AdvGuiHolder(view);
    }

    @Override
    public void onBindViewHolder(AdvGuiHolder holder, int position) {
        // Only view type 1 holders are filled, and a null bean skips the bind.
        if (holder.getItemViewType() == 1) {
            final GuiGeBean nb = mData.get(position);
            if (nb == null) return;
            // The old watchers must come off before the setText calls below. Otherwise filling a
            // reused row would fire the previous row's watchers, write this row's text into that
            // other bean and post it.
            holder.et_gui.removeTextChangedListener(holder.guiWatcher);
            holder.et_money.removeTextChangedListener(holder.moneyWatcher);
            TextUtil.setText(holder.et_gui, nb.specs_name);
            TextUtil.setText(holder.et_money, nb.sell_price);
            // The new watchers are attached only after the fields are filled, so binding by itself
            // posts nothing.
            holder.guiWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // This runs on every edit, so typing "ab" updates specs_name and posts the
                    // bean twice.
                    nb.specs_name = editable.toString();
                    nb.type = 1;
                    EventBus.getDefault().post(nb);
                }
            };
            holder.et_gui.addTextChangedListener(holder.guiWatcher);
            // setFilters replaces any earlier filters on the price field, so each bind leaves
            // exactly one CashierInputFilter.
            InputFilter[] filters = {new CashierInputFilter()};
            holder.et_money.setFilters(filters);
            holder.moneyWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    nb.sell_price = editable.toString();
                    nb.type = 1;
                    EventBus.getDefault().post(nb);

                }
            };
            holder.et_money.addTextChangedListener(holder.moneyWatcher);
            holder.iv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the type changes to 2 before the post; the bean stays in mData until a
                    // subscriber removes it.
                    nb.type = 2;
                    EventBus.getDefault().post(nb);
                }
            });
        }
    }

    @Override
    public int provideItemLayoutId() {
        return R.layout.ui_item_adv_gui;
    }

    public class AdvGuiHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.et_gui)
        EditText et_gui;
        @Nullable
        @BindView(R.id.et_money)
        EditText et_money;
        @Nullable
        @BindView(R.id.iv_del)
        ImageView iv_del;
        /**
         * The watchers now attached to et_gui and et_money. They are stored so the next
         * onBindViewHolder can remove them, and they stay null until the first bind.
         */
        TextWatcher guiWatcher;
        TextWatcher moneyWatcher;

        public AdvGuiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The row click is forwarded only with a listener set and a position below
            // mData.size() + 1. With three beans, positions 0 to 3 pass.
            if (mOnItemClickListener != null && getAdapterPosition() < mData.size() + 1) {
                mOnItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
