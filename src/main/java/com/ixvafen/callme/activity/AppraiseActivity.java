/*
 * Rating screen where the user picks one to five stars, sees labels fetched for that rating, and
 * submits. The launching Intent supplies id, username, number and avatar, which fill the header.
 * Each star tap fills that many star images, stores the count in star and calls findLabel.
 * findLabel fetches StarList for the count and replaces the adapter's items. Submitting is refused
 * while star is 0. Otherwise the id, "4", star and the adapter's content go to
 * AppraisePresenter.Appraise. The StateView success and verification callbacks are empty.
 */
package com.ixvafen.callme.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.AppraiseTypeAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.AppraiseTypeBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.AppraisePresenter;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.view.StateView;

import java.util.ArrayList;
import java.util.HashMap;

public class AppraiseActivity extends ToolBarActivity<AppraisePresenter> implements StateView {
    @BindView(R.id.recycler_view)
    RecyclerView recycler_view;
    @BindView(R.id.tv_head)
    TextView tvHead;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.iv_star1)
    ImageView ivStar1;
    @BindView(R.id.iv_star2)
    ImageView ivStar2;
    @BindView(R.id.iv_star3)
    ImageView ivStar3;
    @BindView(R.id.iv_star4)
    ImageView ivStar4;
    @BindView(R.id.iv_star5)
    ImageView ivStar5;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_times)
    TextView tvTimes;
    /**
     * Created at the end of initAllMembersView. Both findLabel and the submit button read it, and
     * both can only run after a tap.
     */
    AppraiseTypeAdapter adapter;
    String id;
    String username;
    String number;
    String avatar;
    /**
     * 0 means no rating has been chosen yet. The star taps set it to a value from 1 to 5.
     */
    Integer star = 0;
    @Override
    protected String provideTitle() {
        return "评价";
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_appraise;
    }

    @Override
    protected String provideButton() {
        return null;
    }
    @Override
    public AppraisePresenter createPresenter() {
        return new AppraisePresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        id = getIntent().getStringExtra("id");
        username = getIntent().getStringExtra("username");
        number = getIntent().getStringExtra("number");
        avatar = getIntent().getStringExtra("avatar");
        TextUtil.setText(tvUsername,username);
        TextUtil.setText(tvTimes,number);
        TextUtil.getImagePath(getContext(),avatar,ivIcon,1);
        // Holds the stars in order, at indices 0 to 4, so a rating of n fills indices 0 to n-1.
        ArrayList<ImageView> arrayList = new ArrayList<>();
        arrayList.add(ivStar1);
        arrayList.add(ivStar2);
        arrayList.add(ivStar3);
        arrayList.add(ivStar4);
        arrayList.add(ivStar5);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A rating of 0 means no star has been tapped. The user gets a toast and nothing
                // is sent.
                if (star.intValue()==0){
                    ToolsUtils.toast(getContext(),"请选择评价星级");
                }else {
                    String content=adapter.getContent();
                    // The text the adapter returns is sent together with the rating. The second
                    // argument is always "4".
                    presenter.Appraise(id,"4",star,content);
                }
            }
        });
        ivStar1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // For one star, only index 0 passes i <= 0, so one image shows chuxing_pingjia1
                // and four show chuxing_pingjia0. The next three listeners use bounds 1, 2 and 3,
                // filling two, three or four stars.
                for (int i = 0; i < 5; i++) {
                    if (i <= 0) {
                        arrayList.get(i).setImageResource(R.mipmap.chuxing_pingjia1);
                    }else {
                        arrayList.get(i).setImageResource(R.mipmap.chuxing_pingjia0);
                    }
                }
                // The count is stored before findLabel runs, because findLabel sends the current
                // value of star.
                star=1;
                findLabel();
            }

        });
        ivStar2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < 5; i++) {
                    if (i <= 1) {
                        arrayList.get(i).setImageResource(R.mipmap.chuxing_pingjia1);
                    }else {
                        arrayList.get(i).setImageResource(R.mipmap.chuxing_pingjia0);
                    }
                }
                star=2;
                findLabel();
            }
        });
        ivStar3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < 5; i++) {
                    if (i <= 2) {
                        arrayList.get(i).setImageResource(R.mipmap.chuxing_pingjia1);
                    }else {
                        arrayList.get(i).setImageResource(R.mipmap.chuxing_pingjia0);
                    }
                }
                star=3;
                findLabel();
            }

        });
        ivStar4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < 5; i++) {
                    if (i <= 3) {
                        arrayList.get(i).setImageResource(R.mipmap.chuxing_pingjia1);
                    }else {
                        arrayList.get(i).setImageResource(R.mipmap.chuxing_pingjia0);
                    }
                }
                star=4;
                findLabel();
            }

        });
        ivStar5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Five stars fill every image, so no bound check is needed.
                for (int i = 0; i < 5; i++) {
                    arrayList.get(i).setImageResource(R.mipmap.chuxing_pingjia1);
                }
                // Same step as for the other stars: store the count, then reload the labels for
                // it.
                star=5;
                findLabel();
            }

        });
        // Labels are shown two per row in a vertical grid.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(gridLayoutManager);
        adapter = new AppraiseTypeAdapter(getContext());
        recycler_view.setAdapter(adapter);
    }
    /**
     * Sends the current star value as "star". On success the adapter's arrayList is cleared and
     * the returned labels are added. Labels loaded for an earlier rating are dropped, so the grid
     * shows only the labels for the latest reply.
     */
    private void findLabel() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("star", star);
        new SubscriberRes<ArrayList<AppraiseTypeBean>>(Net.getService().StarList(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<AppraiseTypeBean> appraiseTypeBeans) {
                adapter.arrayList.clear();
                adapter.addDatas(appraiseTypeBeans,1);
            }

            // Left empty, so nothing extra runs here when the label request completes.
            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * The StateView callbacks do nothing on this screen.
     */
    @Override
    public void success() {

    }

    @Override
    public void verification() {

    }

}
