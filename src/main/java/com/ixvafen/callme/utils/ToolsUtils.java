package com.ixvafen.callme.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.ixvafen.callme.R;
import com.ixvafen.callme.adapter.PicturePageAdapter;
import com.ixvafen.callme.widget.ViewPagerFixed;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 常用工具：提示、请求体、弹窗位置、拨号、屏幕尺寸、看大图、轮播图、选地图导航。
 */
public class ToolsUtils {
    /**
     * Screen size in pixels, filled in by BaseApp at start-up.
     */
    public static int M_SCREEN_WIDTH;
    public static int M_SCREEN_HEIGHT;

    public static void toast(Context context, String msg) {
        if (context == null || msg == null) {
            return;
        }
        Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public static void print(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    /**
     * A text part of a multipart request.
     */
    public static RequestBody getBody(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value == null ? "" : value);
    }

    /**
     * A file part of a multipart request; the part's name carries the file name (see callers).
     */
    public static RequestBody getBody(File file) {
        return RequestBody.create(MediaType.parse("application/octet-stream"), file);
    }

    /**
     * Shows the popup under anchor, shifted by x and y, with the given gravity.
     */
    public static void showAsDropDown(PopupWindow window, View anchor, int x, int y, int gravity) {
        window.showAsDropDown(anchor, x, y, gravity);
    }

    /**
     * Opens the dialer with the number filled in; the user still has to press call.
     */
    public static void callPhone(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * True when GPS or network location is on.
     */
    public static boolean isOPen(Context context) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return lm.isProviderEnabled(LocationManager.GPS_PROVIDER) || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /**
     * The largest power of two that keeps the decoded image at least reqWidth x reqHeight.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            int halfHeight = height / 2;
            int halfWidth = width / 2;
            while ((halfHeight / inSampleSize) >= reqHeight && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Full-screen picture viewer: the pictures (server-relative paths or full addresses) one a
     * page, opened at position (kept inside the list), with "n/total" under them when there is
     * more than one. A tap on a picture, or back, closes it. Nothing opens for an empty list.
     */
    public static void showPopwindowPic(Context context, View anchor, ArrayList<String> paths, int position) {
        if (context == null || anchor == null || paths == null || paths.isEmpty()) {
            return;
        }
        View content = LayoutInflater.from(context).inflate(R.layout.ui_pop_picture_viewer, null);
        final PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        ViewPagerFixed pager = content.findViewById(R.id.vp_pictures);
        final TextView tvIndex = content.findViewById(R.id.tv_picture_index);
        final int total = paths.size();
        int start = Math.max(0, Math.min(position, total - 1));
        PicturePageAdapter adapter = new PicturePageAdapter(paths, context);
        adapter.setOnPictureClickListener(new PicturePageAdapter.OnPictureClickListener() {
            @Override
            public void OnClick() {
                window.dismiss();
            }
        });
        pager.setAdapter(adapter);
        pager.setCurrentItem(start);
        tvIndex.setVisibility(total > 1 ? View.VISIBLE : View.GONE);
        tvIndex.setText((start + 1) + "/" + total);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                tvIndex.setText((position + 1) + "/" + total);
            }
        });
        window.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }

    /**
     * Banner of pictures turning every 3 s (when there are two or more), with indicator dots; a
     * tap opens the pictures in the full-screen viewer at that picture.
     */
    public static void initBannerSetting(ConvenientBanner banner, ArrayList<String> imgs) {
        initBannerSetting(banner, imgs, null);
    }

    /**
     * As above, but instead of dots the page number is written into tvPos as "n/total" (the
     * caller shows "1/total" first).
     */
    @SuppressWarnings("unchecked")
    public static void initBannerSetting(final ConvenientBanner banner, ArrayList<String> imgs, final TextView tvPos) {
        if (banner == null) {
            return;
        }
        final ArrayList<String> pictures = imgs == null ? new ArrayList<String>() : imgs;
        banner.setPages(new CBViewHolderCreator<Holder<String>>() {
            @Override
            public Holder<String> createHolder() {
                return new Holder<String>() {
                    private ImageView imageView;

                    @Override
                    public View createView(Context context) {
                        imageView = new ImageView(context);
                        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        return imageView;
                    }

                    @Override
                    public void UpdateUI(Context context, int position, String data) {
                        TextUtil.getImagePath(context, data, imageView, 2);
                    }
                };
            }
        }, pictures);
        if (tvPos == null) {
            banner.setPageIndicator(new int[]{R.mipmap.yuan_unselect, R.mipmap.yuan_select})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .setPointViewVisible(pictures.size() > 1);
        } else {
            banner.setPointViewVisible(false);
            banner.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    tvPos.setText((position + 1) + "/" + pictures.size());
                }
            });
        }
        banner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                showPopwindowPic(banner.getContext(), banner, pictures, position);
            }
        });
        if (pictures.size() > 1) {
            banner.startTurning(3000);
        } else {
            banner.stopTurning();
        }
    }

    /** 高德、百度、腾讯地图的包名，与弹窗里的选项同序。 */
    private static final String[] MAP_PACKAGES = {"com.autonavi.minimap", "com.baidu.BaiduMap", "com.tencent.map"};
    private static final String[] MAP_NAMES = {"高德地图", "百度地图", "腾讯地图"};

    /**
     * Navigation chooser: a bottom sheet listing 高德地图, 百度地图 and 腾讯地图 for going to the place
     * (address, longitude lng, latitude lat, as the callers pass them). A choice opens a geo: URI
     * (geo:lat,lng?q=lat,lng(address)) in that app when it is installed, otherwise in any app that
     * takes geo: URIs, otherwise toasts that the app is not installed. When lng/lat are not numbers
     * the place is searched by address (geo:0,0?q=address); with no address either, it toasts
     * "位置信息有误". The coordinates are passed as they are (AMap's). It may be called from a
     * web page's JavaScript thread: the sheet is then shown from the main thread.
     */
    public static void showPopwindow(final Context context, final View anchor, final String address, final String lng, final String lat) {
        if (context == null || anchor == null) {
            return;
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            anchor.post(new Runnable() {
                @Override
                public void run() {
                    showPopwindow(context, anchor, address, lng, lat);
                }
            });
            return;
        }
        View content = LayoutInflater.from(context).inflate(R.layout.ui_pop_navigation_apps, null);
        final PopupWindow window = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView title = content.findViewById(R.id.tv_nav_title);
        if (address != null && address.length() > 0) {
            title.setText("导航到：" + address);
        }
        int[] ids = {R.id.tv_nav_gaode, R.id.tv_nav_baidu, R.id.tv_nav_tencent};
        for (int i = 0; i < ids.length; i++) {
            final int which = i;
            content.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    window.dismiss();
                    openMap(context, which, address, lng, lat);
                }
            });
        }
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        };
        content.findViewById(R.id.tv_nav_cancel).setOnClickListener(close);
        content.findViewById(R.id.ll_nav_mask).setOnClickListener(close);
        window.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Opens the place in the map app at index which of MAP_PACKAGES (see showPopwindow).
     */
    private static void openMap(Context context, int which, String address, String lng, String lat) {
        String name = address == null ? "" : address;
        Uri uri;
        try {
            double latitude = Double.parseDouble(lat);
            double longitude = Double.parseDouble(lng);
            String point = latitude + "," + longitude;
            uri = Uri.parse("geo:" + point + "?q=" + point + (name.length() > 0 ? "(" + Uri.encode(name) + ")" : ""));
        } catch (NumberFormatException | NullPointerException e) {
            if (name.length() == 0) {
                toast(context, "位置信息有误");
                return;
            }
            uri = Uri.parse("geo:0,0?q=" + Uri.encode(name));
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PackageManager pm = context.getPackageManager();
        Intent inApp = new Intent(intent).setPackage(MAP_PACKAGES[which]);
        if (inApp.resolveActivity(pm) != null) {
            context.startActivity(inApp);
        } else if (intent.resolveActivity(pm) != null) {
            context.startActivity(intent);
        } else {
            toast(context, "您尚未安装" + MAP_NAMES[which]);
        }
    }
}
