/*
 * Order confirmation screen. It reads the product extras listImg, productName, specsName and
 * sellPrice from the intent into public fields. It then shows two pages, express delivery and
 * service-point pickup, in a ViewPager tied to a TabLayout. Both fragments are added to the
 * adapter before it is attached to the pager.
 */
package com.ixvafen.callme.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.MyViewPagerAdapter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.beans.NewInvoiceBean;
import com.ixvafen.callme.fragment.ExpressFragment;
import com.ixvafen.callme.fragment.SelfExtractingFragment;
import com.ixvafen.callme.presenter.NewInvoicePresenter;
import com.ixvafen.callme.view.EntityView;

public class ConfirmOrderActivity extends ToolBarActivity<NewInvoicePresenter> implements EntityView<NewInvoiceBean> {
    public MyViewPagerAdapter viewPagerAdapter;
    public TabLayout mTabLayout;
    public String listImg, productName, specsName, sellPrice;

    @Override
    public NewInvoicePresenter createPresenter() {
        return new NewInvoicePresenter();
    }

    @Override
    public void model(NewInvoiceBean newInvoiceBean) {

    }

    @Override
    protected String provideTitle() {
        return "确认订单";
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
    protected void initAllMembersView() {
        super.initAllMembersView();
        listImg = getIntent().getStringExtra("listImg");
        productName = getIntent().getStringExtra("productName");
        specsName = getIntent().getStringExtra("specsName");
        sellPrice = getIntent().getStringExtra("sellPrice");
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPagerAdapter = new MyViewPagerAdapter(getSupportFragmentManager());
        mTabLayout = (TabLayout) findViewById(R.id.tabLayout);
        viewPagerAdapter.addFragment(new ExpressFragment(), "快递配送");
        viewPagerAdapter.addFragment(new SelfExtractingFragment(), "服务网点自取");

        // setupWithViewPager rebuilds the tabs from the adapter's page titles, so the tabs shown
        // are the two titles given to addFragment.
        mTabLayout.addTab(mTabLayout.newTab());
        // A limit of 2 keeps both fragments alive while the user switches between the two pages.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(viewPagerAdapter);
        mTabLayout.setupWithViewPager(viewPager);
    }
}
