/*
 * Robolectric tests that drive the app through AppDriver and check the web pages it opens. The
 * driver prints a text picture of the top window into the shared buffer. Each test logs in or
 * opens an activity, then acts by view id, by visible text or through calls on the page's script
 * bridge. It then checks the printed text, the latest toast or the top activity. The navigation
 * test first registers a map activity that handles geo: addresses, so the navigation intent has
 * somewhere to go.
 */
package com.ixvafen.callme.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixvafen.callme.AppDriver;
import com.ixvafen.callme.widget.X5WebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Web pages: the home tab's entries, the generic page, the fuel page whose script asks the app to
 * navigate and its sub-pages in the X5 page, with a file upload.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * Holds everything the driver prints. screen() clears it, but the checks that read it whole
     * see every print since the last clear.
     */
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    private AppDriver d;

    @Before
    public void setUp() {
        // Autoflush makes each print land in the buffer before a test reads it.
        d = new AppDriver(new PrintStream(printed, true));
    }

    @After
    public void tearDown() {
        // JUnit runs this after every test, failed ones included, so each test's driver is
        // stopped.
        d.stop();
    }

    /** What the start shows of the top window now. */
    private String screen() {
        // Clearing first makes the result hold only what this show() printed.
        printed.reset();
        d.show();
        return new String(printed.toByteArray(), StandardCharsets.UTF_8);
    }

    @Test
    public void homeEntriesOpenTheirPages() {
        d.logInNewUser("13800000003");
        d.item("recycle_view", 1);
        assertTrue(screen().contains("(page http://203.0.113.10/h5/jiudian.html)\n        | 酒店\n"));
        d.back();
        d.item("recycle_view_type", 3);
        // This entry keeps MainActivity on top, and the search text answers with only a toast.
        assertTrue(d.top() instanceof MainActivity);
        d.clickText("搜索");
        assertEquals("该功能即将开通", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void genericPageShowsTheAgreementOrTheGivenLink() {
        d.open("WebUrlActivity", Collections.singletonMap("title", "服务协议"));
        assertTrue(screen().contains("| 欢迎使用 Call我。注册即表示您同意本协议。"));
        d.open("WebUrlActivity", Collections.singletonMap("path", "http://www.example.com/"));
        assertTrue(screen().contains("| 网页无法打开"));
    }

    @Test
    public void fuelPageAsksTheAppToNavigate() throws Exception {
        d.logInNewUser("13800000003");
        d.clickText("发现");
        d.click("ll_tuanyou");
        assertTrue(screen().contains("| [中石化长安街加油站] 92# ￥6.85 导航(39.9075, 116.4010)"));
        // a map app that takes geo: addresses is installed
        ComponentName amap = new ComponentName("com.autonavi.minimap", "com.autonavi.minimap.Map");
        IntentFilter geo = new IntentFilter(Intent.ACTION_VIEW);
        geo.addCategory(Intent.CATEGORY_DEFAULT);
        geo.addDataScheme("geo");
        // Both the activity and its geo filter are needed. Without them no handler matches the
        // view intent.
        shadowOf(d.app().getPackageManager()).addActivityIfNotPresent(amap);
        shadowOf(d.app().getPackageManager()).addIntentFilterForActivity(amap, geo);
        // The coordinates come back in the geo address as 116.401: the trailing zero of 116.4010
        // is gone.
        d.js("czb", "startNavigate 39.9075 116.4010 1 navi");
        d.click("tv_nav_gaode");
        assertTrue(printed.toString("UTF-8").contains("(the app opened another app: geo:39.9075,116.401?q=39.9075,116.401#Intent;"));
        // A latitude that is not a number makes the next navigation choice show a toast and not
        // launch anything.
        d.js("czb", "startNavigate abc 116.4010 1 navi");
        d.click("tv_nav_baidu");
        assertEquals("位置信息有误", ShadowToast.getTextOfLatestToast());
        // With no extras the page has no address, so it shows the invalid-address toast.
        d.open("CustomNavigationActivity", Collections.<String, String>emptyMap());
        assertEquals("页面地址无效", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fuelSubPagesOpenInTheX5PageWithTheHeaderThePageAsks() throws Exception {
        d.logInNewUser("13800000003");
        d.clickText("发现");
        d.click("ll_tuanyou");
        d.clickText("中石化长安街加油站");
        assertTrue(d.top() instanceof WebPageNavigationActivity);
        assertTrue(screen().contains("| 北京市东城区东长安街 8 号"));
        // The header name and then its value are set through the bridge. The next page load
        // carries them, as the check on the platform view's last headers shows.
        d.js("czb", "setKey Referer");
        d.js("czb", "setValue http://203.0.113.10");
        d.clickText("下一个油站");
        assertTrue(screen().contains("| 北京市东城区建国门内大街 18 号"));
        X5WebView page = (X5WebView) d.find("x5Webview");
        assertEquals("http://203.0.113.10", shadowOf(page.getPlatformWebView()).getLastAdditionalHttpHeaders().get("Referer"));
        // The first back steps through the page history. The second leaves the page activity.
        d.back();
        assertTrue(screen().contains("| 北京市东城区东长安街 8 号"));
        d.back();
        assertTrue(d.top() instanceof CustomNavigationActivity);
    }

    @Test
    public void stationPageTakesTheReceiptPickedInTheGallery() throws Exception {
        d.logInNewUser("13800000003");
        d.clickText("发现");
        d.click("ll_tuanyou");
        d.clickText("中石化长安街加油站");
        d.clickText("选择文件");
        // The buffer is not cleared here, so the chooser line may come from any print since the
        // last screen().
        assertTrue(printed.toString("UTF-8").contains("(the app opened another app: #Intent;action=android.intent.action.CHOOSER;"));
        File receipt = File.createTempFile("xiaopiao", ".jpg");
        receipt.deleteOnExit();
        d.pick(receipt);
        assertTrue(screen().contains("| 开发票：上传加油小票 [选择文件]\n      | 已选择 " + receipt.getName() + "\n"));
        // a file that is gone reaches the page as none
        d.clickText("选择文件");
        // A path in the same folder that does not exist.
        d.pick(new File(receipt.getParentFile(), "gone.jpg"));
        assertTrue(screen().contains("| 未选择任何文件"));
    }
}
