/*
 * Screen for adding invoice details, showing two fragment pages with the titles 普通发票 and 增值发票 in a
 * ViewPager, linked to a TabLayout. The presenter comes from createPresenter, and the model
 * callback does nothing.
 */
package com.ixvafen.callme.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.MyViewPagerAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.NewInvoiceBean;
import com.ixvafen.callme.fragment.IncrementInvoiceFragment;
import com.ixvafen.callme.fragment.OrdinaryInvoiceFragment;
import com.ixvafen.callme.presenter.NewInvoicePresenter;
import com.ixvafen.callme.view.EntityView;

/***
 * 新建发票设置
 */
public class NewInvoiceActivity extends ToolBarActivity<NewInvoicePresenter>   implements EntityView<NewInvoiceBean> {
    public TabLayout mTabLayout;
    public MyViewPagerAdapter viewPagerAdapter;

    @Override
    protected String provideTitle() {
        return "添加开票信息";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_headlist;
    }

    @Override
    public NewInvoicePresenter createPresenter() {
        return new NewInvoicePresenter();
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Views are looked up after the base setup so that the layout from provideContentViewId is
        // already inflated.
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPagerAdapter.addFragment(new OrdinaryInvoiceFragment(), "普通发票");
        viewPagerAdapter.addFragment(new IncrementInvoiceFragment(), "增值发票");
        mTabLayout.addTab(mTabLayout.newTab());
        // With two pages, a limit of 2 keeps both fragments alive when the user switches tabs.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setAdapter(viewPagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps the tab
        // selection and the page in step.
        mTabLayout.setupWithViewPager(viewpager);
    }

    @Override
    public void model(NewInvoiceBean model) {

    }
}
