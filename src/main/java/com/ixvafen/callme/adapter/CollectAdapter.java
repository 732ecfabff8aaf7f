/*
 * Shows saved CollectBean items and lets a tap send one into a chat through RongIM. A type 1 item
 * is text shown in tv_from, while a type 2 item is an image loaded into iv_image inside
 * frame_layout. Tapping tv_del hands the item's id to CollectPresenter.RemoveCollection. Tapping
 * content_layout, when a target id is set, sends the item as a TextMessage or ImageMessage. The
 * send goes to the PRIVATE conversation when the adapter's type is 1 and to the GROUP conversation
 * otherwise. A successful send closes the CollectActivity, and a failed one shows a short toast.
 */
package com.ixvafen.callme.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.CollectActivity;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.CollectBean;
import com.ixvafen.callme.presenter.CollectPresenter;
import com.ixvafen.callme.utils.ImageUtils;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.TextMessage;

import java.io.File;

/**
 * 我的收藏
 */

public class CollectAdapter extends BaseAdapter<CollectAdapter.CollectHolder, CollectBean> {

    public CollectPresenter collectPresenter;
    /**
     * This is the target conversation id for every send. When StringUtil.isEmpty reports it empty,
     * content taps do nothing, while delete and row taps still work.
     */
    public String id;
    /**
     * Chooses the conversation kind for every send: 1 means PRIVATE, and any other value, such as
     * 0 or 2, means GROUP.
     */
    public int type;
    /**
     * May be null. Each use below checks it first, so without an activity a send still goes out,
     * but nothing closes and no dialog shows.
     */
    public CollectActivity activity;
    public BroadcastReceiver mItemViewListClickReceiver;
    /**
     * Each image tap overwrites this message before sending, so it holds only the most recent
     * image message.
     */
    public ImageMessage imgMsg;
    public LocalBroadcastManager broadcastManager;

    /**
     * id, type and activity are read from these public fields when a tap or callback runs, so
     * changing them later redirects later sends.
     */
    public CollectAdapter(Context context, CollectPresenter collectPresenter, String id, int type,final CollectActivity activity) {
        super(context);
        this.collectPresenter = collectPresenter;
        this.id=id;
        this.type=type;
        this.activity=activity;
        setShowFooter(false);
    }

    @Override
    public CollectAdapter.CollectHolder createVH(View view) {
        return new CollectAdapter.CollectHolder(view);
    }

    @Override
    public void onBindViewHolder(final CollectAdapter.CollectHolder holder, final int position) {
        if (holder.getItemViewType() == 1) {
            final CollectBean nb = mData.get(position);
            // A null entry returns before any view is set or any listener is attached.
            if (nb == null) {
                return;
            }
            TextUtil.setText(holder.tv_time, nb.addtime);
            // The item type decides what shows: 1 hides frame_layout and shows the text, and 2
            // does the reverse. Any other value changes neither view's visibility, so both keep
            // what the holder last showed.
            if (nb.type==1){
                holder.frame_layout.setVisibility(View.GONE);
                holder.tv_from.setVisibility(View.VISIBLE);
                TextUtil.setText(holder.tv_from, nb.content);
            }else if(nb.type==2){
                holder.frame_layout.setVisibility(View.VISIBLE);
                holder.tv_from.setVisibility(View.GONE);
                // For an image item, content is the value the image is loaded from. The same value
                // is used again below to find the local file.
                TextUtil.getImagePath(context,nb.content,holder.iv_image,6);
            }

            // Deletion is left to the presenter with the item's id; the adapter does not drop the
            // row from mData itself.
            holder.tv_del.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    collectPresenter.RemoveCollection(nb.id);
                }
            });

            // Each bind replaces this listener, so a send always uses the entry last bound to this
            // holder. nb.type picks text or image, and the adapter's type picks PRIVATE or GROUP.
            holder.content_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!StringUtil.isEmpty(id)) {
                        if (nb.type==2){

                            // An image is sent only when the file at
                            // ImageUtils.getImagenPath(nb.content) already exists on local
                            // storage.
                            if (new File(ImageUtils.getImagenPath(nb.content)).exists()){
                                imgMsg = ImageMessage.obtain(
                                        ImageUtils.getThumbnailLocationPath(nb.content),
                                        ImageUtils.getImageLocationPath(nb.content)
                                        , true);

                                // For example, type 1 with the file present sends to the private
                                // conversation with id, while type 2 falls to the GROUP branch
                                // below.
                                if (type == 1) {
                                    // The screen closes only on success. On error a short notice
                                    // is shown and the screen stays open.
                                    RongIM.getInstance().sendImageMessage(Conversation.ConversationType.PRIVATE, id, imgMsg, null, null, new RongIMClient.SendImageMessageCallback() {
                                        @Override
                                        public void onAttached(Message message) {

                                        }

                                        @Override
                                        public void onSuccess(Message message) {
                                            if (activity != null) {
                                                activity.finishActivity();
                                            }
                                        }

                                        @Override
                                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                            Toast.makeText(context, "发送失败", Toast.LENGTH_SHORT).show();
                                        }

                                        @Override
                                        public void onProgress(Message message, int i) {

                                        }
                                    });

                                } else {
                                    // The group send handles success and error the same way as the
                                    // private one, but it also logs each attach, success and
                                    // error. Progress updates are ignored.
                                    RongIM.getInstance().sendImageMessage(Conversation.ConversationType.GROUP, id, imgMsg, null, null, new RongIMClient.SendImageMessageCallback() {
                                        @Override
                                        public void onAttached(Message message) {
                                            Log.e("TAG", message.toString());

                                        }

                                        @Override
                                        public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                            Log.e("TAG", message.toString());
                                            Toast.makeText(context, "发送失败", Toast.LENGTH_SHORT).show();


                                        }

                                        @Override
                                        public void onSuccess(Message message) {
                                            Log.e("TAG", message.toString());
                                            if (activity != null) {
                                                activity.finishActivity();
                                            }
                                        }

                                        @Override
                                        public void onProgress(Message message, int i) {

                                        }
                                    });
                                }
                            }else{
                                // 本地没有图片时显示dialog并下载
                                if(activity!=null)
                                activity.showDialog();
                                // This tap sends nothing. A send needs a later tap made after the
                                // file exists at the checked path.
                                ImageUtils.setImageBitmap(nb.content, 1);
                            }

                        }else if(nb.type==1){
                            // A text item sends its content as the message body, so no local file
                            // is needed.
                            TextMessage textMessage=TextMessage.obtain(nb.content);
                            if (type==1){
                                // This is the private send. Only success closes the screen, and
                                // errors show a short notice.
                                RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, id, textMessage, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        if (activity != null) {
                                            activity.finishActivity();
                                        }
                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        Toast.makeText(context, "发送失败", Toast.LENGTH_SHORT).show();
                                    }
                                });
                            }else{
                                // Same as the private text send, but it goes to the GROUP
                                // conversation and logs each attach, success and error.
                                RongIM.getInstance().sendMessage(Conversation.ConversationType.GROUP, id, textMessage, null, null, new IRongCallback.ISendMessageCallback() {
                                    @Override
                                    public void onAttached(Message message) {
                                        Log.e("TAG",message.toString());

                                    }

                                    @Override
                                    public void onSuccess(Message message) {
                                        Log.e("TAG",message.toString());
                                        if (activity != null) {
                                            activity.finishActivity();
                                        }

                                    }

                                    @Override
                                    public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                        Log.e("TAG",message.toString());
                                        Toast.makeText(context, "发送失败", Toast.LENGTH_SHORT).show();

                                    }
                                });
                            }

                        }

                    }
                }
            });


        }
    }


    @Override
    public int provideItemLayoutId() {
        // Every row uses this layout, which must contain frame_layout because that view's lookup
        // is required.
        return R.layout.ui_item_collects;

    }


    public class CollectHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @Nullable
        @BindView(R.id.tv_from)
        TextView tv_from;
        @Nullable
        @BindView(R.id.tv_time)
        TextView tv_time;
        @Nullable
        @BindView(R.id.iv_image)
        ImageView iv_image;
        @Nullable
        @BindView(R.id.iv_play)
        ImageView iv_play;
        @Nullable
        @BindView(R.id.tv_del)
        TextView tv_del;
        @Nullable
        @BindView(R.id.content_layout)
        LinearLayout content_layout;
        @BindView(R.id.frame_layout)
        FrameLayout frame_layout;

        public CollectHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Taps inside content_layout or tv_del go to their own listeners. Other taps are
            // forwarded with getAdapterPosition, which is NO_POSITION (-1) for a row already
            // removed from the adapter.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, this.getAdapterPosition());
            }
        }
    }
}
