/*
 * Fills a RecyclerView of posts (DynamicBean.ListBean) and handles the taps on each row.
 * onBindViewHolder fills only rows of view type 1 and reads mData at position - 1, so each post
 * sits one adapter position after its list index. For each post it sets text with a collapse and
 * expand toggle, picks a video thumbnail, a single image, or rows of thumbnails built by addImg,
 * and fills the liker names and a nested CommentSonAdapter. It also wires a popup for liking and
 * commenting. Delete and like go through the presenter, so setPresenter must be called before
 * those taps; a comment tap sends a local broadcast instead.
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
import com.ixvafen.callme.activity.PengYouQuanYouActivity;
import com.ixvafen.callme.activity.PlayVideoActivity;
import com.ixvafen.callme.base.BaseAdapter;
import com.ixvafen.callme.beans.DynamicBean;
import com.ixvafen.callme.beans.Image;
import com.ixvafen.callme.presenter.PengYouQuanYouPresenter;
import com.ixvafen.callme.utils.StringUtil;
import com.ixvafen.callme.utils.TextUtil;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.widget.GridViewForListView;
import com.ixvafen.callme.widget.ViewPagerFixed;

import java.util.ArrayList;
import java.util.List;

public class PengYouQuanYouAdapter extends BaseAdapter<PengYouQuanYouAdapter.PengYouQuanYouHolder, DynamicBean.ListBean> {
    public ArrayList<DynamicBean.PicListsBean> pictureList = new ArrayList<>();
    private SpannableString spannableString;
    PengYouQuanYouPresenter presenter;
    private ReplyInput replyInput;
    /**
     * Number of thumbnails per row in the multi-image layout; used for the row count, the subList
     * bounds in addImg and the preview index.
     */
    private int count = 3;

    /**
     * Scratch list that addImg clears and refills on every call; all rows share it.
     */
    ArrayList<Image> imageList = new ArrayList<Image>();
    /**
     * imgList is overwritten on each bind of a multi-image or single-image post, so it holds the
     * paths of the last such post bound.
     */
    public ArrayList<String> mListPicPath, imgList;
    public int index = 0;
    public ViewPagerFixed pager;
    public Dialog mDialog;
    public PengYouQuanYouActivity PengYouQuanYouActivity;

    public PengYouQuanYouAdapter(Context context, View group_head, PengYouQuanYouActivity PengYouQuanYouActivity) {
        super(context, group_head);
        // The footer is turned off for this list.
        setShowFooter(false);
        this.PengYouQuanYouActivity = PengYouQuanYouActivity;
    }

    public void setReplyInput(ReplyInput replyInput) {
        this.replyInput = replyInput;
    }

    /**
     * Must be set before any delete or like tap, because those listeners call the presenter
     * directly.
     */
    public void setPresenter(PengYouQuanYouPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public PengYouQuanYouHolder createVH(View itemView) {
        return new PengYouQuanYouHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PengYouQuanYouHolder holder, int position) {

        // Only view type 1 is filled; any other type gets nothing from this method.
        if (holder.getItemViewType() == 1) {
            final DynamicBean.ListBean group = mData.get(position - 1);
            TextUtil.getImagePath(context, group.avatar, holder.ivAvatar, 1);
            holder.tvName.setText(group.username);
            holder.tvContent.setText(group.content);
            // Both views get the same text: tvContent is the collapsed form and tvContent1 the
            // expanded one, switched by tvAll and tvPutaway.
            holder.tvContent1.setText(group.content);
            //用户地址
            holder.tvPlace.setText(group.address);
            //发布时间
            holder.giUserdate.setText(group.addtime_2);

            // Expands the post by showing tvContent1 and tvPutaway in place of tvContent and
            // tvAll.
            holder.tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.tvContent1.setVisibility(View.VISIBLE);
                    holder.tvPutaway.setVisibility(View.VISIBLE);
                    holder.tvAll.setVisibility(View.GONE);
                    holder.tvContent.setVisibility(View.GONE);
                }
            });
            // Collapses the post again, the reverse of the tvAll listener.
            holder.tvPutaway.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.tvContent1.setVisibility(View.GONE);
                    holder.tvPutaway.setVisibility(View.GONE);
                    holder.tvAll.setVisibility(View.VISIBLE);
                    holder.tvContent.setVisibility(View.VISIBLE);
                }
            });

            // Every bind resets to the collapsed state, because a recycled holder may still show a
            // previous row's expanded text.
            holder.tvContent1.setVisibility(View.GONE);
            holder.tvPutaway.setVisibility(View.GONE);
            // With empty content, both the text and the expand link are hidden; content must not
            // be null, since equals is called on it.
            if (group.content.equals("")) {
                holder.tvContent.setVisibility(View.GONE);
                holder.tvAll.setVisibility(View.GONE);
            } else {
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvAll.setVisibility(View.VISIBLE);
            }

            // A video takes precedence over images: the image branch runs only when group.video is
            // empty.
            if (StringUtil.isEmpty(group.video)) {
                holder.fl_video.setVisibility(View.GONE);
                if (!StringUtil.isEmpty(group.img)) {
                    imgList = StringUtil.getList(group.img);

                    // With a single path, giImg loads group.img itself rather than an entry of
                    // imgList.
                    if (imgList.size() == 1) {
                        holder.giImg.setVisibility(View.VISIBLE);
                        holder.giPics.setVisibility(View.GONE);
                        // Removes thumbnail rows left by an earlier bind of this recycled holder.
                        holder.giPics.removeAllViews();
                        TextUtil.getImagePath(context, group.img, holder.giImg, 2);
                    } else {
                        holder.giImg.setVisibility(View.GONE);
                        holder.giPics.setVisibility(View.VISIBLE);
                        // Cleared before rebuilding so that rows do not pile up across rebinds.
                        holder.giPics.removeAllViews();
                        // Pictures are laid out in rows of count (3) per page. For example, 5
                        // images give (5 + 2) / 3 = 2 rows: paths 0–2 and 3–4.
                        int pageCount = (imgList.size() + count - 1) / count;
                        // Each addImg call appends one row of up to count thumbnails.
                        for (int i = 0; i < pageCount; i++) {
                            addImg(holder, imgList, i);
                        }
                    }
                } else {
                    holder.giImg.setVisibility(View.GONE);
                    holder.giPics.setVisibility(View.GONE);
                    holder.giPics.removeAllViews();
                }
            } else {
                // In the video branch, giPics is only hidden and not emptied.
                holder.fl_video.setVisibility(View.VISIBLE);
                holder.giImg.setVisibility(View.GONE);
                holder.giPics.setVisibility(View.GONE);
                TextUtil.getImagePath(context, group.video_img, holder.iv_video, 2);
            }

            // Opens the player with the thumbnail path and the video URL; the frame can only be
            // tapped when the video branch made it visible.
            holder.fl_video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, PlayVideoActivity.class)
                            .putExtra("imagePath", group.video_img)
                            .putExtra("videoUrl", group.video));
                }
            });

            holder.giImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The preview gets a one-entry list holding group.img and starts at index 0.
                    ArrayList<String> list = new ArrayList<>();
                    list.add(group.img);
                    ToolsUtils.showPopwindowPic(context,holder.giImg,list,0);
                }
            });

            // A fresh layout manager and comment adapter are made on every bind; CommentSonAdapter
            // receives the post id, the author id and this row's adapter position.
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            holder.recycle_view_comment.setLayoutManager(mLayoutManager);
            CommentSonAdapter commentsonadapter = new CommentSonAdapter(context, group.id, group.userid, position);
            commentsonadapter.setShowFooter(false);
            holder.recycle_view_comment.canScrollVertically(0);
            holder.recycle_view_comment.setHasFixedSize(true);
            // With nested scrolling off, the comment list does not scroll on its own inside the
            // feed.
            holder.recycle_view_comment.setNestedScrollingEnabled(false);
            holder.recycle_view_comment.setAdapter(commentsonadapter);

            // The whole likes-and-comments block is hidden only when both lists are null or empty.
            if ((group.zan_list == null || group.zan_list.size() == 0) && (group.comment == null || group.comment.size() == 0)) {
                holder.ll_comment.setVisibility(View.GONE);
            } else {
                holder.ll_comment.setVisibility(View.VISIBLE);
                if (group.zan_list != null && group.zan_list.size() != 0) {
                    holder.ll_dianzan.setVisibility(View.VISIBLE);
                    // Every name gets a leading comma, and the first character is dropped later,
                    // e.g. names A and B give ",A,B" and then "A,B".
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < group.zan_list.size(); i++) {
                        sb.append("," + group.zan_list.get(i).username);
                    }

                    // For a single liker with an empty name, sb is just "," and tv_zan keeps
                    // whatever text it had before.
                    if (sb.length() > 1) {
                        TextUtil.setText(holder.tv_zan, sb.substring(1));
                    }
                } else {
                    holder.ll_dianzan.setVisibility(View.GONE);
                }
                if (group.comment != null && group.comment.size() != 0) {
                    commentsonadapter.addDatas(group.comment, 1);
                }
            }
            //自己发布的动态才显示删除
            if (group.userid.equals(UserUtil.getUser().id)) {
                holder.giDelete.setVisibility(View.VISIBLE);
            } else {
                holder.giDelete.setVisibility(View.GONE);
            }
            holder.giDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Deletes by post id through the presenter.
                    presenter.CofDelete(group.id);
                }
            });
            // A new popup is inflated for every bind, and each row's icon listener closes over its
            // own popup; the true argument makes it focusable.
            View popView = LayoutInflater.from(context).inflate(R.layout.pop_group, null);
            popView.setFocusableInTouchMode(true);
            final PopupWindow pop = new PopupWindow(popView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
            // A background is set so that, with focus on, touches outside the popup can dismiss
            // it.
            pop.setBackgroundDrawable(new BitmapDrawable());

            // The popup icon is shown only when is_ping equals 1.
            if (group.is_ping == 1) {
                holder.gi_usercomimg.setVisibility(View.VISIBLE);
            } else {
                holder.gi_usercomimg.setVisibility(View.GONE);
            }

            holder.gi_usercomimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping the icon toggles the popup: it closes an open one and otherwise
                    // opens it.
                    if (pop.isShowing()) {
                        pop.dismiss();
                    } else {
                        // The popup is placed below the icon and then shifted 55 pixels up.
                        pop.showAsDropDown(holder.gi_usercomimg, 0, -55);
                    }
                }
            });
            final LinearLayout llPopLike = popView.findViewById(R.id.ll_pop_like);
            final LinearLayout llPopComment = popView.findViewById(R.id.ll_pop_comment);
            TextView tvPopLike = popView.findViewById(R.id.tv_pop_like);
            // The label is taken from is_zan at bind time and only changes when the row is bound
            // again.
            tvPopLike.setText(group.is_zan == 1 ? "取消" : "赞");
            llPopLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends 2 when the post is currently liked and 1 otherwise, then closes the
                    // popup.
                    if (group.is_zan == 1) {
                        presenter.UpDongTai(group.id, 2);
                    } else {
                        presenter.UpDongTai(group.id, 1);
                    }
                    pop.dismiss();
                }
            });
            llPopComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The comment request goes out as a local broadcast carrying the post id and
                    // author id; the position extra is always the constant 1, not this row's
                    // position.
                    Intent intent = new Intent("android.intent.action.PINGLUN");

                    intent.putExtra("id", group.id);
                    intent.putExtra("touserid", group.userid);
                    intent.putExtra("position", 1);
                    LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    pop.dismiss();
                }
            });
        }
    }

    /**
     * Callback for opening a reply box with the ids, the target user's name and a position.
     */
    public interface ReplyInput {
        void showReplyInput(String ids, String touserid, String toUserName, int position);
    }

    @Override
    public int provideItemLayoutId() {
        // Layout inflated for every item row.
        return R.layout.ui_item_group;
    }

    class PengYouQuanYouHolder extends RecyclerView.ViewHolder {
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
        @BindView(R.id.fl_video)
        @Nullable
        FrameLayout fl_video;
        @BindView(R.id.iv_video)
        @Nullable
        ImageView iv_video;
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
        @Nullable
        LinearLayout ll_comment;
        @BindView(R.id.ll_dianzan)
        @Nullable
        LinearLayout ll_dianzan;
        @BindView(R.id.tv_zan)
        @Nullable
        TextView tv_zan;
        @BindView(R.id.recycle_view_comment)
        @Nullable
        RecyclerView recycle_view_comment;

        public PengYouQuanYouHolder(@NonNull View view) {
            super(view);
            // Fills the annotated fields from the given row view.
            ButterKnife.bind(this, view);


        }
    }

    /**
     * Appends to giPics one row of up to count thumbnails, the row with the given index, and opens
     * the full preview when one is tapped.
     */
    private void addImg(final PengYouQuanYouHolder viewHolder, final ArrayList<String> pathList, final int index) {
        // The shared list is rebuilt from all paths on each call, so every row slices from a full
        // list.
        imageList.clear();

        for (int i = 0; i < pathList.size(); i++) {
            imageList.add(new Image(pathList.get(i)));
        }
        final LinearLayout viewGroup = (LinearLayout) mInflater.inflate(R.layout.layout_pic_group, null);
        viewHolder.giPics.addView(viewGroup);

        // The end is clamped to the list size, e.g. 5 paths and index 1 give subList(3, min(6,
        // 5)), which is paths 3 and 4.
        List<Image> imageList1 = imageList.
                subList(index * count, (((index * count + count) >= imageList.size()) ? imageList.size() : (index * count + count)));
        int imgIndex = 0;
        for (int i = 0; i < imageList1.size(); i++) {

            final Image image = imageList1.get(i);
            final LinearLayout imgWraper = (LinearLayout) mInflater.inflate(R.layout.singer_pic_group, null);
            // Position within this row, fixed per thumbnail so that each click listener keeps its
            // own value.
            final int start = imgIndex++;
            viewGroup.addView(imgWraper);
            
            RequestOptions options = new RequestOptions()
                    .centerCrop();

            // This bitmap load only logs the byte size; the visible thumbnail is set by
            // getImagePath below.
            Glide.with(context)
                    .asBitmap().load(image.FilePath).apply(options)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            //获取图片byte大小
                            ToolsUtils.print("----", "获取的图片大小：" + resource.getByteCount());

                        }
                    });
            TextUtil.getImagePath(context, image.FilePath, (ImageView) imgWraper.findViewById(R.id.img), 2);
            imgWraper.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The preview gets all the post's paths and starts at the tapped one's overall
                    // index, e.g. row 1, second thumbnail: 1 * 3 + 1 = 4.
                    ToolsUtils.showPopwindowPic(context, imgWraper, pathList, index * count + start);
                }
            });
        }
    }
}
