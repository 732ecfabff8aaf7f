/*
 * Shows one user's feed, either moments (typexin 1) or video posts (any other typexin), in a
 * swipe-refresh list whose header holds that user's background, avatar and name. The presenter
 * reloads the first page on every resume, and success(...) fills the header from the returned
 * model. A comment bar is opened either by the adapter through showReplyInput or by a local
 * "PINGLUN" broadcast. Both store the target in cid, touserid and position, which the send button
 * later hands to the presenter. When the logged-in user's id equals friendid, a post button is
 * shown, and tapping the header background opens a panel that runs permission request, gallery
 * pick, crop and upload (request code 188).
 */
package com.ixvafen.callme.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rey.material.widget.Button;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.PengYouQuanYouAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.DynamicBean;
import com.ixvafen.callme.presenter.PengYouQuanYouPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.PengYouQuanView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PengYouQuanYouActivity extends SwipeRefreshActivity<PengYouQuanYouPresenter, PengYouQuanYouAdapter, DynamicBean> implements PengYouQuanView<DynamicBean>, PengYouQuanYouAdapter.ReplyInput {
    /**
     * Background-change panel; it is made visible only by an owner's tap on the header background
     * and hidden by its own buttons or after the picker starts.
     */
    @BindView(R.id.ll_changebg)
    LinearLayout llChangebg;
    /**
     * ivBg, ivHead and tvName are not bound by Butter Knife; they belong to the list header
     * inflated in provideAdapter and stay null until it runs.
     */
    ImageView ivBg;
    ImageView ivHead;
    TextView tvName;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.btn_sendComment)
    Button btnSendComment;
    @BindView(R.id.input_rl)
    RelativeLayout inputRl;
    /**
     * Compared with the logged-in user's id to decide whether the owner-only controls appear; a
     * null value simply fails that check.
     */
    public String friendid;
    /**
     * type goes to the presenter unchanged; typexin 1 selects moments and any other value the
     * video feed, for the title, the header background and the release screen.
     */
    public int type, typexin;
    /**
     * cid, touserid and position describe the pending comment. The last of showReplyInput or the
     * broadcast receiver to run wins, and btn_sendComment reads them.
     */
    String cid;
    String touserid;
    int position;
    /**
     * Holds the text of the most recent send attempt, including an empty one.
     */
    String content;
    /**
     * Registered in createLocalBroadcastManager and unregistered in onDestroy.
     */
    public BroadcastReceiver mItemViewListClickReceiver;
    public LocalBroadcastManager broadcastManager;

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pengyouquan;
    }

    @Override
    protected String provideTitle() {
        // The title is asked for before provideAdapter, so typexin is read here as well. The
        // profiles' 朋友圈 entries pass none: they mean the moments (1); the video feed passes 2.
        typexin = getIntent().getIntExtra("typexin", 1);
        // Example: typexin 2 falls to the else branch and gives the video title.
        if (typexin == 1) {
            return "朋友圈";
        } else {
            return "视频动态";
        }
    }

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // The comment receiver is registered only once the views exist, so the etComment and
        // inputRl it touches are already bound.
        createLocalBroadcastManager();
        // Calling equals on the user's id means a missing friendid hides the post button instead
        // of throwing.
        if (UserUtil.getUser().id.equals(friendid)) {
            iv_col.setVisibility(View.VISIBLE);
        } else {
            iv_col.setVisibility(View.GONE);
        }
        iv_col.setImageResource(R.mipmap.fabu);
        iv_col.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // typexin is forwarded so the release screen posts into the same feed type.
                startActivity(new Intent(getContext(), ReleaseDynamicActivity.class).putExtra("typexin", typexin));
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for page 1 with 20 items on each resume, so coming back from ReleaseDynamicActivity
        // or the gallery reloads from the start.
        presenter.getList(rootView, 1, 20);
    }

    @Override
    protected String provideButton() {
        return null;
    }

    /**
     * Reads the intent extras and hands them to the presenter before the adapter exists. type
     * defaults to 0 and typexin to 1 (moments), and friendid may be null.
     */
    @Override
    protected PengYouQuanYouAdapter provideAdapter() {
        type = getIntent().getIntExtra("type", 0);
        presenter.setType(type);
        friendid = getIntent().getStringExtra("friendid");
        typexin = getIntent().getIntExtra("typexin", 1);
        presenter.setTypexin(typexin);
        presenter.setFriendid(friendid);
        // Inflated without a parent and passed to the adapter as its header; its three child views
        // are kept in fields so success can fill them later.
        View headView = View.inflate(getContext(), R.layout.head_pengyouquan, null);
        ivBg = (ImageView) headView.findViewById(R.id.iv_bg);
        ivHead = (ImageView) headView.findViewById(R.id.iv_head);
        tvName = (TextView) headView.findViewById(R.id.tv_name);
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only the feed owner gets the change-background panel; for anyone else a tap
                // keeps it hidden.
                if (UserUtil.getUser().id.equals(friendid)) {
                    llChangebg.setVisibility(View.VISIBLE);
                } else {
                    llChangebg.setVisibility(View.GONE);
                }

            }
        });
        // The adapter gets the header, the presenter and this activity as ReplyInput, so rows can
        // request comments and reach the presenter directly.
        PengYouQuanYouAdapter adapter = new PengYouQuanYouAdapter(getContext(), headView, this);
        adapter.setPresenter(presenter);
        adapter.setReplyInput(this);
        return adapter;
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public PengYouQuanYouPresenter createPresenter() {
        return new PengYouQuanYouPresenter();
    }

    @Override
    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        super.onscroll(recyclerView, dx, dy);
    }

    @Override
    public void updateThis(int position) {
        // Rebinds only the row at position, leaving the rest of the list untouched.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void success(DynamicBean model) {
        // Each header field changes only when the new value is non-empty, so a blank avatar, name
        // or background keeps what was shown before.
        if (!TextUtils.isEmpty(model.me.avatar)) {
            TextUtil.getImagePath(getContext(), model.me.avatar, ivHead, 6);
        }
        if (!TextUtils.isEmpty(model.me.username)) {
            tvName.setText(model.me.username);
        }
        // typexin 1 takes friends_img for the background; any other value takes friends_videoimg.
        if (typexin == 1) {
            if (!TextUtils.isEmpty(model.me.friends_img)) {
                TextUtil.getImagePath(getContext(), model.me.friends_img, ivBg, 2);
            }
        } else {
            if (!TextUtils.isEmpty(model.me.friends_videoimg)) {
                TextUtil.getImagePath(getContext(), model.me.friends_videoimg, ivBg, 2);
            }
        }
    }

    @Override
    public void showReplyInput(String cid, String name, String touserid, int position) {
        // Unlike the broadcast path, this leaves the text, hint and focus of etComment as they
        // were.
        inputRl.setVisibility(View.VISIBLE);
        this.cid = cid;
        this.position = position;
        // If either name or touserid is null, touserid is cleared, so the later send passes null
        // as the addressee.
        if (name == null || touserid == null) {
            this.touserid = null;
        } else {
            this.touserid = touserid;
        }
    }

    @OnClick({R.id.tv_changbg, R.id.ll_hide, R.id.tv_quxiao, R.id.btn_sendComment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_changbg:
                // Asks for camera and storage access with retry on; only onGrant continues, and a
                // denial does nothing.
                PermissionCompat permissionCompat = PermissionCompat.create(getContext());
                PermissionCompat builder = permissionCompat.permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).retry(true);
                builder.callBack(new OnRequestPermissionsCallBack() {
                    @Override
                    public void onGrant() {
                        // Picks exactly one image, which may come from the camera, crops it at 2:1
                        // and returns under request code 188, handled in onActivityResult.
                        PictureSelector.create(PengYouQuanYouActivity.this)
                                .openGallery(PictureMimeType.ofImage())
                                .maxSelectNum(1)// 最大图片选择数量 int
                                .minSelectNum(1)// 最小选择数量 int
                                .imageSpanCount(4)// 每行显示个数 int
                                .selectionMode(2)// 多选 or 单选
                                .previewImage(true)// 是否可预览图片 true or false
                                .isCamera(true)// 是否显示拍照按钮 true or false
                                .isZoomAnim(true)// 图片列表点击 缩放效果
                                .setOutputCameraPath("/CustomPath")// 自定义拍照保存路径
                                .enableCrop(true)// 是否裁剪 true or false
                                .compress(true)// 是否压缩 true or false
                                .freeStyleCropEnabled(true)
                                .glideOverride(800, 400)
                                .withAspectRatio(2, 1)
                                .isDragFrame(true)
                                .forResult(188);//结果回调onActivityResult code
                        // Closes the panel as soon as the picker is launched.
                        llChangebg.setVisibility(View.GONE);
                    }

                    @Override
                    public void onDenied(String permission, boolean never) {
                    }
                }).build().request();
                break;
            // ll_hide and tv_quxiao both just close the panel.
            case R.id.ll_hide:
                llChangebg.setVisibility(View.GONE);
                break;
            case R.id.tv_quxiao:
                llChangebg.setVisibility(View.GONE);
                break;
            case R.id.btn_sendComment:
                // Empty text only closes the bar and keyboard. Non-empty text does the same and
                // then sends using the cid, touserid and position stored by the last opener. The
                // text is not trimmed, so a spaces-only comment is sent.
                content = etComment.getText().toString();
                if (TextUtils.isEmpty(content)) {
                    inputRl.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0); //强制隐藏键盘
                    }
                    //内容为空的时候不能提交
                } else {
                    inputRl.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0); //强制隐藏键盘
                    }
                    presenter.CommentDongTai(cid, content, touserid, position);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 188 is handled; the first selection's cropped file
        // is uploaded with typexin so the presenter knows which feed's background it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 188) {
                List<LocalMedia> selList = PictureSelector.obtainMultipleResult(data);
                // Cropping is enabled in the picker, so the cut path, not the original path, is
                // the edited image.
                String cutPath = selList.get(0).getCutPath();
                presenter.UploadImgByFileCofTop(cutPath, typexin);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver is null only if createLocalBroadcastManager never ran.
        if(mItemViewListClickReceiver!=null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    public void createLocalBroadcastManager() {

        // LocalBroadcastManager delivers only broadcasts sent inside this app's process.
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.PINGLUN"); //只有持有相同的action的接受者才能接收此广播
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                // Each broadcast overwrites cid, position (0 when absent) and touserid before the
                // action is checked.
                cid = intent.getStringExtra("id");
                // A broadcast that carries friendid overwrites it, so the owner check on the
                // background image follows it; the comment broadcasts carry none.
                if (intent.hasExtra("friendid")) {
                    friendid = intent.getStringExtra("friendid");
                }
                position = intent.getIntExtra("position", 0);
                touserid = intent.getStringExtra("touserid");
                String name = intent.getStringExtra("name");
                switch (action) {
                    case "android.intent.action.PINGLUN": //评论
                        inputRl.setVisibility(View.VISIBLE);
                        etComment.setFocusable(true);
                        etComment.setFocusableInTouchMode(true);
                        etComment.requestFocus();
                        //数据为空的话，按正常评论处理  否则为回复评论
                        if (StringUtil.isEmpty(name)) {
                            etComment.setText("");
                            etComment.setHint("请输入评论内容");
                        } else {
                            etComment.setText("");
                            etComment.setHint("回复：" + name);
                        }
                        //延迟200毫秒显示键盘
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                InputMethodManager inputManager = (InputMethodManager) etComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                //显示键盘
                                inputManager.showSoftInput(etComment, 0);
                                timer.cancel();
                            }
                        }, 200);
                        break;
                }
            }
        };
        broadcastManager.registerReceiver(mItemViewListClickReceiver, filter);
    }
}
