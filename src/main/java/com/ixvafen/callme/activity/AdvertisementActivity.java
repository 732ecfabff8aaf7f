/*
 * Advertisement screen built on SwipeRefreshActivity. Its overrides give the base class a vertical
 * LinearLayoutManager, an AdvertisementAdapter, a title, the layout resource and a presenter.
 * initAllMembersView then fills the list. The bound header views route clicks to message, which
 * opens one of three other activities or shows a toast.
 */
package com.ixvafen.callme.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.AdvertisementAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.AdvertisementBean;
import com.ixvafen.callme.presenter.AdvertisementPresenter;
import com.ixvafen.callme.utils.ToolsUtils;

import java.util.ArrayList;

public class AdvertisementActivity extends SwipeRefreshActivity<AdvertisementPresenter, AdvertisementAdapter, AdvertisementBean> {
   @BindView(R.id.gg_myguanggao)
   TextView gg_myguanggao;
   @BindView(R.id.gg_fabuguanggao)
   TextView gg_fabuguanggao;
   @BindView(R.id.gg_yuyuechuli)
   TextView gg_yuyuechuli;
   @BindView(R.id.snack_layout)
   LinearLayout snack_layout;
   @BindView(R.id.gg_zhanwutu)
   ImageView gg_zhanwutu;
   @BindView(R.id.gg_zhanwuzi)
   TextView gg_zhanwuzi;

   @Override
   protected RecyclerView.LayoutManager provideLayoutManager() {
      return new LinearLayoutManager(getContext());
   }

   @Override
   protected AdvertisementAdapter provideAdapter() {
      return new AdvertisementAdapter(getContext());
   }

   @Override
   protected String provideTitle() {
      return "广告助手";
   }

   @Override
   protected String provideButton() {
      return null;
   }

   @Override
   protected int provideContentViewId() {
      return R.layout.ui_activity_advertisement;
   }

   @Override
   public AdvertisementPresenter createPresenter() {
      return new AdvertisementPresenter();
   }

   @Override
   protected void initAllMembersView() {
      super.initAllMembersView();
      // The loop runs once with i = 0, so the list holds one bean. Its amount is "￥32" joined with
      // i + 1, which gives "￥321".
      ArrayList<AdvertisementBean> datas = new ArrayList<>();
      for (int i=0;i<1;i++){
         AdvertisementBean bean = new AdvertisementBean();
         bean.setName("亲爱的热爱的");
         bean.setJine("￥32"+(i+1));
         datas.add(bean);
      }
      // An empty list shows the placeholder image and text and leaves the adapter alone. Otherwise
      // the beans are passed to the adapter together with the value 1.
      if (datas.size()==0){
         //没有数据
         gg_zhanwutu.setVisibility(View.VISIBLE);
         gg_zhanwuzi.setVisibility(View.VISIBLE);
      }else {
         adapter.addDatas(datas, 1);
      }
   }

   @Override
   public void onItemClick(View view, int position) {

   }


   @OnClick({R.id.gg_myguanggao, R.id.gg_fabuguanggao ,R.id.gg_yuyuechuli, R.id.snack_layout})
   protected void message(View view){
      // Switches on the clicked view's id. The annotation above lists exactly the ids handled
      // here, and any other id does nothing.
      switch (view.getId()){
         case R.id.gg_myguanggao:
            startActivity(MyGuanggaoActivity.class);
            break;
         case R.id.gg_fabuguanggao:
            startActivity(AdvertisingActivity.class);
            break;
         case R.id.gg_yuyuechuli:
            startActivity(YyHandleActivity.class);
            break;
         case R.id.snack_layout:
            // The snack layout opens no screen; it only shows a short toast.
            ToolsUtils.toast(getContext(), "该功能即将开通");
            break;
      }
   }

}
