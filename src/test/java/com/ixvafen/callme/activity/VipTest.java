/*
 * Covers the membership area for one user who has 500.00 and the payment password 654321; each
 * test starts on the membership hub, reached from 我的. Purchases are made from the wallet with the
 * buy helper and checked on the same User object the server holds. Gift claims, addresses and
 * invoice state are read from the server's shop lists. Tests that need gifts without a purchase
 * set giftsLeft directly. The photo test points the image picker at a temporary directory through
 * the picker.dir property, which tearDown clears.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import cn.smssdk.SMSSDK;

import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.server.Png;
import com.ixvafen.callme.server.Shop;
import com.ixvafen.callme.server.User;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.math.BigDecimal;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The membership hub and what it leads to: privileges, buying a plan, claiming a gift, addresses,
 * my claims, invoices and SVIP.
 */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    private final ByteArrayOutputStream log = new ByteArrayOutputStream();
    private AppDriver d;
    private User me;

    @Before
    public void setUp() throws Exception {
        // The driver's output goes into the in-memory log, with line flushing and UTF-8 encoding
        // for the Chinese screen texts, instead of standard output.
        d = new AppDriver(new PrintStream(log, true, "UTF-8"));
        BaseApp.getModel().setIsIntro("1");
        BaseApp.getModel().setLogin(true);
        me = d.server.store().createUser("13800000004", "secret1", "0");
        me.money = new BigDecimal("500.00");
        me.payPassword = "654321";
        d.launch();
        d.settle();
        d.logIn(me);
        d.clickText("我的");
        d.clickText("我的会员");
    }

    @After
    public void tearDown() {
        d.stop();
        // The photo test sets picker.dir, and clearing it here keeps later tests from seeing that
        // directory.
        System.clearProperty("picker.dir");
    }

    private String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Opens renewal, picks the plan by its label, submits and pays from the balance with the given
     * password; after a wrong password the renewal screen stays open.
     */
    private void buy(String plan, String password) {
        d.click("vip_xufei");
        d.clickText(plan);
        d.click("xf_tijiao");
        d.click("vip_qianbao");
        d.type("et_password", password);
    }

    /**
     * Adds one address from whichever address list is on top and saves it.
     */
    private void addAddress(String name, String tel) {
        d.click("dz_xjshdz");
        d.type("iv_name", name);
        d.type("iv_tel", tel);
        d.type("tv_diqu", "北京市海淀区");
        d.type("iv_xiaoqu", "中关村小区");
        d.type("iv_menpaihao", "3号楼101");
        d.click("iv_baocun");
    }

    @Test
    public void aPlanBoughtFromTheBalanceOffersItsGiftsAndAClaimGoesByCourier() {
        assertEquals("未开通会员", d.text("iv_time"));
        // A wrong password buys nothing, and the chosen plan stays selected, so the retry below
        // only submits and pays again.
        buy("3个月会员", "000000");
        assertEquals("支付密码错误", toast());
        d.click("xf_tijiao");
        d.click("vip_qianbao");
        d.type("et_password", "654321");
        assertEquals("购买成功", toast());
        // compareTo ignores BigDecimal scale, unlike equals; the 3-month plan took 80.00 of the
        // 500.00.
        assertEquals(0, new BigDecimal("420.00").compareTo(me.money));
        d.click("sh_lingqu");
        d.item("recycle_view", 0);
        d.click("zp_lijilingqu");
        d.click("tv_sure");
        // A spec has to be chosen before the claim can be confirmed.
        assertEquals("请选择规格", toast());
        d.clickText("500ml 黑色");
        d.click("tv_sure");
        assertEquals("收货人", d.text("tv_name"));
        d.click("ll_queren");
        // No address exists yet, so an express claim cannot be confirmed.
        assertEquals("请选择收货地址", toast());
        d.click("kd_dizhi");
        addAddress("张三", "13800000004");
        addAddress("李四", "13800000005");
        d.back();
        // After two addresses are added, going back shows the first one on the confirm screen.
        assertEquals("收货人:张三", d.text("tv_name"));
        d.click("kd_dizhi");
        // Row 1 selects 李四, and the order's addressId must match that second address's id.
        d.item("recycle_view", 1);
        d.click("ll_queren");
        assertEquals("订单提交成功", toast());
        Shop.GiftOrder o = d.server.store().shop.giftOrders.get(0);
        assertEquals("李四", d.server.store().shop.addresses.get(1).trueName);
        assertEquals(d.server.store().shop.addresses.get(1).addressId, o.addressId);
        d.back();
        d.back();
        d.back();
        // Two gifts remain after this one claim, and the renew button now reads 立即续费.
        assertEquals("剩余2个礼品待领取", d.text("iv_lipin"));
        assertEquals("立即续费", d.text("vip_xufei"));
    }

    @Test
    public void alipayAndWechatAnswerCancelledAndNothingIsBought() {
        d.click("vip_xufei");
        d.click("xf_tijiao");
        // Submitting without a plan is refused before any payment screen opens.
        assertEquals("请选择要开通的会员套餐", toast());
        d.clickText("1个月会员");
        d.click("xf_tijiao");
        d.click("vip_zhifubao");
        assertEquals("充值失败", toast());
        d.click("xf_tijiao");
        d.click("vip_weixin");
        assertEquals("支付取消", toast());
        // Both cancelled payments leave isVip at 0 and the balance at 500.00.
        assertEquals(0, me.isVip);
        assertEquals(0, new BigDecimal("500.00").compareTo(me.money));
    }

    @Test
    public void aPickupClaimNeedsAPhotoAndTheVideoGiftShowsItsVideoFirst() throws Exception {
        // One 8x8 PNG in a fresh temporary directory is the only picture the picker can offer, as
        // row 0 of android:id/list.
        File pictures = Files.createTempDirectory("pictures").toFile();
        Files.write(new File(pictures, "a.png").toPath(), Png.solid(8, 8, "#cc3333"));
        System.setProperty("picker.dir", pictures.getPath());
        // One claim is granted without buying a plan.
        me.giftsLeft = 1;
        d.click("vip_zengpin");
        d.item("recycle_view", 1);
        // Row 1 is the video gift; its gallery starts at item 1 of 3, and the video view is looked
        // up on its page.
        assertEquals("1/3", d.text("tv_pos"));
        d.find("gsy_video");
        d.click("zp_lijilingqu");
        d.clickText("灰色");
        d.click("tv_sure");
        // ll_ziti switches the claim to pickup, where the first service point is preselected.
        d.click("ll_ziti");
        assertEquals("服务网点一", d.text("tv_name"));
        d.click("kd_dizhi");
        d.item("recycle_view", 1);
        assertEquals("服务网点二", d.text("tv_name"));
        d.click("ll_queren");
        // A pickup claim needs at least one uploaded photo.
        assertEquals("至少上传一张图片", toast());
        d.click("tu_one");
        d.item("android:id/list", 0);
        d.click("ll_queren");
        assertEquals("订单提交成功", toast());
        Shop.GiftOrder o = d.server.store().shop.giftOrders.get(0);
        // typeF 2 marks a pickup claim, and addressId holds the chosen point's id, 502 for the
        // second point.
        assertEquals(2, o.typeF);
        assertEquals("502", o.addressId);
        assertEquals(1, o.images.size());
    }

    @Test
    public void theGiftRowOpensTheConfirmTabsWithAddressesAndPickupPoints() {
        d.click("vip_zengpin");
        // The 领取 text on the gift row goes straight to the confirm screen, skipping the detail
        // page.
        d.clickText("领取");
        assertTrue(d.top() instanceof ConfirmOrderActivity);
        d.click("kd_dizhi");
        assertTrue(d.top() instanceof AddressSuperviseActivity);
        d.back();
        d.clickText("服务网点自取");
        assertEquals("蓝牙音箱", d.text("iv_name"));
        d.click("ll_ziti");
        d.item("recycle_view", 0);
        assertEquals("服务网点一", d.text("tv_ziti_name"));
    }

    @Test
    public void myClaimsAreTrackedReceivedAndDeleted() {
        // Only one claim is granted, so the second claim below must be refused.
        me.giftsLeft = 1;
        d.click("vip_zengpin");
        d.item("recycle_view", 0);
        d.click("zp_lijilingqu");
        d.clickText("350ml 白色");
        d.click("tv_sure");
        d.click("kd_dizhi");
        // Going back after adding the address leaves it selected on the confirm screen.
        addAddress("张三", "13800000004");
        d.back();
        d.click("ll_queren");
        d.back();
        d.back();
        d.click("vip_zengpin");
        d.item("recycle_view", 0);
        d.click("zp_lijilingqu");
        d.clickText("350ml 白色");
        d.click("tv_sure");
        d.click("ll_queren");
        assertEquals("暂无可领取的赠品，请先开通会员", toast());
        d.back();
        d.back();
        // Four backs leave the claim screens and the hub for the 我的 tab, where 我的订单 is listed.
        d.back();
        d.back();
        d.clickText("我的订单");
        d.click("dd_zengpin");
        assertEquals("配送中", d.text("orderStatetv"));
        d.click("bt_wuliu");
        assertEquals("顺丰速运", d.text("tv_name"));
        // Tracking shows the courier and its latest record for the claim.
        assertEquals("【顺丰速运】已揽收，发往北京市海淀区", d.text("tv_content"));
        d.back();
        d.click("bt_shouhuo");
        // Receipt is confirmed only after the tv_go confirmation; the order is then complete and
        // can be deleted from the server.
        d.click("tv_go");
        assertEquals("已完成", d.text("orderStatetv"));
        d.click("bt_del");
        assertEquals("已删除", toast());
        assertTrue(d.server.store().shop.giftOrders.isEmpty());
    }

    @Test
    public void addressesAreEditedWithACheckedPhoneAndDeleted() {
        // Goes back from the hub to 我的, where ll_head leads to the address list.
        d.back();
        d.click("ll_head");
        d.click("ll_dizhi");
        addAddress("张三", "13800000004");
        addAddress("李四", "13800000005");
        d.click("dz_bianji");
        // "123" fails the phone check, so this edit is not saved.
        d.type("iv_tel", "123");
        d.click("iv_baocun");
        assertEquals("手机号格式无效", toast());
        d.type("iv_name", "张三丰");
        d.type("iv_tel", "13800000006");
        d.click("iv_baocun");
        assertEquals("修改成功", toast());
        assertEquals("张三丰", d.text("dz_name"));
        d.click("dz_delete");
        assertEquals("删除地址成功", toast());
        assertEquals("李四", d.text("dz_name"));
        // Deleting the first address leaves 李四 first in the server list, and it is now marked as
        // default with "1".
        assertEquals("1", d.server.store().shop.addresses.get(0).isDefault);
    }

    @Test
    public void anInvoiceIsRequestedWithSavedDetailsAndItsFeeIsPaid() {
        buy("1个月会员", "654321");
        // sh_shaohou leaves the gift for later, and back returns to the hub.
        d.click("sh_shaohou");
        d.back();
        d.click("vip_fapiao");
        d.click("sp_sp");
        d.click("ll_piao");
        d.click("fp_tjkpxx");
        d.click("tv_save");
        // The title is checked first.
        assertEquals("请填写抬头名称", toast());
        d.type("et_taitou", "张三");
        d.type("et_tel", "13800000004");
        // A plain invoice needs only the title and phone; the VAT invoice below also needs a tax
        // number, address, phone, bank and account.
        d.click("tv_save");
        d.click("fp_tjkpxx");
        d.clickText("增值发票");
        d.type("et_taitou", "某某科技有限公司");
        d.type("et_shibiehao", "91110000123456789X");
        d.type("et_address", "北京市海淀区中关村1号");
        d.type("et_tel", "01088886666");
        d.type("et_bank", "招商银行北京分行");
        d.click("tv_save");
        assertEquals("请填写开户账号", toast());
        d.type("et_account", "6225880123456789");
        d.click("tv_save");
        assertEquals("增值税号：91110000123456789X", d.text("tv_shuihao"));
        // Deleting the VAT entry leaves the plain one, and its line shows the phone instead of a
        // tax number.
        d.click("ll_delete");
        assertEquals("联系方式：13800000004", d.text("tv_shuihao"));
        d.item("recycle_view", 0);
        assertEquals("发票抬头：张三", d.text("kp_xxfour"));
        d.click("kp_tijiao");
        d.click("vip_qianbao");
        d.type("et_password", "654321");
        // Paying without an address is refused, so nothing is charged yet.
        assertEquals("请选择收货地址", toast());
        d.click("ll_address");
        addAddress("张三", "13800000004");
        d.item("recycle_view", 0);
        assertEquals("￥10.90(开票费+邮寄费)", d.text("tv_feiyong"));
        d.click("kp_tijiao");
        d.click("vip_qianbao");
        d.type("et_password", "654321");
        assertEquals("已开票", d.text("sp_yikaipiao"));
        // 500.00 minus the 1-month plan of 30.00 minus the 10.90 fee gives 459.10.
        assertEquals(0, new BigDecimal("459.10").compareTo(me.money));
        d.click("sp_sp");
        // A purchase can be invoiced only once.
        assertEquals("该订单已开过发票，请勿重复开票", toast());
    }

    @Test
    public void privilegesShowTheServersTextAndSvipNeedsTheSmsCode() {
        d.click("vip_tequan");
        // The privileges page loads the server's HTML into the WebView with loadDataWithBaseURL.
        assertTrue(shadowOf((WebView) d.find("webview")).getLastLoadDataWithBaseURL().data.contains("<h3>会员特权</h3>"));
        d.back();
        d.click("vip_svip");
        d.type("tv_name", "王五");
        d.type("tv_tel", "13800000009");
        d.click("ll_code");
        String code = SMSSDK.lastCode("13800000009");
        // Uses a code that surely differs from the real one, as in the cooperation test.
        d.type("tv_code", "0000".equals(code) ? "1111" : "0000");
        d.type("tv_address", "北京市");
        d.type("tv_dizhi", "海淀区中关村1号");
        d.click("ll_tijiao");
        assertEquals("验证码错误，请重新输入", toast());
        d.type("tv_code", code);
        d.click("ll_tijiao");
        assertEquals("申请成功", toast());
        // After a successful application isSvip is 2, and clicking the SVIP entry again leaves
        // VipActivity on top.
        assertEquals(2, me.isSvip);
        d.click("vip_svip");
        assertTrue(d.top() instanceof VipActivity);
    }
}
