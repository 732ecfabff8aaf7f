/*
 * Runs the home screen and also serves as the chat SDK's source of user, group and member details.
 * On setup it asks the presenter for the first page of data and builds a horizontal list and a
 * four-column grid, which model() later fills from the reply's TopList and MiddleList. Tapping an
 * item that has a URL opens WebUrlActivity. The provider methods return null at once, send a
 * server request, and push the answer into RongIM's caches when it arrives. The connection
 * listener sends the user back to login when the account is taken over by another device.
 */
package com.ixvafen.callme.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.LoginActivity;
import com.ixvafen.callme.activity.WebUrlActivity;
import com.ixvafen.callme.adapter.ClassAdapter;
import com.ixvafen.callme.adapter.HomeTypeAdapter;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.base.BaseApp;
import com.ixvafen.callme.base.ToolBarFragment;
import com.ixvafen.callme.beans.ArrayBean;
import com.ixvafen.callme.beans.GroupBean;
import com.ixvafen.callme.beans.GroupMemberBean;
import com.ixvafen.callme.beans.HomeBean;
import com.ixvafen.callme.beans.UserBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.presenter.HomePresenter;
import com.ixvafen.callme.utils.ImageUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.view.EntityView;

import io.rong.imkit.RongIM;
import io.rong.imkit.RongMessageItemLongClickActionManager;
import io.rong.imkit.model.GroupUserInfo;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.MessageItemLongClickAction;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.ImageMessage;
import io.rong.message.NotificationMessage;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view for the presenter's ArrayBean<HomeBean> result, as the RongIM provider for
 * user, group, group-member and member-list lookups, and as the IM connection status listener.
 */
public class HomeFragment extends ToolBarFragment<HomePresenter> implements EntityView<ArrayBean<HomeBean>>,
        RongIM.UserInfoProvider,
        RongIM.GroupInfoProvider,
        RongIM.GroupUserInfoProvider,
        RongIM.IGroupMembersProvider,
        RongIMClient.ConnectionStatusListener {

    /**
     * Horizontal strip, backed by classAdapter and filled from TopList.
     */
    @BindView(R.id.recycle_view_type)
    RecyclerView recycle_view_type;
    /**
     * Four-column grid, backed by homeTypeAdapter and filled from MiddleList.
     */
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;
    @BindView(R.id.snack_layout)
    LinearLayout snack_layout;
    /**
     * Created in initAllMembersView and written by model(), so both must exist before the
     * presenter's data is delivered.
     */
    public HomeTypeAdapter homeTypeAdapter;
    public ClassAdapter classAdapter;

    @Override
    protected String provideTitle() {
        return "首页";
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_fragment_home;
    }


    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter();
    }

    /**
     * The first-page request is sent before the adapters are created, so this relies on model()
     * being called later, after both assignments below.
     */
    @Override
    protected void initAllMembersView(View view) {
        super.initAllMembersView(view);
        presenter.FirstPageData(rootView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        recycle_view_type.setLayoutManager(linearLayoutManager);
        classAdapter = new ClassAdapter(getContext());
        recycle_view_type.setAdapter(classAdapter);
        classAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // An item with an empty Url does nothing; otherwise its Name becomes the page
                // title and its Url the path, with type 0.
                if (!StringUtil.isEmpty(classAdapter.mData.get(position).Url))
                    startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("title", classAdapter.mData.get(position).Name).putExtra("path", classAdapter.mData.get(position).Url).putExtra("type", 0));
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        recycle_view.setLayoutManager(gridLayoutManager);
        homeTypeAdapter = new HomeTypeAdapter(getContext());
        // Hides the adapter's footer item for this grid.
        homeTypeAdapter.setShowFooter(false);
        recycle_view.setAdapter(homeTypeAdapter);
        homeTypeAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Same rule as the top strip: an empty Url blocks navigation, and Name and Url are
                // passed as title and path.
                if (!StringUtil.isEmpty(homeTypeAdapter.mData.get(position).Url))
                    startActivity(new Intent(getContext(), WebUrlActivity.class).putExtra("title", homeTypeAdapter.mData.get(position).Name).putExtra("path", homeTypeAdapter.mData.get(position).Url).putExtra("type", 0));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The only bound view is snack_layout, so every click shows the "coming soon" toast.
     */
    @OnClick({R.id.snack_layout})
    protected void message(View view) {
        switch (view.getId()) {
            case R.id.snack_layout:
                ToolsUtils.toast(getContext(), "该功能即将开通");
                break;
        }
    }

    /**
     * Connects only when the current process name equals the app's package name, so any other
     * process of the app skips the connection. Once connected, this fragment is registered as the
     * info providers and the status listener.
     */
    private void connet(String token) {
        /*
         * 建立与服务器的连接
         */
        if (getContext().getApplicationInfo().packageName.equals(BaseApp.getCurProcessName(getContext().getApplicationContext()))) {
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                @Override
                public void onError(final RongIMClient.ConnectionErrorCode errorCode) {

                }

                /**
                 * 连接融云成功
                 */
                @Override
                public void onSuccess(String userid) {
                    Log.d("LoginActivity", "--onSuccess" + userid);
                    Log.e("TAG", "连接融云成功");
                    // The true flag asks RongIM to cache what the providers supply, so each id is
                    // not looked up again on every display.
                    RongIM.setUserInfoProvider(HomeFragment.this, true);
                    RongIM.setGroupInfoProvider(HomeFragment.this, true);
                    RongIM.setGroupUserInfoProvider(HomeFragment.this, true);
                    if (RongIM.getInstance() != null)
                        RongIM.setConnectionStatusListener(HomeFragment.this);
                }

                @Override
                public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
                }
            });
        }
    }


    /**
     * Returns null at once and lets the SDK display without data for now. The team lookup runs
     * asynchronously, and refreshGroupInfoCache delivers the name and image later.
     */
    @Override
    public Group getGroupInfo(final String teamid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("group_id", teamid);//团队ID
        new SubscriberRes<GroupBean>(Net.getService().TeamInfo(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(GroupBean groupMemberBean) {
                // The image path goes through TextUtil.getImagePaths before being parsed, so the
                // server value is not used as the URI directly.
                RongIM.getInstance().refreshGroupInfoCache(new Group(teamid, groupMemberBean.Name, Uri.parse(TextUtil.getImagePaths(groupMemberBean.ImagePath))));
            }

            @Override
            public void completeDialog() {

            }
        };
        return null;
    }

    /**
     * Unlike the other providers, this one answers through the callback, which is called only on
     * success.
     */
    @Override
    public void getGroupMembers(String groupId, RongIM.IGroupMemberCallback iGroupMemberCallback) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("group_id", groupId);//团队ID
        map.put("page", 1);
        // Page 1 with size Integer.MAX_VALUE asks for the whole member list in a single page.
        map.put("size", Integer.MAX_VALUE);//全部成员
        new SubscriberRes<ArrayList<GroupMemberBean>>(Net.getService().TeamMember(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(ArrayList<GroupMemberBean> groupMemberBeans) {
                List<UserInfo> stringList = new ArrayList<>();
                for (int i = 0; i < groupMemberBeans.size(); i++) {
                    String userid_group = groupMemberBeans.get(i).userid;
                    // A member with an empty username is shown by its id. For example, userid
                    // "1001" with username "" is listed as "1001".
                    String name = StringUtil.isEmpty(groupMemberBeans.get(i).username) ? userid_group : groupMemberBeans.get(i).username;
                    Uri uri = Uri.parse(TextUtil.getImagePaths(groupMemberBeans.get(i).avatar));
                    stringList.add(new UserInfo(userid_group, name, uri));
                }
                iGroupMemberCallback.onGetGroupMembersResult(stringList);
            }

            @Override
            public void completeDialog() {

            }
        };
    }

    /**
     * Same deferred pattern as getGroupInfo: returns null, then refreshUserInfoCache fills in the
     * friend's name (or the id when the name is empty) and avatar.
     */
    @Override
    public UserInfo getUserInfo(final String friendid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("belong_id", friendid);
        new SubscriberRes<UserBean>(Net.getService().SearchFriendById(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(UserBean userBean) {
                RongIM.getInstance().refreshUserInfoCache(new UserInfo(friendid,
                        StringUtil.isEmpty(userBean.username) ? friendid : userBean.username, Uri.parse(TextUtil.getImagePaths(userBean.avatar))));
            }

            @Override
            public void completeDialog() {

            }
        };
        return null;
    }


    /**
     * Only KICKED_OFFLINE_BY_OTHER_CLIENT triggers any action; the other statuses are ignored.
     */
    @Override
    public void onChanged(ConnectionStatus connectionStatus) {
        switch (connectionStatus) {

            case DISCONNECTED://断开连接

                break;
            case CONNECTED://连接成功。
                break;
            case CONNECTING://连接中。

                break;
            case NETWORK_UNAVAILABLE://网络不可用

                break;
            case KICKED_OFFLINE_BY_OTHER_CLIENT: //用户账户在其他设备登录，本机会被踢掉线

                // Login is started first with type "other", then the stored user is cleared, and
                // only then is the host activity finished.
                startActivity(new Intent(getContext(), LoginActivity.class).putExtra("type", "other"));
                UserUtil.removeUserInfo();
                finishActivity();
                break;
        }
    }

    /**
     * Both lists receive their data through addDatas with the same second argument, 1.
     */
    @Override
    public void model(ArrayBean<HomeBean> homeBeanArrayBeans) {
        homeTypeAdapter.addDatas(homeBeanArrayBeans.MiddleList, 1);
        classAdapter.addDatas(homeBeanArrayBeans.TopList, 1);
    }

    /**
     * The userid argument is not used. The whole team is fetched, and every member's group display
     * name (username, or the id when empty) is put into the cache, then null is returned.
     */
    @Override
    public GroupUserInfo getGroupUserInfo(final String teamid, String userid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("group_id", teamid);//团队ID
        map.put("page", 1);
        map.put("size", Integer.MAX_VALUE);//全部成员
        new SubscriberRes<ArrayList<GroupMemberBean>>(Net.getService().TeamMember(HttpUtils.getMap(map))) {
            @Override
            public void onSuccess(final ArrayList<GroupMemberBean> groupMemberBeans) {
                // The cache refresh loop over all members runs on a new thread rather than inside
                // the success callback.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (int i = 0; i < groupMemberBeans.size(); i++) {
                            // Appending "" turns userid into a String whatever its declared type.
                            RongIM.getInstance().refreshGroupUserInfoCache(new GroupUserInfo(teamid, groupMemberBeans.get(i).userid + "",
                                    StringUtil.isEmpty(groupMemberBeans.get(i).username) ? groupMemberBeans.get(i).userid + "" : groupMemberBeans.get(i).username));
                        }
                    }
                }).start();
            }

            @Override
            public void completeDialog() {

            }
        };
        return null;
    }

    /**
     * Adds a "favourite" entry to the message long-press menu at index 1, so it sits second. This
     * needs the manager's list to hold at least one action already, otherwise add throws
     * IndexOutOfBoundsException.
     */
    private void setMessageItemLongClickAction() {

        MessageItemLongClickAction setBackgroundLongClickAction = new MessageItemLongClickAction.Builder().title("收藏").showFilter(new MessageItemLongClickAction.Filter() {
            @Override
            public boolean filter(UIMessage data) {
                // The entry is shown only for image messages whose send status is neither FAILED
                // nor CANCELED. Notifications and all other types hide it.
                MessageContent messageContent = data.getContent();
                if (messageContent instanceof NotificationMessage) {
                    return false;
                } else if (messageContent instanceof ImageMessage && data.getSentStatus() != Message.SentStatus.FAILED && data.getSentStatus() != Message.SentStatus.CANCELED) {
                    return true;
                }
                //其他消息暂不显示
                return false;
            }
        }).actionListener(new MessageItemLongClickAction.MessageItemLongClickListener() {
            @Override
            public boolean onMessageItemLongClick(Context context, UIMessage message) {
                // Returning false for a recall notice reports the long click as not handled.
                if (message.getContent() instanceof RecallNotificationMessage) {
                    return false;
                }
                MessageContent messageContent = message.getContent();
                if (messageContent instanceof ImageMessage) {
                    // Passes the image's media URL, with an empty second argument, to
                    // ImageUtils.setImageBitmap.
                    ImageUtils.setImageBitmap(((ImageMessage) messageContent).getMediaUrl().toString(), "");
                }
                return true;
            }
        }).build();
        RongMessageItemLongClickActionManager.getInstance().getMessageItemLongClickActions().add(1, setBackgroundLongClickAction);

    }
}
