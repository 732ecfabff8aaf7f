/*
 * Exercises the tutor and student features with two server users: a tutor whose third createUser
 * argument is "0", and a student linked to the tutor through that argument. setUp seeds both users
 * on the driver's server, sets the intro and login flags, launches and logs in as the student, so
 * each test starts on MainActivity. The upgrade tests pay a packet from the student's balance,
 * then switchTo the tutor to review it, and check money and level on the same User objects the
 * server holds. The other tests walk the order hub, the cooperation forms with an SMS code and the
 * certification pages.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.smssdk.SMSSDK;

import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.server.Shop;
import com.ixvafen.callme.server.User;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Achievements, tutors and students, the order hub, cooperation and the certification pages.
 */
@RunWith(RobolectricTestRunner.class)
public class TutorTest {
    private AppDriver d;
    /** The tutor: no money. */
    private User tutor;
    /** Registered with the tutor's number; 50 yuan, payment password 123456. */
    private User student;

    @Before
    public void setUp() {
        d = new AppDriver(System.out);
        // Setting the intro flag to "1" and login to true lets the launch skip the intro and terms
        // screens that StartTest walks through.
        BaseApp.getModel().setIsIntro("1");
        BaseApp.getModel().setLogin(true);
        tutor = d.server.store().createUser("13800000001", "secret1", "0");
        student = d.server.store().createUser("13800000002", "secret1", tutor.id);
        // Money and password are set directly on the server's User before launch, so the app sees
        // them when the student logs in.
        student.money = new BigDecimal("50.00");
        student.payPassword = "123456";
        d.launch();
        d.settle();
        d.logIn(student);
        assertTrue(d.top() instanceof MainActivity);
    }

    @After
    public void tearDown() {
        d.stop();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private int rows() {
        // Counts the rows of recycle_view on whichever screen is on top, so call it only while
        // such a screen is shown.
        return ((RecyclerView) d.find("recycle_view")).getAdapter().getItemCount();
    }

    private void mine(String row) {
        // Goes through the 我的 tab first, so it works from the main screen whatever tab was open
        // before.
        d.clickText("我的");
        d.clickText(row);
    }

    /** The student pays the upgrade packet from the balance on 我的辅导师. */
    private void payUpgrade(String password) {
        d.click("ll_shengji");
        d.click("vip_qianbao");
        d.type("et_password", password);
    }

    @Test
    public void anApprovedUpgradePacketIsOpenedAsIncome() {
        mine("我的成就");
        d.click("cj_shengji");
        assertTrue(d.top() instanceof MyAssistantTutorActivity);
        assertEquals("ID:" + tutor.id, d.text("tv_id"));
        // The upgrade costs 10.00, and the same amount is checked on both sides: the student drops
        // from 50.00 to 40.00, and the tutor's income reads 10.00.
        assertEquals("距离下一次升级需要发送10.00元红包", d.text("tv_sjjine"));
        payUpgrade("123456");
        assertEquals("升级成功", toast());
        assertEquals(new BigDecimal("40.00"), student.money);

        d.switchTo(tutor);
        mine("我的成就");
        // The tutor now has one student and one packet awaiting review.
        assertEquals("1人", d.text("iv_wdxyzi"));
        assertEquals("1人", d.text("iv_ddshzi"));
        d.click("cj_ddsh");
        // The review list shows the student's number masked as 138****0002.
        assertEquals("138****0002", d.text("tv_name"));
        // Approving with tv_yes and then opening the packet with tv_chai is what credits the tutor
        // and lifts the student from level 1 to 2.
        d.click("tv_yes");
        d.click("tv_chai");
        assertTrue(d.top() instanceof ChengjiuActivity);
        assertEquals("累计收益 ￥10.00", d.text("iv_ljsy"));
        assertEquals("可提现金额 ￥10.00", d.text("tv_tixian"));
        assertEquals(2, student.level);
        d.click("cj_srmx");
        assertEquals("学员升级红包", d.text("tv_type"));
        assertEquals("+10.00", d.text("tv_money"));
    }

    @Test
    public void aPendingPacketWaitsAndARejectedOneIsRefunded() {
        mine("我的成就");
        d.click("cj_shengji");
        payUpgrade("000000");
        assertEquals("支付密码错误", toast());
        // Alipay and WeChat answer cancelled
        d.click("ll_shengji");
        d.click("vip_zhifubao");
        assertEquals("充值失败", toast());
        d.click("ll_shengji");
        d.click("vip_weixin");
        assertEquals("支付取消", toast());
        // The first correct payment goes through and waits for review; the second is refused with
        // the pending message, so only one packet is taken.
        payUpgrade("123456");
        payUpgrade("123456");
        assertEquals("升级申请审核中，请耐心等待", toast());

        d.switchTo(tutor);
        // the packet reached the tutor's chat, but cannot be opened before the review
        d.clickText("消息");
        d.item("list", 0);
        d.clickText("恭喜发财");
        // An upgrade packet cannot be opened from the chat until the tutor has approved it.
        assertEquals("该红包为升级红包，需要审核", toast());
        d.back();
        mine("我的成就");
        d.click("cj_ddsh");
        d.click("tv_no");
        assertEquals("审核未通过！", toast());
        // After the rejection the review list is empty, the balance is back at 50.00 and the level
        // is still 1, so the pending 10.00 was refunded.
        assertEquals(0, rows());
        assertEquals(new BigDecimal("50.00"), student.money);
        assertEquals(1, student.level);
    }

    @Test
    public void withoutATutorThereIsNoUpgrade() {
        // The tutor was created with "0" as its own tutor, so its upgrade is refused and the
        // achievements screen stays on top.
        d.switchTo(tutor);
        mine("我的成就");
        d.click("cj_shengji");
        assertEquals("没有辅导师", toast());
        assertTrue(d.top() instanceof ChengjiuActivity);
    }

    @Test
    public void studentAchievementsLeadToTheTutor() {
        // The area name holds a province and a city separated by a space, and the achievements
        // screen shows the city part.
        student.areaName = "广东省 深圳市";
        mine("我的成就");
        d.click("ll_chengjiu");
        assertEquals("1", d.text("iv_shishu"));
        assertEquals("1", d.text("iv_shengshu"));
        assertEquals("深圳市", ((TextView) d.findText("深圳市")).getText().toString());
        d.click("iv_tisheng");
        assertTrue(d.top() instanceof MyAssistantTutorActivity);
        d.click("ll_faxiaoxi");
        assertTrue(d.top() instanceof ConversationActivity);
    }

    @Test
    public void myStudentsAreListed() {
        // A second user linked to the tutor raises the tutor's student count to 2.
        d.server.store().createUser("13800000003", "secret1", tutor.id);
        d.switchTo(tutor);
        mine("我的成就");
        assertEquals("2人", d.text("iv_wdxyzi"));
        d.click("cj_wdxy");
        assertEquals(2, rows());
        // This is the first row's level text for a new student at level 1 with no points.
        assertEquals("LV.1 0分", d.text("xy_jibie"));
    }

    @Test
    public void theOrderHubOpensEachList() {
        mine("我的订单");
        d.click("dd_chuxing");
        // Each entry is checked and then left with back, so the next click lands on the hub again.
        assertTrue(d.top() instanceof com.ixvafen.callme.dache.activity.Activity_wodechuxingdingdan);
        d.back();
        d.click("dd_xuqiu");
        assertTrue(d.top() instanceof MyDemandOrderActivity);
        d.back();
        d.click("dd_zengpin");
        assertTrue(d.top() instanceof ZengPinOrderActivity);
        d.back();
        d.click("dd_guanggao");
        assertTrue(d.top() instanceof MyYueActivity);
    }

    /** Fills the cooperation form of the top screen, asking for a code on the way. */
    private void fillForm(String company) {
        d.type("tv_name", "张三");
        d.type("tv_tel", student.mobile);
        // ll_code sends a code to the typed mobile, which the tests read back with
        // SMSSDK.lastCode; each fillForm call sends a new code.
        d.click("ll_code");
        d.type("tv_gongsi", company);
        d.type("tv_hangye", "餐饮");
        d.type("tv_address", "北京市");
        d.type("tv_dizhi", "东城区1号");
    }

    private Shop.Application lastApplication() {
        // The newest application is the last one in the shop's list, so each check comes right
        // after its submit.
        return d.server.store().shop.applications.get(d.server.store().shop.applications.size() - 1);
    }

    @Test
    public void anEnterpriseAppliesWithTheSmsCode() {
        mine("我要合作");
        assertEquals("招商电话：400-800-1234", d.text("tv_zhaoshang"));
        assertEquals("媒体合作：media@callme.example", d.text("iv_meiti"));
        d.click("hz_qiye");
        fillForm("呼我科技");
        d.click("ll_tijiao");
        assertEquals("验证码不能为空", toast());
        // Picks a code that surely differs from the one sent: "1111" if the real code is "0000",
        // otherwise "0000".
        d.type("tv_code", "0000".equals(SMSSDK.lastCode(student.mobile)) ? "1111" : "0000");
        d.click("ll_tijiao");
        assertEquals("验证码错误，请重新输入", toast());
        d.type("tv_code", SMSSDK.lastCode(student.mobile));
        d.click("ll_tijiao");
        assertEquals("申请成功", toast());
        assertTrue(d.top() instanceof HezuoActivity);
        // Type 3 marks the enterprise form; the city operator form stores 4 and the expert form 2.
        assertEquals(3, lastApplication().type);
        assertEquals("呼我科技", lastApplication().company);
    }

    @Test
    public void cityOperatorsAndExpertsApplyToo() {
        mine("我要合作");
        d.click("hz_chengshi");
        // An empty company passes through fillForm, so the submit can fail on the company check
        // once the code is filled in.
        fillForm("");
        d.type("tv_code", SMSSDK.lastCode(student.mobile));
        d.click("ll_tijiao");
        assertEquals("公司不能为空", toast());
        d.type("tv_gongsi", "呼我城市");
        d.click("ll_tijiao");
        assertEquals(4, lastApplication().type);
        // After the city application HezuoActivity is on top, so the expert entry can be clicked
        // without going back to 我的.
        d.click("hz_daren");
        fillForm("王五小吃");
        d.type("tv_code", SMSSDK.lastCode(student.mobile));
        d.click("ll_tijiao");
        assertEquals("申请成功", toast());
        assertEquals(2, lastApplication().type);
        assertEquals("餐饮", lastApplication().trade);
    }

    @Test
    public void theCertificationPagesEndAtHome() {
        mine("认证");
        // The same dr_xyb id advances each certification page, and the third click returns to
        // MainActivity.
        d.click("dr_xyb");
        assertTrue(d.top() instanceof WiseManthreeActivity);
        d.click("dr_xyb");
        assertTrue(d.top() instanceof WiseManfourActivity);
        d.click("dr_xyb");
        assertTrue(d.top() instanceof MainActivity);
    }
}
