/*
 * Shows one image whose URL is passed in through newInstance. The fragment has no presenter and no
 * title, and it loads the image into iv_banner once its views are set up.
 */
package com.ixvafen.callme.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BaseFragment;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.utils.TextUtil;

public class BannersFragment extends BaseFragment {


    @BindView(R.id.iv_banner)
    ImageView iv_banner;

    public static BannersFragment newInstance(String imageUrl) {
        BannersFragment fragment = new BannersFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("imageUrl", imageUrl);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected String provideTitle() {
        return null;
    }

    @Override
    protected void initAllMembersView(View view) {
        // getArguments() is non-null only for instances made by newInstance. The URL was stored
        // with putSerializable, and since it is a String, getString returns it here.
        TextUtil.getImagePath(getContext(), getArguments().getString("imageUrl"), iv_banner, 2);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_banners;
    }
}
