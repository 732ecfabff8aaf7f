/*
 * Ad publishing screen whose bound views act as three independent selectors: four category labels,
 * two scope options and three duration options. Every click reaches message. For a category it
 * restyles the labels through change. For scope or duration it toggles marker images so that the
 * clicked option is the only one in its group showing its image. No field records the choice; the
 * selection exists only as view state.
 */
package com.ixvafen.callme.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.AdvertisingBean;
import com.ixvafen.callme.presenter.AdvertisingPresenter;
import com.ixvafen.callme.view.EntityView;

public class AdvertisingActivity extends ToolBarActivity<AdvertisingPresenter> implements EntityView<AdvertisingBean> {
   @BindView(R.id.gg_chanpin)
   TextView gg_chanpin;
   @BindView(R.id.gg_qiche)
   TextView gg_qiche;
   @BindView(R.id.gg_fangchan)
   TextView gg_fangchan;
   @BindView(R.id.gg_qita)
   TextView gg_qita;
   @BindView(R.id.gg_tongchengtu)
   ImageView gg_tongchengtu;
   @BindView(R.id.gg_quanguotu)
   ImageView gg_quanguotu;
   @BindView(R.id.gg_tongcheng)
   LinearLayout gg_tongcheng;
   @BindView(R.id.gg_quanguo)
   LinearLayout gg_quanguo;
   @BindView(R.id.gg_yuetu)
   ImageView gg_yuetu;
   @BindView(R.id.gg_banniantu)
   ImageView gg_banniantu;
   @BindView(R.id.gg_yiniantu)
   ImageView gg_yiniantu;
   @BindView(R.id.gg_yue)
   LinearLayout gg_yue;
   @BindView(R.id.gg_bannian)
   LinearLayout gg_bannian;
   @BindView(R.id.gg_yinian)
   LinearLayout gg_yinian;

   @Override
   protected String provideTitle() {
      return "发布广告";
   }

   @Override
   protected String provideButton() {
      return null;
   }

   @Override
   protected int provideContentViewId() {
      return R.layout.ui_activity_advertising;
   }


   @Override
   public void model(AdvertisingBean model) {
      
   }

   @Override
   public AdvertisingPresenter createPresenter() {
      return new AdvertisingPresenter();
   }

   @OnClick({R.id.gg_chanpin, R.id.gg_qiche, R.id.gg_fangchan, R.id.gg_qita,R.id.gg_tongcheng, R.id.gg_quanguo, R.id.gg_yue, R.id.gg_bannian, R.id.gg_yinian})
   protected void message(View view){
      // All four category ids go through change, so after any of them only the clicked label is
      // highlighted.
      switch (view.getId()){
         case R.id.gg_chanpin:
            change(gg_chanpin);
            break;
         case R.id.gg_qiche:
            change(gg_qiche);
            break;
         case R.id.gg_fangchan:
            change(gg_fangchan);
            break;
         case R.id.gg_qita:
            change(gg_qita);
            break;
         case R.id.gg_tongcheng:
            // The scope markers are set as a pair, so showing one hides the other. For example,
            // tapping gg_quanguo hides gg_tongchengtu and shows gg_quanguotu.
            gg_tongchengtu.setVisibility(View.VISIBLE);
            gg_quanguotu.setVisibility(View.GONE);
            break;
         case R.id.gg_quanguo:
            gg_tongchengtu.setVisibility(View.GONE);
            gg_quanguotu.setVisibility(View.VISIBLE);
            break;
         case R.id.gg_yue:
            // Duration works the same way over three markers. Each case sets all three, so a
            // marker shown earlier is always hidden.
            gg_yuetu.setVisibility(View.VISIBLE);
            gg_banniantu.setVisibility(View.GONE);
            gg_yiniantu.setVisibility(View.GONE);
            break;
         case R.id.gg_bannian:
            gg_yuetu.setVisibility(View.GONE);
            gg_banniantu.setVisibility(View.VISIBLE);
            gg_yiniantu.setVisibility(View.GONE);
            break;
         case R.id.gg_yinian:
            gg_yuetu.setVisibility(View.GONE);
            gg_banniantu.setVisibility(View.GONE);
            gg_yiniantu.setVisibility(View.VISIBLE);
            break;
      }
   }
   //顶部按钮切换
   private void change(TextView textView){
      // Resets all four labels to the theme_hui2 color and the radius_no_solid_gray5 background
      // before any highlighting. This clears the previous choice whichever label held it, and the
      // resources are looked up again on every call.
      gg_chanpin.setTextColor(getResources().getColor(R.color.theme_hui2));
      gg_chanpin.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_gray5));
      gg_qiche.setTextColor(getResources().getColor(R.color.theme_hui2));
      gg_qiche.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_gray5));
      gg_fangchan.setTextColor(getResources().getColor(R.color.theme_hui2));
      gg_fangchan.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_gray5));
      gg_qita.setTextColor(getResources().getColor(R.color.theme_hui2));
      gg_qita.setBackground(getResources().getDrawable(R.drawable.radius_no_solid_gray5));
      // Only a non-null label gets white text and the radius_solid_organ5 background. Passing null
      // leaves all four in the reset style.
      if (textView!=null){
         textView.setTextColor(getResources().getColor(R.color.white));
         textView.setBackground(getResources().getDrawable(R.drawable.radius_solid_organ5));
      }
   }

}
