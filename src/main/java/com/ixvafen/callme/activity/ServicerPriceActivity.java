/*
 * Lists the price offers for one id taken from the launching intent and takes the user through
 * paying for the one they accept. The presenter loads the list on start and on each
 * pull-to-refresh; when it reports an agreed price, the activity stores that price and order id
 * and opens a payment sheet. The sheet offers three payment types: wallet (a six-digit password
 * popup that calls WalletPay), WeChat (WxOrderPay, then successWx sends a PayReq) and Alipay
 * (AliPayOrder, then successZfb runs PayTask on a worker thread and hands its result to mHandler).
 * The fields price, orderid and payType carry the choice between these steps.
 */
package com.ixvafen.callme.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.ServicePriceAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.PayBean;
import com.ixvafen.callme.beans.ServicePriceBean;
import com.ixvafen.callme.presenter.ServicePricePresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.widget.NumPswView;

import java.util.Map;

import org.json.JSONObject;

public class ServicerPriceActivity extends SwipeRefreshActivity<ServicePricePresenter, ServicePriceAdapter,ServicePriceBean> {

	/**
	 * Bound in onCreate; initAllMembersView attaches the refresh listener to it, which reloads the
	 * list.
	 */
	@BindView(R.id.swipe_refresh_widget)
	SwipeRefreshLayout swipeRefreshWidget;

	@Override
	protected RecyclerView.LayoutManager provideLayoutManager() {
		return new LinearLayoutManager(this);
	}

	@Override
	protected ServicePriceAdapter provideAdapter() {
		// The adapter is built with the same presenter that the listeners below are registered on.
		return new ServicePriceAdapter(getContext(),presenter);
	}

	@Override
	protected int provideContentViewId() {
		return R.layout.ui_activity_qunlist;
	}

	@Override
	protected String provideTitle() {
		return "服务者报价";
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Fills swipeRefreshWidget through ServicerPriceActivity_ViewBinding, which finds it in
		// the window's decor view.
		ButterKnife.bind(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected String provideButton() {
		return null;
	}

	/**
	 * Order or demand id from the "id" extra (null if the extra is absent), reused for the first
	 * load and for every refresh.
	 */
	String id ;
	@Override
	protected void initAllMembersView() {
		super.initAllMembersView();
		id = getIntent().getStringExtra("id");
		presenter.getList1(id);
		// price and orderid must be stored before the sheet opens, because the sheet shows price
		// and all three payment paths send both values.
		presenter.setAgreePriceLisetener(new ServicePricePresenter.AgreePriceLisetener() {
			public void agreePrice(String price,String orderid) {
				ServicerPriceActivity.this.price = price;
				ServicerPriceActivity.this.orderid = orderid;
				showPopwindowPay(getContext());
			}
		});
		// The presenter returns the Alipay order string here, and successZfb hands it to the
		// Alipay SDK.
		presenter.setAlipaySuccessListener(new ServicePricePresenter.AlipaySuccessListener() {
			@Override
			public void alipaySuccess(String ali_str) {
				successZfb(ali_str);
			}
		});
		// The presenter returns the WeChat prepay data here, and successWx turns it into a PayReq.
		presenter.setWxSuccessLisetener(new ServicePricePresenter.WxSuccessLisetener() {
			@Override
			public void wxSuccess(PayBean bean) {
				successWx(bean);
			}
		});
		// A pull-to-refresh reloads the same id; there is no paging.
		swipeRefreshWidget.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				presenter.getList1(id);
			}
		});
	}

	@Override
	public ServicePricePresenter createPresenter() {
		return new ServicePricePresenter();
	}
	/**
	 * Shared by the payment sheet, the password popup and the presenter calls: "1" is wallet, "2"
	 * is WeChat, "3" is Alipay.
	 */
	String  price;
	String orderid;
	String payType="1";
	/**
	 * Builds a full-screen, focusable payment sheet anchored under tv_head, showing price, and
	 * lets the user pick a payment type before pressing pay.
	 */
	public void showPopwindowPay(Context mContext) {
		// Each opening starts on wallet, whatever was picked the last time the sheet was open.
		payType="1";
		View view = ((LayoutInflater) mContext.getSystemService("layout_inflater")).inflate(R.layout.ui_pop_demand_pay, null);
		LinearLayoutManager manager = new LinearLayoutManager(mContext);
		manager.setOrientation(OrientationHelper.VERTICAL);
		PopupWindow window = new PopupWindow(view,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
		window.setFocusable(true);
		window.setBackgroundDrawable(new ColorDrawable(0x38000000));
		window.setAnimationStyle(R.style.Animation_Popup);
		ToolsUtils.showAsDropDown(window,tv_head, 0, 0, 0);
		LinearLayout layoutWallet = (LinearLayout) view.findViewById(R.id.ll_wallet);
		LinearLayout layoutAlipay = (LinearLayout) view.findViewById(R.id.ll_alipay);
		LinearLayout layoutWeixin = (LinearLayout) view.findViewById(R.id.ll_weixin);
		ImageView iv_wallet = (ImageView) view.findViewById(R.id.iv_wallet);
		ImageView iv_weixin = (ImageView) view.findViewById(R.id.iv_weixin);
		ImageView iv_alipay = (ImageView) view.findViewById(R.id.iv_alipay);
		TextView tvPay = (TextView) view.findViewById(R.id.tv_pay);
		TextView  tv_price = (TextView) view.findViewById(R.id.tv_price);
		TextUtil.setText(tv_price,price);
		// Each option sets its own icon to the selected image and the other two to the unselected
		// one, so only one shows as chosen.
		layoutWallet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iv_wallet.setImageResource(R.mipmap.xuanzhong_2);
				iv_weixin.setImageResource(R.mipmap.weixuanzhong);
				iv_alipay.setImageResource(R.mipmap.weixuanzhong);
				payType="1";
			}
		});

		layoutWeixin.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iv_wallet.setImageResource(R.mipmap.weixuanzhong);
				iv_weixin.setImageResource(R.mipmap.xuanzhong_2);
				iv_alipay.setImageResource(R.mipmap.weixuanzhong);
				payType="2";
			}
		});

		layoutAlipay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				iv_wallet.setImageResource(R.mipmap.weixuanzhong);
				iv_weixin.setImageResource(R.mipmap.weixuanzhong);
				iv_alipay.setImageResource(R.mipmap.xuanzhong_2);
				payType="3";
			}
		});

		// window here is the local sheet, not the field of the same name that holds the password
		// popup.
		tvPay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (payType) {
					case "1":
						// Wallet payment needs a stored pay password; without one the user is sent
						// to PayPasswordActivity and no payment starts.
						if(StringUtil.isEmpty(UserUtil.getUser().pay_password)){
							ToolsUtils.toast(getContext(),"请设置支付密码");
							startActivity(PayPasswordActivity.class);
						}else {
							showPopwindow();
						}
						break;
					case "2":
						// The result comes back through the wxSuccess listener registered in
						// initAllMembersView.
						presenter.WxOrderPay(price,"微信下单",orderid );
						break;
					case "3":
						presenter.AliPayOrder(price,"支付宝下单",orderid );
						break;
				}
				// Runs after every choice, so the sheet closes even when the password popup or
				// PayPasswordActivity opens next.
				window.dismiss();
			}
		});

		window.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				window.dismiss();
				Log.e("消失","----------");
			}
		});
	}
	/**
	 * Builds a WeChat PayReq from the presenter's PayBean and sends it to the WeChat app; a null
	 * bean does nothing. The app is registered before sendReq, and req.appId uses the same id.
	 */
	public  void successWx(PayBean data ){
		if (data != null) {
			IWXAPI wxapi = WXAPIFactory.createWXAPI(this, null);
			wxapi.registerApp("YOUR_WX_APP_ID");
			PayReq req = new PayReq();
			req.appId      = "YOUR_WX_APP_ID";
			req.partnerId  = data.partnerid;
			req.prepayId   = data.prepayid;
			req.packageValue  = data.packages;
			req.nonceStr   = data.noncestr;
			req.timeStamp  = data.timestamp;
			req.sign       = data.sign;
			wxapi.sendReq(req);
		}
	}


	/**
	 * Created with no Looper on the thread that builds the activity, so messages from the Alipay
	 * worker thread are handled on the main thread, where toasts and finishing are allowed.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				try {
					// msg.obj is the map returned by payV2. Only a resultStatus of 9000 closes the
					// screen and shows the success toast; any other status shows the failure
					// toast. If the JSON read throws, for example because the key is missing, no
					// toast appears.
					if (new JSONObject((Map) msg.obj).getString("resultStatus").equals("9000")) {
						finishActivity();
						Toast.makeText(getContext(), "支付成功", Toast.LENGTH_LONG).show();
					} else {
						Toast.makeText(getContext(), "支付失败", Toast.LENGTH_LONG).show();
					}
				}   catch (Exception e) {
				}
			}
		};
	};
	/**
	 * Starts a new thread for each call; the result reaches the UI only through mHandler with what
	 * == 1.
	 */
	public  void successZfb(final String orderinfo  ){
		Runnable payRunnable = new Runnable() {
			@Override
			public void run() {
				PayTask alipay = new PayTask(ServicerPriceActivity.this);
				// 支付宝支付需要放在线程里面调用
				Map<String,String> result= alipay.payV2(orderinfo,true);
				Message msg = new Message();
				msg.what = 1;
				msg.obj = result;
				mHandler.sendMessage(msg);
			}
		};
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

	/**
	 * Holds the password popup. Its listeners read this field, so opening the popup again replaces
	 * the instance they act on.
	 */
	public PopupWindow window;
	private void showPopwindow() {
		View view = ((LayoutInflater) getContext().getSystemService(
				Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.ui_pop_send_password, null);
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		manager.setOrientation(OrientationHelper.VERTICAL);
		// The fourth argument makes the popup focusable from creation, so the password field can
		// receive key input.
		window = new PopupWindow(view,
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

		window.setFocusable(true);
		ColorDrawable dw = new ColorDrawable(0x38000000);
		window.setBackgroundDrawable(dw);
		window.setAnimationStyle(R.style.Animation_Popup);

		//兼容7.1兼容性写法

		if(Build.VERSION.SDK_INT < 24) {
			// Below API 24 the popup drops down from iv_col. From API 24 up it is placed at
			// iv_col's screen position, offset by iv_col's height.
			window.showAsDropDown(iv_col);
		} else {
			int[] a = new int[2];
			iv_col.getLocationOnScreen(a);
			// On API 25 only, a full-height popup is cut down to fit below the anchor. For
			// example, with a screen height of 1920, a[1] = 300 and an anchor height of 120, the
			// height becomes 1500.
			if (Build.VERSION.SDK_INT == 25) {
				if (window.getHeight() == ViewGroup.LayoutParams.MATCH_PARENT || ToolsUtils.M_SCREEN_HEIGHT <= window.getHeight())
					window.setHeight(ToolsUtils.M_SCREEN_HEIGHT - a[1] - iv_col.getHeight());
			}
			// Gravity 0 with absolute screen coordinates puts the popup's top-left just below
			// iv_col.
			window.showAtLocation(iv_col, 0, a[0], a[1] + iv_col.getHeight());
		}

		TextView  tv_type = (TextView) view.findViewById(R.id.tv_type);
		TextUtil.setText(tv_type,"支付金额");
		TextView tv_money = (TextView) view.findViewById(R.id.tv_money);
		TextUtil.setText(tv_money,price);
		ImageView iv_close = (ImageView) view.findViewById(R.id.iv_close);
		iv_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});

		// Opens PayPasswordActivity and leaves the popup open behind it.
		TextView tv_forgot = (TextView) view.findViewById(R.id.tv_forgot);
		tv_forgot.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivity(new Intent(ServicerPriceActivity.this, PayPasswordActivity.class));
			}
		});
		final NumPswView et_password = (NumPswView) view.findViewById(R.id.et_password);
		et_password.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// The wallet payment fires when the text reaches exactly six characters; the typed
				// text is sent as the password together with price and orderid. The keyboard is
				// then hidden and the popup closed.
				if(s.toString().length()==6){
					presenter.WalletPay(price,"钱包下单",s.toString(),orderid);
					hideSoftMethod(et_password);
					window.dismiss();
				}
			}
		});
		LinearLayout ll_setting = (LinearLayout) view.findViewById(R.id.ll_setting);
		ll_setting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				window.dismiss();
			}
		});

				window.setOnDismissListener(new PopupWindow.OnDismissListener() {
					@Override
					public void onDismiss() {
						window.dismiss();
					}
				});

	}

	@Override
	public void onItemClick(View view, int position) {

	}
}
