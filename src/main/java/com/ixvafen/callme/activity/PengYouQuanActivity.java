/*
 * Shows a refreshable list of posts with a header holding the user's background image, avatar and
 * name, plus a bottom input bar for comments and replies. The adapter (through showReplyInput) and
 * a local broadcast receiver both write a post id, list position and optional reply target into
 * the shared fields cid, position and touserid, which the send button later passes to the
 * presenter. The header background can be replaced by picking and cropping one image, whose path
 * the result callback uploads through the presenter. The list is reloaded through the presenter on
 * every resume, and success fills the header from the returned data.
 */
package com.ixvafen.callme.activity;

import android.Manifest;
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
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.rey.material.widget.Button;
import com.xiaosu.lib.permission.OnRequestPermissionsCallBack;
import com.xiaosu.lib.permission.PermissionCompat;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.PengYouQuanAdapter;
import com.ixvafen.callme.base.SwipeRefreshActivity;
import com.ixvafen.callme.beans.DynamicBean;
import com.ixvafen.callme.presenter.PengYouQuanPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.PengYouQuanView;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves as the presenter's view callback and as the adapter's ReplyInput, so the adapter can open
 * the comment bar and the presenter can refresh rows and the header.
 */
public class PengYouQuanActivity extends SwipeRefreshActivity<PengYouQuanPresenter, PengYouQuanAdapter, DynamicBean> implements PengYouQuanView<DynamicBean>, PengYouQuanAdapter.ReplyInput {

    @BindView(R.id.input_rl)
    RelativeLayout inputRl;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.btn_sendComment)
    Button btnSendComment;
    @BindView(R.id.ll_changebg)
    LinearLayout llChangebg;

    /**
     * Read from the launching intent's "type" extra in provideAdapter, defaulting to 0, and
     * forwarded to the presenter.
     */
    public int type;
    /**
     * Set only by the broadcast receiver from the "friendid" extra; the presenter is given the
     * logged-in user's id instead.
     */
    public String friendid;
    /**
     * Kept so onDestroy can unregister the receiver registered in createLocalBroadcastManager.
     */
    public LocalBroadcastManager broadcastManager;
    public BroadcastReceiver mItemViewListClickReceiver;
    /**
     * Header views found in a separately inflated header layout rather than bound by ButterKnife,
     * so they stay null until provideAdapter runs; success writes into them.
     */
    ImageView ivBg;
    ImageView ivHead;
    TextView tvName;

    @Override
    protected RecyclerView.LayoutManager provideLayoutManager() {
        return new LinearLayoutManager(getContext());
    }

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();
        // Registers the comment receiver during setup so later broadcasts can open the input bar.
        createLocalBroadcastManager();
        // Reuses the toolbar's iv_col icon as a publish button that opens ReleaseDynamicActivity.
        iv_col.setImageResource(R.mipmap.fabu);
        iv_col.setVisibility(View.VISIBLE);
        iv_col.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(ReleaseDynamicActivity.class);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from ReleaseDynamicActivity or the image picker
        // shows fresh data; 1 and 20 are passed to the presenter unchanged.
        presenter.getList(rootView, 1, 20);
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    protected String provideTitle() {
        return "朋友圈";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_pengyouquan;
    }


    @Override
    protected PengYouQuanAdapter provideAdapter() {
        // The screen mode and the logged-in user's id are handed to the presenter here, where the
        // intent is read.
        type = getIntent().getIntExtra("type", 0);
        presenter.setType(type);
        presenter.setFriendid(UserUtil.getUser().id);
        View view = View.inflate(getContext(), R.layout.head_pengyouquan, null);
        ivBg = view.findViewById(R.id.iv_bg);
        ivHead = view.findViewById(R.id.iv_head);
        tvName = view.findViewById(R.id.tv_name);
        // Tapping the header background reveals the change-background panel, which the tv_changbg,
        // tv_quxiao and ll_hide cases in onViewClicked act on.
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llChangebg.setVisibility(View.VISIBLE);
            }
        });
        // The header view goes to the adapter; this activity is passed both in the constructor and
        // through setReplyInput.
        PengYouQuanAdapter adapter = new PengYouQuanAdapter(getContext(), view, this);
        adapter.setPresenter(presenter);
        adapter.setReplyInput(this);
        return adapter;
    }

    @Override
    public PengYouQuanPresenter createPresenter() {
        return new PengYouQuanPresenter();
    }

    @Override
    public void onscroll(RecyclerView recyclerView, int dx, int dy) {
        super.onscroll(recyclerView, dx, dy);
    }

    @Override
    public void updateThis(int position) {
        // Redraws only the row at the given adapter position instead of reloading the whole list.
        adapter.notifyItemChanged(position);
    }

    @Override
    public void success(DynamicBean bean) {
        // Each header field changes only when its value is non-empty, so a missing avatar, name or
        // background leaves what is already shown.
        if (!TextUtils.isEmpty(bean.me.avatar)) {
            TextUtil.getImagePath(getContext(), bean.me.avatar, ivHead, 6);
        }
        if (!TextUtils.isEmpty(bean.me.username)) {
            tvName.setText(bean.me.username);
        }
        if (!TextUtils.isEmpty(bean.me.friends_img)) {
            TextUtil.getImagePath(getContext(), bean.me.friends_img, ivBg, 2);
        }
    }

    @Override
    public void showReplyInput(String cid, String replycontent, String touserid, int position) {
        // Opens the input bar and records which post and row the next sent comment belongs to.
        inputRl.setVisibility(View.VISIBLE);
        this.cid = cid;
        this.position = position;
        // A reply target is kept only when both the reply text and the user id are given;
        // otherwise touserid is cleared so a value left from an earlier reply is not sent with a
        // plain comment.
        if (replycontent != null && touserid != null) {
            this.touserid = touserid;
        } else {
            this.touserid = null;
        }
    }
    /**
     * Shared by showReplyInput, the broadcast receiver and the send button: whichever of the first
     * two ran last decides the post (cid), row (position) and reply target (touserid) that the
     * send uses.
     */
    String cid;
    int position;
    String touserid;
    String content;

    @OnClick({R.id.tv_changbg, R.id.tv_quxiao, R.id.btn_sendComment, R.id.ll_hide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Asks for camera and storage permission and opens the picker only on grant; onDenied
            // does nothing, so the panel stays open after a refusal.
            case R.id.tv_changbg:
                //拍照或调用相册
                PermissionCompat.create(getContext()).permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .retry(true)
                        .callBack(new OnRequestPermissionsCallBack() {
                            @Override
                            public void onGrant() {
                                // Picks or captures one image, crops it freely starting from a 2:1
                                // frame, compresses it, and returns it to onActivityResult under
                                // CHOOSE_REQUEST.
                                PictureSelector.create(PengYouQuanActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(1)
                                        .minSelectNum(1)
                                        .imageSpanCount(4)
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .previewImage(true)
                                        .isCamera(true)
                                        .isZoomAnim(true)
                                        .setOutputCameraPath("/CustomPath")
                                        .enableCrop(true)
                                        .compress(true)
                                        .freeStyleCropEnabled(true)
                                        .glideOverride(800, 400)
                                        .withAspectRatio(2, 1)
                                        .isDragFrame(true)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                                // The panel closes as soon as the picker is launched, before any
                                // result arrives.
                                llChangebg.setVisibility(View.GONE);
                            }

                            @Override
                            public void onDenied(String permission, boolean never) {

                            }
                        }).build().request();
                break;
            case R.id.tv_quxiao:
                llChangebg.setVisibility(View.GONE);
                break;
            case R.id.btn_sendComment:
                // Empty text only closes the bar and keyboard; non-empty text also sends cid,
                // content, touserid and position to the presenter. The field is not cleared here;
                // the receiver clears it when a broadcast next opens the bar.
                content = etComment.getText().toString();
                if (!TextUtils.isEmpty(content)) {
                    inputRl.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
                    }
                    presenter.CommentDongTai(cid, content, touserid, position);
                } else {
                    inputRl.setVisibility(View.GONE);
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(etComment.getWindowToken(), 0);
                    }
                }
                break;
            case R.id.ll_hide:
                llChangebg.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks are ignored; for a pick, only the cropped path of the first item is
        // uploaded, and with one image allowed that is the chosen image.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // 图片选择结果回调，取裁剪后的路径上传
                    List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                    LocalMedia localMedia = mediaList.get(0);
                    String realPath = localMedia.getCutPath();
                    presenter.UploadImgByFileCofTop(realPath);
                    break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregistering keeps the broadcast manager from holding this activity after it is
        // destroyed; the null check covers the case where setup never created the receiver.
        if (mItemViewListClickReceiver != null) {
            Log.e("TAG", "在onDestroy中广播已被杀死");
            broadcastManager.unregisterReceiver(mItemViewListClickReceiver);
        }
    }

    /**
     * Builds a receiver for the local action android.intent.action.PINGLUN that opens the comment
     * bar from a broadcast, as a second route besides showReplyInput.
     */
    public void createLocalBroadcastManager() {
        //新的广播管理者
        broadcastManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter mIntentFilter = new IntentFilter();
        mIntentFilter.addAction("android.intent.action.PINGLUN");
        mItemViewListClickReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Extras are copied into the shared fields before the action is checked; a missing
                // position becomes 0 and missing strings become null.
                String id = intent.getStringExtra("id");
                cid = id;
                friendid = intent.getStringExtra("friendid");
                position = intent.getIntExtra("position", 0);
                touserid = intent.getStringExtra("touserid");
                String replycontent = intent.getStringExtra("name");
                switch (intent.getAction()) {
                    case "android.intent.action.PINGLUN":
                        inputRl.setVisibility(View.VISIBLE);
                        // Focus is switched on explicitly so the keyboard can attach to the field.
                        etComment.setFocusable(true);
                        etComment.setFocusableInTouchMode(true);
                        etComment.requestFocus();
                        // The text is cleared in both branches; only the hint changes, naming the
                        // reply target when a "name" extra is present.
                        if (StringUtil.isEmpty(replycontent)) {
                            etComment.setText("");
                            etComment.setHint("请输入评论内容");
                        } else {
                            etComment.setText("");
                            etComment.setHint("回复：" + replycontent);
                        }
                        // The keyboard is requested 200 ms later from a one-shot Timer, after the
                        // bar has been shown and focused; the task cancels its own timer after its
                        // single run.
                        final Timer timer = new Timer();
                        timer.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                InputMethodManager inputManager = (InputMethodManager) etComment.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.showSoftInput(etComment, 0);
                                timer.cancel();
                            }
                        }, 200);
                        break;
                }
            }
        };
        // Paired with the unregister in onDestroy.
        broadcastManager.registerReceiver(mItemViewListClickReceiver, mIntentFilter);
    }
}
