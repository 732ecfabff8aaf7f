/*
 * Shows a swipe-refresh list screen titled "消息中心" and fills its adapter with fifty entries built
 * in code. The SwipeRefreshFragment base calls the provide hooks for the layout manager, adapter,
 * presenter, layout and title. initAllMembersView runs the base setup first, builds the entries,
 * and then either shows the two placeholder views or hands the entries to the adapter.
 */
package com.ixvafen.callme.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.UpframeggAdapter;
import com.ixvafen.callme.base.SwipeRefreshFragment;
import com.ixvafen.callme.beans.UpframeggBean;
import com.ixvafen.callme.presenter.UpframeggPresenter;

import java.util.ArrayList;

public class UpframeggFragment extends SwipeRefreshFragment<UpframeggPresenter, UpframeggAdapter, UpframeggBean> {
    @BindView(R.id.gg_zhanwutu)
    ImageView gg_zhanwutu;
    @BindView(R.id.gg_zhanwuzi)
    TextView gg_zhanwuzi;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        // For i from 0 to 49 the name is "第(i+1)条", and the amount is "￥ 25" with i+1 appended as
        // text, so i=0 gives "￥ 251" and i=9 gives "￥ 2510".
        ArrayList<UpframeggBean> list = new ArrayList<>();
        for (int i = 0; i < 50; i++) {
            UpframeggBean upframeggBean = new UpframeggBean();
            upframeggBean.setName("第" + (i + 1) + "条");
            upframeggBean.setJine("￥ 25"+(i + 1));
            list.add(upframeggBean);
        }
        // The placeholder image and text are made visible only when there are no entries;
        // otherwise the list goes to the inherited adapter.
        if (list.size()==0){
            gg_zhanwutu.setVisibility(View.VISIBLE);
            gg_zhanwuzi.setVisibility(View.VISIBLE);
        }else {
            ((UpframeggAdapter) adapter).addDatas(list, 1);

        }

    }

    @Override
    protected UpframeggAdapter provideAdapter() {
        return new UpframeggAdapter(getContext());
    }

    @Override
    public UpframeggPresenter createPresenter() {
        return new UpframeggPresenter();
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_gglist;
    }

    @Override
    protected String provideTitle() {
        return "消息中心";
    }
}
