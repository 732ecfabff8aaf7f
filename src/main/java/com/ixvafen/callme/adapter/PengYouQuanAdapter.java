/*
 * Fills the rows of a social feed list from DynamicBean.ListBean entries and wires each row's taps
 * to other screens, the presenter and a local broadcast. onBindViewHolder handles only rows of
 * view type 1 and reads mData one slot behind the adapter position. It picks one of two layouts.
 * An advert row (type_fell 2) shows one image and opens the advert screen when tapped. A post row
 * shows a video thumbnail, a single image, or rows of thumbnails built by addImg. Post rows also
 * get a nested comment list, a likers line, a delete button on the signed-in user's own posts, and
 * a popup for like and comment. setPresenter must be called before delete or like taps can run.
 */
package com.ixvafen.callme.adapter;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixvafen.callme.R;
import com.ixvafen.callme.activity.AdvDegitalActivity;
import com.ixvafen.callme.activity.OtherInfoActivity;
import com.ixvafen.callme.activity.PengYouQuanActivity;
import com.ixvafen.callme.activity.PlayVideoActivity;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.DynamicBean;
import com.ixvafen.callme.beans.Image;
import com.ixvafen.callme.presenter.PengYouQuanPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.widget.GridViewForListView;
import com.ixvafen.callme.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

/**
 * Holder type and item type for BaseAdapter, whose mData, context, mInflater and
 * mOnItemClickListener this class reads.
 */
public class PengYouQuanAdapter extends BaseAdapter<PengYouQuanAdapter.PengYouQuanHolder, DynamicBean.ListBean> {

    public ArrayList<DynamicBean.PicListsBean> pictureList = new ArrayList<>();
    /**
     * Thumbnails per row in the multi-image grid. Both the row count in onBindViewHolder and the
     * slicing in addImg depend on it.
     */
    private int count = 3;
    private SpannableString spannableString;
    @Override
    public void onBindViewHolder(@NonNull PengYouQuanHolder holder, int position) {
        // Rows of other view types are left as created. Subtracting one means one row sits before
        // the data, so adapter position 1 reads mData index 0.
        if (holder.getItemViewType() == 1) {
            final DynamicBean.ListBean group = mData.get(position-1);
            TextUtil.getImagePath(context,group.avatar,holder.ivAvatar,1);

            holder.tvName.setText(group.username);
            holder.tvPlace.setText(group.address);
            holder.giUserdate.setText(group.addtime_2);

            // is_ping 1 shows the icon that opens the like/comment popup. Advert rows hide that
            // icon again below.
            if (group.is_ping==1){
                holder.gi_usercomimg.setVisibility(View.VISIBLE);
            }else {
                holder.gi_usercomimg.setVisibility(View.GONE);
            }
            // Advert rows reuse the post layout, and a recycled holder may still carry a post's
            // state. That is why every post-only view is hidden or emptied here: the thumbnail
            // grid, video, popup icon, delete button and comments. The avatar listener is removed
            // for the same reason.
            if (group.type_fell==2){
                //类型为2 就显示广告
                holder.tvContent.setText(group.remark);
                holder.tv_adv.setVisibility(View.VISIBLE);
                holder.giImg.setVisibility(View.VISIBLE);
                holder.giPics.setVisibility(View.GONE);
                holder.fl_video.setVisibility(View.GONE);
                holder.giPics.removeAllViews();
                TextUtil.getImagePath(context,group.img_index,holder.giImg,2);
                holder.gi_usercomimg.setVisibility(View.GONE);
                holder.giDelete.setVisibility(View.GONE);
                holder.ivAvatar.setOnClickListener(null);
                holder.ll_comment.setVisibility(View.GONE);
                holder.ll_adv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context,AdvDegitalActivity.class).putExtra("type",2).putExtra("advid",group.id));
                    }
                });
            }else {
                holder.tv_adv.setVisibility(View.GONE);
                holder.tvContent.setText(group.content);
                // Media choice: a non-empty video wins over images. Otherwise a single image goes
                // to giImg, and two or more images go into rows inside giPics.
                if (StringUtil.isEmpty(group.video)){
                    holder.fl_video.setVisibility(View.GONE);
                    if (!StringUtil.isEmpty(group.img)) {
                        // imgList is an adapter-wide field that the next bind replaces. addImg
                        // receives it as its group argument.
                        imgList = StringUtil.getList(group.img);
                        if (imgList.size() == 1) {
                            holder.giImg.setVisibility(View.VISIBLE);
                            holder.giPics.setVisibility(View.GONE);
                            holder.giPics.removeAllViews();
                            TextUtil.getImagePath(context,group.img, holder.giImg,2);
                        } else {
                            holder.giImg.setVisibility(View.GONE);
                            holder.giPics.setVisibility(View.VISIBLE);
                            // Emptied before rows are added, because a recycled holder can still
                            // hold thumbnails from another post.
                            holder.giPics.removeAllViews();
                            // With count 3, five images give (5+2)/3 = 2 rows (3 and 2 thumbnails),
                            // and two images give 1 row.
                            int page =(imgList.size()+count-1)/count;//分页
                            for(int i=0;i<page;i++){
                                addImg(holder,imgList,i);
                            }
                        }
                    } else {
                        holder.giImg.setVisibility(View.GONE);
                        holder.giPics.setVisibility(View.GONE);
                        holder.giPics.removeAllViews();
                    }
                }else {
                    // Shows the video thumbnail from video_img. The fl_video tap listener below
                    // passes both video_img and video to the player.
                    holder.fl_video.setVisibility(View.VISIBLE);
                    holder.giImg.setVisibility(View.GONE);
                    holder.giPics.setVisibility(View.GONE);
                    TextUtil.getImagePath(context,group.video_img,holder.iv_video,2);
                }
                // Set on every post row, including rows without video. On those rows fl_video is
                // GONE and so receives no taps.
                holder.fl_video.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, PlayVideoActivity.class)
                                .putExtra("imagePath", group.video_img)
                                .putExtra("videoUrl", group.video));
                    }
                });
                holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        context.startActivity(new Intent(context, OtherInfoActivity.class).putExtra("userId",group.userid));
                    }
                });



                // A new layout manager and CommentSonAdapter are created on each bind, so a
                // recycled row starts with an empty comment list for this post. The nested adapter
                // gets the post id, the author id and this row's position.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                holder. recycle_view_comment.setLayoutManager(manager);
                CommentSonAdapter adapter = new CommentSonAdapter(context,group.id,group.userid,position);

                adapter. setShowFooter(false);
                holder. recycle_view_comment.canScrollVertically(0);
                //设置固定大小
                holder. recycle_view_comment.setHasFixedSize(true);
                // With nested scrolling off, the comment list does not take scroll gestures from
                // the outer feed.
                holder. recycle_view_comment.setNestedScrollingEnabled(false);
                holder. recycle_view_comment.setAdapter(adapter);

                // The comment block shows when there is at least one like or one comment. Inside
                // it, the likers line and the comment list are decided separately.
                if ((group.zan_list!=null&&group.zan_list.size()!=0)|| (group.comment!=null&&group.comment.size()!=0)){
                    holder.ll_comment.setVisibility(View.VISIBLE);

                    if(group.zan_list==null||group.zan_list.size()==0){
                        holder.ll_dianzan.setVisibility(View.GONE);
                    }else {
                        holder.ll_dianzan.setVisibility(View.VISIBLE);
                        // Each name is prefixed with a comma, and substring(1) then drops the
                        // first character. For example, likers A and B build ",A,B" and display
                        // "A,B".
                        StringBuilder zann = new StringBuilder();
                        for (int i=0;i<group.zan_list.size();i++){
                            zann.append(","+group.zan_list.get(i).username);
                        }
                        if (zann.length()>1){
                            TextUtil.setText(holder.tv_zan,zann.substring(1));
                        }
                    }
                    if(group.comment==null||group.comment.size()==0){
                    }else {
                        // Comments are handed to the nested adapter. With no comments it stays
                        // empty, because it was created fresh above.
                        adapter.addDatas(group.comment,1);
                    }
                }else {
                    holder.ll_comment.setVisibility(View.GONE);
                }

                // The delete button appears only when the post author id equals the signed-in
                // user's id from UserUtil.getUser().
                if (group.userid.equals(UserUtil.getUser().id)){
                    holder.giDelete.setVisibility(View.VISIBLE);
                }else {
                    holder.giDelete.setVisibility(View.GONE);
                }
                holder.giDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Deletion goes through the presenter supplied by setPresenter.
                        presenter.CofDelete(group.id);
                    }
                });

                //弹窗部分
                View contentView = LayoutInflater.from(context).inflate(R.layout.pop_group, null);
                // A new popup with its own inflated content is built on every bind. Only this
                // row's listeners reference it.
                contentView.setFocusableInTouchMode(true);
                final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                // The popup is focusable (last constructor argument) and has a background
                // drawable. Together these let a touch outside it, or the back key, dismiss it.
                popupWindow.setBackgroundDrawable(new BitmapDrawable());
                holder.gi_usercomimg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A second tap on the icon closes the open popup. Otherwise the popup
                        // opens below the icon, shifted 55 pixels up.
                        if (popupWindow.isShowing()) {
                            popupWindow.dismiss();
                        } else {
                            popupWindow.showAsDropDown(holder.gi_usercomimg, 0, -55);
                        }
                    }
                });
                LinearLayout viewById = contentView.findViewById(R.id.ll_pop_like);
                LinearLayout ll_pop_comment = contentView.findViewById(R.id.ll_pop_comment);
                TextView tv_pop_like = contentView.findViewById(R.id.tv_pop_like);
                // The label offers the opposite of the current state: is_zan 1 means already
                // liked, so the label offers cancel.
                if (group.is_zan==1){
                    tv_pop_like.setText("取消");
                }else {
                    tv_pop_like.setText("赞");
                }
                viewById.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends 2 to undo a like and 1 to add one, then closes the popup.
                        if (group.is_zan==1){
                            presenter.UpDongTai(group.id,2);
                        }else {
                            presenter.UpDongTai(group.id,1);
                        }
                        popupWindow.dismiss();
                    }
                });
                ll_pop_comment.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Requests the comment input through a local broadcast with action
                        // android.intent.action.PINGLUN. Receivers in this process get the post id
                        // and author id. The position extra is always 1, not this row's position.
                        Intent intent = new Intent("android.intent.action.PINGLUN");
                        intent.putExtra("id", group.id);
                        intent.putExtra("touserid", group.userid);
                        intent.putExtra("position", 1);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                        popupWindow.dismiss();
                    }
                });

            }
            // Set on both row kinds. Tapping an advert image opens the advert screen. Tapping a
            // post image opens the picture viewer with the whole img string as its only entry, at
            // index 0.
            holder.giImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ArrayList<String> list = new ArrayList<>();
                    if (group.type_fell==2){
                        context.startActivity(new Intent(context,AdvDegitalActivity.class).putExtra("type",2).putExtra("advid",group.id));
                    }else {
                        list.add(group.img);
                        ToolsUtils.showPopwindowPic(context,holder.giImg,list,0);
                    }

                }
            });
        }
    }
    public ArrayList<String> imgList;
    /**
     * The footer is hidden from the start, and the activity is kept in a public field.
     */
    public PengYouQuanAdapter(Context context, View layoutFooter, PengYouQuanActivity pengYouQuanActivity) {
        super(context, layoutFooter);
        setShowFooter(false);
        this.pengYouQuanActivity=pengYouQuanActivity;
    }

    public Dialog mDialog;
    public  ArrayList<String> mListPicPath;

    public ViewPagerFixed pager;

    public PengYouQuanActivity pengYouQuanActivity;

    /**
     * Callback that a caller supplies through setReplyInput. It carries a comment id, its content,
     * an iccId and a row position.
     */
    public interface ReplyInput {
        void showReplyInput(String id, String content, String iccId, int position);
    }
    private ReplyInput replyInput;

    public  void setReplyInput(ReplyInput replyInput){
        this.replyInput=replyInput;
    }

    /**
     * Used by the delete and like listeners, so it must be set before those taps happen.
     */
    PengYouQuanPresenter presenter;
    public void setPresenter(PengYouQuanPresenter presenter) {
        this.presenter = presenter;
    }



    /**
     * Scratch list shared by every addImg call. Each call clears and refills it from the full
     * image list, so only the current call's slice is valid. The thumbnail listeners therefore
     * read group, not this list.
     */
    ArrayList<Image> imageList = new ArrayList<>();
    public int index=0;
    /**
     * Builds row currentIndex of up to count thumbnails and appends it to giPics. With 5 images
     * and count 3, row 0 takes indices 0 to 2 and row 1 takes 3 and 4.
     */
    private void addImg(PengYouQuanHolder holder,ArrayList<String> group,int currentIndex ) {
        imageList.clear();
        for (int i = 0; i < group.size(); i++) {
            imageList.add(new Image(group.get(i)));
        }
        /*获取分页布局*/
        final LinearLayout parent = (LinearLayout) mInflater.inflate(R.layout.layout_pic_group, null);
        holder.giPics.addView(parent);
        /*获取当前要显示的数据*/
        final List<Image> currentDataList =imageList.subList(
                currentIndex*count,
                currentIndex*count+count >= imageList.size() ? imageList.size() : currentIndex*count+count);
        for (int i = 0; i < currentDataList.size(); i++) {
            final Image imageInfo = currentDataList.get(i);
            final LinearLayout imgWraper = (LinearLayout) mInflater.inflate(R.layout.singer_pic_group, null);
            parent.addView(imgWraper);
            /*显示图片*/
            RequestOptions options = new RequestOptions()
                    .centerCrop();
            // This load only logs the bitmap's byte size once it is ready. The thumbnail that is
            // shown comes from TextUtil.getImagePath below.
            Glide.with(context)
                    .asBitmap()
                    .load(imageInfo.FilePath)
                    .apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            ToolsUtils.print("----", "获取的图片大小：" + resource.getByteCount());
                            /*图片处理完成*/
                        }
                    });

            TextUtil.getImagePath(context,imageInfo.FilePath,(ImageView) imgWraper.findViewById(R.id.img),2);
            // finalI copies the loop index for the listener. The viewer opens at
            // currentIndex*count+finalI in the full list; for example, the second thumbnail of row
            // 1 maps to 1*3+1 = 4.
            final int finalI = i;
            imgWraper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToolsUtils.showPopwindowPic(context,imgWraper,group,currentIndex*count+ finalI);
                }
            });
        }
    }

    @Override
    public int provideItemLayoutId() {
        // Layout used for each feed row. createVH wraps the inflated view in a holder.
        return R.layout.ui_item_group;
    }

    @Override
    public PengYouQuanHolder createVH(View view) {
        return  new PengYouQuanHolder(view);
    }

    class PengYouQuanHolder extends RecyclerView.ViewHolder implements  View.OnClickListener {

        @BindView(R.id.ll_dianzan)
        @Nullable
        LinearLayout ll_dianzan;
        @BindView(R.id.recycle_view_comment)
        @Nullable
        RecyclerView recycle_view_comment;


        @BindView(R.id.fl_video)
        @Nullable
        FrameLayout fl_video;
        @BindView(R.id.iv_video)
        @Nullable
        ImageView iv_video;
        @BindView(R.id.iv_avatar)
        @Nullable
        ImageView ivAvatar;
        @BindView(R.id.tv_name)
        @Nullable
        TextView tvName;
        @BindView(R.id.tv_title)
        @Nullable
        TextView tvTitle;
        @BindView(R.id.tv_content)
        @Nullable
        TextView tvContent;
        @BindView(R.id.tv_content1)
        @Nullable
        TextView tvContent1;
        @BindView(R.id.tv_all)
        @Nullable
        TextView tvAll;
        @BindView(R.id.tv_putaway)
        @Nullable
        TextView tvPutaway;
        @BindView(R.id.gi_img)
        @Nullable
        ImageView giImg;
        @BindView(R.id.gi_usercomimg)
        @Nullable
        ImageView gi_usercomimg;
        @BindView(R.id.gi_pics)
        @Nullable
        LinearLayout giPics;
        @BindView(R.id.gridViewForListView)
        @Nullable
        GridViewForListView gridViewForListView;
        @BindView(R.id.imgVideo)
        @Nullable
        ImageView imgVideo;
        @BindView(R.id.rlVideo)
        @Nullable
        RelativeLayout rlVideo;
        @BindView(R.id.imgPlace)
        @Nullable
        ImageView imgPlace;
        @BindView(R.id.tvPlace)
        @Nullable
        TextView tvPlace;
        @BindView(R.id.rlPlace)
        @Nullable
        RelativeLayout rlPlace;
        @BindView(R.id.gi_userdate)
        @Nullable
        TextView giUserdate;
        @BindView(R.id.gi_delete)
        @Nullable
        TextView giDelete;
        @BindView(R.id.gi_bottom)
        @Nullable
        RelativeLayout giBottom;
        @BindView(R.id.ll_comment)
        @Nullable LinearLayout ll_comment;
        @BindView(R.id.tv_zan)
        @Nullable
        TextView tv_zan;
        @BindView(R.id.tv_adv)
        @Nullable
        TextView tv_adv;
        @BindView(R.id.ll_adv)
        @Nullable
        LinearLayout ll_adv;
        public PengYouQuanHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the @BindView fields from itemView through
            // PengYouQuanAdapter$PengYouQuanHolder_ViewBinding.
            ButterKnife.bind(this, itemView);



        }

        @Override
        public void onClick(View view) {
            // Reports a tap only when an item listener is set. It passes getAdapterPosition at the
            // time of the tap, not the position the row was bound with.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(view, getAdapterPosition());
            }
        }
    }
}
