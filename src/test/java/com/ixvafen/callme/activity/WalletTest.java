/*
 * Tests money moving between two befriended users: a has no money and no payment password, and b
 * has 100.00 and 123456 and is logged in by setUp. Red packets and transfers are sent from b's
 * private chat through the "+" panel, and then switchTo a checks the receiving side. Balances are
 * asserted with BigDecimal equals, so each amount must match in scale as well as value. The
 * records, recharge and withdrawal tests use the wallet screens reached from 我的.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import cn.smssdk.SMSSDK;

import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.server.User;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The wallet between two friends: red packets in a private chat, a transfer, the payment password,
 * the records, recharge and withdrawal.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private AppDriver d;
    /** Has no money and no payment password. */
    private User a;
    /** Has 100 yuan and the payment password 123456. */
    private User b;

    @Before
    public void setUp() {
        d = new AppDriver(System.out);
        BaseApp.getModel().setIsIntro("1");
        BaseApp.getModel().setLogin(true);
        a = d.server.store().createUser("13800000001", "secret1", "0");
        b = d.server.store().createUser("13800000002", "secret1", "0");
        b.money = new BigDecimal("100.00");
        b.payPassword = "123456";
        // befriend makes a the only contact, so row 0 of the contact list opens the chat with a.
        d.server.store().befriend(a.id, b.id);
        d.launch();
        d.settle();
        d.logIn(b);
        assertTrue(d.top() instanceof MainActivity);
    }

    @After
    public void tearDown() {
        d.stop();
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Opens the private chat with my only friend and its "+" panel's plugin. */
    private void plugin(String title) {
        d.clickText("通讯录");
        d.item("recycle_view", 0);
        assertTrue(d.top() instanceof ConversationActivity);
        // button2 opens the chat's "+" panel, where a plugin is then chosen by its title.
        d.click("button2");
        d.clickText(title);
    }

    private void wallet() {
        d.clickText("我的");
        d.clickText("钱包");
    }

    @Test
    public void aRedPacketIsOpenedOnceByThePeer() {
        plugin("红包");
        d.click("tv_send");
        assertEquals("请输入红包金额", toast());
        d.type("et_money", "8.88");
        d.type("et_liuyan", "新年快乐");
        d.click("tv_send");
        d.type("et_password", "000000");
        // A wrong password leaves the send screen open, so tv_send can be pressed again.
        assertEquals("支付密码错误", toast());
        d.click("tv_send");
        d.type("et_password", "123456");
        assertTrue(d.top() instanceof ConversationActivity);
        // 100.00 minus 8.88 is 91.12, and BigDecimal equals also compares scale, so 91.120 would
        // fail here.
        assertEquals(new BigDecimal("91.12"), b.money);

        d.switchTo(a);
        d.clickText("消息");
        d.item("list", 0);
        d.clickText("新年快乐");
        d.click("tv_chai");
        assertTrue(d.top() instanceof GroupRedPackageActivity);
        // The packet had one share: the peer took 1 of 1, 8.88 in total.
        assertEquals("已领取:1/1个，共8.88元", d.text("tv_money"));
        assertEquals(new BigDecimal("8.88"), a.money);
        d.back();
        // opened already: the bubble leads to the detail, and nothing more is paid
        d.clickText("新年快乐");
        assertTrue(d.top() instanceof GroupRedPackageActivity);
        assertEquals(new BigDecimal("8.88"), a.money);
    }

    @Test
    public void aTransferReachesThePeer() {
        plugin("转账");
        // A lone "." counts as no amount.
        d.type("tv_content", ".");
        d.click("tv_zhuan");
        assertEquals("请输入转账金额", toast());
        d.type("tv_content", "200");
        d.click("tv_zhuan");
        // 200 is more than b's 100.00.
        assertEquals("钱包余额不足", toast());
        d.type("tv_content", "5");
        d.click("tv_zhuan");
        d.type("et_password", "123456");
        assertTrue(d.top() instanceof ConversationActivity);
        assertEquals(new BigDecimal("95.00"), b.money);
        // The full 5 moves: b drops to 95.00 and a rises to 5.00, both at scale 2.
        assertEquals(new BigDecimal("5.00"), a.money);

        d.switchTo(a);
        d.clickText("消息");
        d.item("list", 0);
        // The chat bubble shows the amount as it was typed.
        assertEquals("转账5", d.text("tv_money"));
        d.back();
        wallet();
        assertEquals("5.00", d.text("tv_yue"));
    }

    @Test
    public void thePaymentPasswordIsSetWithTheSmsCode() {
        d.switchTo(a);
        wallet();
        d.click("ll_paypassword");
        // a has no password yet; tv_code sends the code that lastCode reads back.
        d.click("tv_code");
        d.type("et_code", SMSSDK.lastCode(a.mobile));
        d.type("et_password", "654321");
        d.type("et_passwords", "654320");
        d.click("tv_submit");
        // Mismatched entries are refused, and the password stays unset.
        assertEquals("两次密码不一致", toast());
        d.type("et_passwords", "654321");
        d.click("tv_submit");
        assertEquals("修改成功", toast());
        assertEquals("654321", a.payPassword);
    }

    @Test
    public void recordsListEachChangeByKind() {
        // credit records a signed amount with a kind and a label; the full list shows both
        // records, and the red-packet list shows the red one with its amount as given.
        d.server.store().credit(b, new BigDecimal("-10"), "red", "发红包");
        d.server.store().credit(b, new BigDecimal("3"), "transfer", "收到转账");
        wallet();
        d.click("tv_edit");
        assertEquals(2, ((RecyclerView) d.find("recycle_view")).getAdapter().getItemCount());
        d.back();
        d.click("ll_hongbao_jilu");
        assertEquals("发红包", d.text("tv_type"));
        assertEquals("-10", d.text("tv_money"));
    }

    @Test
    public void aRechargeThatIsNotPaidChangesNothing() {
        wallet();
        d.click("ll_chongzhi");
        d.click("tv_chongzhi");
        assertEquals("请输入充值金额", toast());
        d.type("tv_money", "50");
        d.click("tv_chongzhi");
        // The default method answers cancelled, and alipay, chosen with ll_zfb, fails; the balance
        // stays at 100.00 either way.
        assertEquals("支付取消", toast());
        d.click("ll_zfb");
        d.click("tv_chongzhi");
        assertEquals("充值失败", toast());
        assertEquals(new BigDecimal("100.00"), b.money);
    }

    @Test
    public void aWithdrawalLeavesTheBalance() {
        wallet();
        d.click("ll_tixian");
        d.click("ll_account");
        d.click("ll_wx");
        d.type("et_money", ".");
        d.click("tv_tixian");
        assertEquals("请输入提现金额", toast());
        d.type("et_money", "100");
        d.click("tv_tixian");
        d.type("et_password", "123456");
        // The WeChat withdrawal fails only after the password is entered, and the balance is left
        // unchanged.
        assertEquals("请先绑定微信账号", toast());
        assertEquals(new BigDecimal("100.00"), b.money);
        d.click("ll_account");
        d.click("ll_alipay");
        d.type("et_account", "alice@example.com");
        d.click("tv_tixian");
        // Alipay needs the account and then a real name.
        assertEquals("请输入真实姓名", toast());
        d.type("et_al_name", "张三");
        d.click("tv_tixian");
        d.type("et_password", "123456");
        assertEquals("提现申请成功，请耐心等待", toast());
        // The whole 100 is withdrawn; signum ignores scale, and the wallet screen shows 0.00.
        assertEquals(0, b.money.signum());
        assertTrue(d.top() instanceof QianBaoActivity);
        assertEquals("0.00", d.text("tv_yue"));
    }
}
