/*
 * Renders red-packet chat messages (MoneyMessage) in a conversation and handles taps on them.
 * newView inflates the item and stores a ViewHolder as the view's tag. bindView uses that holder
 * to pick the left or right column and, from the server's IsOpenPackage answer, one of two icons.
 * onItemClick asks the same endpoint and either opens GroupRedPackageActivity with the packet id
 * or shows a full-screen popup whose button claims the packet through GRedPackage. Group
 * conversations send request type 2 and all others type 1. The fields context, holder and window
 * are shared by every item, so newView must have run before a click uses context.
 */
package com.ixvafen.callme.rongc;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.GroupRedPackageActivity;
import com.ixvafen.callme.beans.QiangBean;
import com.ixvafen.callme.beans.RedPackageBean;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;

@ProviderTag(messageContent = MoneyMessage.class)
public class MoneyProvider extends IContainerItemProvider.MessageProvider<MoneyMessage> {
    /**
     * Set by newView and again by onItemClick; showPopwindow anchors on this holder's content,
     * which is the last tapped item.
     */
    public ViewHolder holder;
    /**
     * The popup opened last; its button listeners dismiss it through this field.
     */
    public PopupWindow window;
    public ArrayList<RedPackageBean> data;
    public  String type = "";
    public String datas;
    /**
     * Captured in newView and used later for inflating the popup, toasts and startActivity.
     */
    Context context;
    public static String mTargetId;

    /**
     * Cached child views of one list item. bound records which message the view currently shows,
     * so late network answers can tell whether the view was reused.
     */
    class ViewHolder {
        TextView title;
        TextView tv_bg;
        LinearLayout content;
        LinearLayout left, right;
        ImageView iv_xiaohongbao;
        /**
         * Compared by reference in the async callbacks; a mismatch means the view now shows
         * another message and the answer is dropped.
         */
        MoneyMessage bound;
    }

    @Override
    public void onItemLongClick(View view, final int i, MoneyMessage messageContent, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.rongc_hongbao_item, null);
        holder = new ViewHolder();
        holder.title = (TextView) view.findViewById(R.id.title);
        holder.tv_bg = (TextView) view.findViewById(R.id.tv_bg);
        holder.content = (LinearLayout) view.findViewById(R.id.content);
        holder.left = (LinearLayout) view.findViewById(R.id.left);
        holder.right = (LinearLayout) view.findViewById(R.id.right);
        holder.iv_xiaohongbao = (ImageView) view.findViewById(R.id.iv_xiaohongbao);
        // bindView and onItemClick recover the holder from this tag instead of looking the views
        // up again.
        view.setTag(holder);
        return view;
    }


    @Override
    public void bindView(View view, final int position, final MoneyMessage messageContent, final UIMessage message) {
        // A local final holder, not the shared field, so each callback updates the item it was
        // started for.
        final ViewHolder holder = (ViewHolder) view.getTag();
        // Must be set before the request starts, or the stale check in onSuccess would compare
        // against the previous message.
        holder.bound = messageContent;
        // Sent messages use the left container and received ones the right; the other container is
        // hidden so a reused view never shows both.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            holder.left.setVisibility(View.VISIBLE);
            holder.right.setVisibility(View.GONE);
        } else {
            holder.left.setVisibility(View.GONE);
            holder.right.setVisibility(View.VISIBLE);
        }
        holder.title.setText(messageContent.getDesc());

        Log.e("44444444444", message.getConversationType() + "" + Conversation.ConversationType.GROUP);

        // Group packets are looked up with type 2, every other conversation type with type 1.
        if (message.getConversationType().equals(Conversation.ConversationType.GROUP)) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", UserUtil.getUser().id);
            map.put("red_id", messageContent.getHongbaoId());
            map.put("type", 2);
            // The anonymous SubscriberRes carries the request; its onSuccess receives the parsed
            // QiangBean.
            new SubscriberRes<QiangBean>(Net.getService().IsOpenPackage(HttpUtils.getMap(map))) {
                @Override
                public void completeDialog() {

                }

                @Override
                public void onSuccess(QiangBean model) {
                    // Skips the update when the view was rebound while the request was in flight.
                    if (holder.bound != messageContent) {
                        return;
                    }
                    // Any one of is_time == 1, is_qiang == 1 or is_ku == 0 keeps tv_bg visible
                    // with the chaihongbao icon. Only when all three fail, for example is_time 0,
                    // is_qiang 0, is_ku 3, is tv_bg hidden and xiaohongbao shown.
                    if (model.is_time == 1) {

                        holder.tv_bg.setVisibility(View.VISIBLE);
                        holder.iv_xiaohongbao.setImageResource(R.mipmap.chaihongbao);
                    } else {
                        if (model.is_qiang == 1) {

                            holder.tv_bg.setVisibility(View.VISIBLE);
                            holder.iv_xiaohongbao.setImageResource(R.mipmap.chaihongbao);
                        } else {
                            if (model.is_ku == 0) {

                                holder.tv_bg.setVisibility(View.VISIBLE);
                                holder.iv_xiaohongbao.setImageResource(R.mipmap.chaihongbao);

                            } else {

                                holder.tv_bg.setVisibility(View.GONE);
                                holder.iv_xiaohongbao.setImageResource(R.mipmap.xiaohongbao);

                            }
                        }
                    }
                }
            };
        } else {

            HashMap<String, Object> map = new HashMap<>();
            map.put("userid", UserUtil.getUser().id);
            map.put("red_id", messageContent.getHongbaoId());
            map.put("type", 1);
            new SubscriberRes<QiangBean>(Net.getService().IsOpenPackage(HttpUtils.getMap(map))) {
                @Override
                public void completeDialog() {

                }

                @Override
                public void onSuccess(QiangBean model) {
                    if (holder.bound != messageContent) {
                        return;
                    }
                    // Same chain as the group case with one more test: when is_ku is not 0, state
                    // == 0 still keeps tv_bg and chaihongbao, so is_ku 1 with state 0 looks like
                    // an opened packet, and only a nonzero state switches to xiaohongbao.
                    if (model.is_time == 1) {

                        holder.tv_bg.setVisibility(View.VISIBLE);
                        holder.iv_xiaohongbao.setImageResource(R.mipmap.chaihongbao);

                    } else {
                        if (model.is_qiang == 1) {

                            holder.tv_bg.setVisibility(View.VISIBLE);
                            holder.iv_xiaohongbao.setImageResource(R.mipmap.chaihongbao);

                        } else {
                            if (model.is_ku == 0) {

                                holder.tv_bg.setVisibility(View.VISIBLE);
                                holder.iv_xiaohongbao.setImageResource(R.mipmap.chaihongbao);


                            } else {

                                if (model.state == 0) {

                                    holder.tv_bg.setVisibility(View.VISIBLE);
                                    holder.iv_xiaohongbao.setImageResource(R.mipmap.chaihongbao);

                                } else {

                                    holder.tv_bg.setVisibility(View.GONE);
                                    holder.iv_xiaohongbao.setImageResource(R.mipmap.xiaohongbao);

                                }
                            }
                        }
                    }
                }
            };

        }

    }

    @Override
    public Spannable getContentSummary(MoneyMessage data) {
        // Every red-packet message gets this same fixed summary; its description is not included.
        return new SpannableString("[红包消息]");
    }

    @Override
    public void onItemClick(View view, int i, MoneyMessage messageContent, UIMessage message) {
        // Stores the tapped item's holder in the shared field so the popup anchors on this item.
        holder = (ViewHolder) view.getTag();


        // The conversation target id is passed as teamid and the message extra as randomnum; group
        // and private packets take different decision chains.
        if (message.getConversationType().equals(Conversation.ConversationType.GROUP)) {

            IsOpenPackages(message.getTargetId(), messageContent.getHongbaoId(), messageContent.getExtra(), message);
        } else {

            IsOpenPackage(message.getTargetId(), messageContent.getHongbaoId(), messageContent.getExtra(), message);
        }


    }


    /**
     * Builds a full-screen, focusable popup for claiming a packet. sendUserId decides whether the
     * details entry is shown, and message decides whether group or private claim and details
     * routes are used.
     */
    private void showPopwindow(final String teamid, final String packageid, final String randomnum,
                               String sendUserId, final UIMessage message) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);
        View popupView = layoutInflater.inflate(R.layout.ui_pop_chai_red_package, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // -1 is MATCH_PARENT for both width and height, and true makes the popup focusable.
        window = new PopupWindow(popupView, -1, -1, true);
        window.setFocusable(true);
        // ARGB color with alpha 0x38 (56 of 255), a light translucent black over the chat.
        ColorDrawable drawable = new ColorDrawable(0x38000000);
        window.setBackgroundDrawable(drawable);
        window.setAnimationStyle(R.style.Animation_Popup);
        // Relies on holder having been set by onItemClick; it anchors to that item's content view.
        ToolsUtils.showAsDropDown(window, holder.content, 0, 0, 0);
        ImageView iv_head = (ImageView) popupView.findViewById(R.id.iv_head);
        ImageView iv_background = (ImageView) popupView.findViewById(R.id.iv_background);
        TextView tv_name = (TextView) popupView.findViewById(R.id.tv_name);
        TextView tv_notice = (TextView) popupView.findViewById(R.id.tv_notice);
        TextView tv_beizhu = (TextView) popupView.findViewById(R.id.tv_beizhu);
        ImageView tv_chai = (ImageView) popupView.findViewById(R.id.tv_chai);
        // The claim button sends the claim and closes the popup at once, without waiting for the
        // answer; the activity opens from the claim's onSuccess.
        tv_chai.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (message.getConversationType().equals(Conversation.ConversationType.GROUP)) {

                    // The loop body runs once, so one claim request is sent per tap.
                    for (int i = 0; i < 1; i++) {

                        GRedPackage(teamid, packageid, randomnum);
                    }
                } else {
                    GRedPackages(teamid, packageid, randomnum);
                }
                window.dismiss();
            }
        });

        LinearLayout llMore = (LinearLayout) popupView.findViewById(R.id.ll_more);
        // Only the packet's sender sees the entry to the details screen.
        if (sendUserId.equals(UserUtil.getUser().id)) {
            llMore.setVisibility(View.VISIBLE);
        } else {
            llMore.setVisibility(View.GONE);
        }
        // Opens the details screen straight away, with no claim request.
        llMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (message.getConversationType().equals(Conversation.ConversationType.GROUP)) {

                    context.startActivity(new Intent(context, GroupRedPackageActivity.class).putExtra("cashId", packageid).putExtra("state", "GROUP"));
                } else {
                    context.startActivity(new Intent(context, GroupRedPackageActivity.class).putExtra("cashId", packageid).putExtra("state", "PRIVATE"));
                }
                window.dismiss();
            }
        });

        LinearLayout ll_hongbao = (LinearLayout) popupView.findViewById(R.id.ll_hongbao);
        // An empty listener still makes this card clickable, so taps on it are consumed and do not
        // reach the views behind it.
        ll_hongbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        LinearLayout ll_setting = (LinearLayout) popupView.findViewById(R.id.ll_setting);
        // Closes the popup without claiming.
        ll_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                window.dismiss();
            }
        });

        final PopupWindow popup = window;
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popup.dismiss();
            }
        });
    }

    /**
     * Private-chat tap handling. is_time == 1, is_qiang == 1 or is_ku == 0 each open the details
     * screen. Otherwise state == 0 only shows a toast that the packet needs review. A nonzero
     * state opens details for the packet's own sender and the claim popup for anyone else.
     * Example: is_time 0, is_qiang 0, is_ku 2, state 1, userid differing from the current user
     * leads to showPopwindow.
     */
    public void IsOpenPackage(final String teamid, final String packid, String randomnum, final UIMessage message) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("red_id", packid);
        map.put("type", 1);
        new SubscriberRes<QiangBean>(Net.getService().IsOpenPackage(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(QiangBean model) {
                if (model.is_time == 1) {
                    context.startActivity(new Intent(context, GroupRedPackageActivity.class).putExtra("cashId", packid).putExtra("state", "PRIVATE"));

                } else {
                    if (model.is_qiang == 1) {

                        context.startActivity(new Intent(context, GroupRedPackageActivity.class).putExtra("cashId", packid).putExtra("state", "PRIVATE"));
                    } else {
                        if (model.is_ku == 0) {

                            context.startActivity(new Intent(context, GroupRedPackageActivity.class).putExtra("cashId", packid).putExtra("state", "PRIVATE"));

                        } else {

                            if (model.state == 0) {
                                ToolsUtils.toast(context, "该红包为升级红包，需要审核");
                            } else {
                                if (model.userid.equals(UserUtil.getUser().id)) {

                                    context.startActivity(new Intent(context, GroupRedPackageActivity.class).putExtra("cashId", packid).putExtra("state", "PRIVATE"));

                                } else {
                                    showPopwindow(teamid, packid, randomnum, model.userid, message);
                                }
                            }
                        }
                    }
                }
            }
        };
    }

    /**
     * Group tap handling, using the same first three tests as the private chain. Here neither
     * state nor the sender is checked, so the popup also opens for the sender, who then sees the
     * details entry.
     */
    public void IsOpenPackages(String teamid, final String packid, String randomnum, final UIMessage message) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("red_id", packid);
        map.put("type", 2);
        new SubscriberRes<QiangBean>(Net.getService().IsOpenPackage(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(QiangBean model) {
                if (model.is_time == 1) {

                    context.startActivity(new Intent(context, GroupRedPackageActivity.class).putExtra("cashId", packid).putExtra("state", "GROUP"));
                } else {
                    if (model.is_qiang == 1) {

                        context.startActivity(new Intent(context, GroupRedPackageActivity.class).putExtra("cashId", packid).putExtra("state", "GROUP"));
                    } else {
                        if (model.is_ku == 0) {

                            context.startActivity(new Intent(context, GroupRedPackageActivity.class).putExtra("cashId", packid).putExtra("state", "GROUP"));

                        } else {

                            showPopwindow(teamid, packid, randomnum, model.userid, message);

                        }
                    }
                }
            }
        };
    }


    /**
     * Claims a group packet, sending the packet as "id" rather than "red_id". Any successful
     * answer opens the details screen in GROUP mode; the QiangBean content is not read.
     */
    public void GRedPackage(String teamId, final String packageid, String randomNum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", packageid);
        new SubscriberRes<QiangBean>(Net.getService().GRedPackage(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(QiangBean model) {
                context.startActivity(new Intent(context, GroupRedPackageActivity.class).putExtra("cashId", packageid).putExtra("state", "GROUP"));
            }
        };
    }

    /**
     * Private twin of GRedPackage: same endpoint and parameters, but the details screen opens in
     * PRIVATE mode.
     */
    public void GRedPackages(String teamid, final String packageid, String randomnum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("userid", UserUtil.getUser().id);
        map.put("id", packageid);
        new SubscriberRes<QiangBean>(Net.getService().GRedPackage(HttpUtils.getMap(map))) {
            @Override
            public void completeDialog() {

            }

            @Override
            public void onSuccess(QiangBean model) {
                context.startActivity(new Intent(context, GroupRedPackageActivity.class).putExtra("cashId", packageid).putExtra("state", "PRIVATE"));

            }
        };
    }
}
