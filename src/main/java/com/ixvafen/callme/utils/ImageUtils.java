/*
 * Keeps remote images as files in a CallMePic folder on external storage, announces them with
 * local broadcasts, and also decodes, scales and labels bitmaps and sends display loads to
 * GlideLoadUtils. Each setImageBitmap overload first tries to decode the file named by
 * getFileNames. On a hit it can broadcast at once; on a miss a DownImgAsyncTask fetches the URL
 * off the main thread, saves the full image and a thumbnail made by readBitmap, and then
 * broadcasts. The static field types is shared by both overloads and the task: it picks the
 * broadcast action and is reset to 0 after a FASONGTUPIAN broadcast, so overlapping requests all
 * see one value.
 */
package com.ixvafen.callme.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.widget.ImageView;

import com.ixvafen.callme.base.BaseApp;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载图片并保存到手机以Url的JPG或者PNG命名
 */
public class ImageUtils {
    /**
     * Folder segment with both slashes; the path builders below spell out the same "/CallMePic/"
     * literal.
     */
    public static final String PATH = "/CallMePic/";
    /**
     * Last URL given to a setImageBitmap overload; the int overload stores the path resolved by
     * TextUtil.getImagePaths here, not the raw argument.
     */
    private static String mUrl1;
    private static String mUrl2;
    /**
     * 0 selects the SHOUCANGTUPIAN action and any other value selects FASONGTUPIAN. It is set only
     * by the int overload and is read when a broadcast is sent, not when a download starts.
     */
    private static int types;

    //非图片
    public static String getFileName(String url) {
        // With no '/', lastIndexOf gives -1, so the whole string comes back; "a/b/c.mp3" gives
        // "c.mp3", and any query string is kept.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    //图片
    public static String getFileNames(String url) {
        String filename = url.substring(url.lastIndexOf("/") + 1);


        // Matching is case-sensitive, and ".jpg" is tried before ".png". The cut keeps everything
        // up to the last occurrence. A name with neither extension and no "?e=" gets ".jpg" added.
        if (!filename.endsWith(".jpg") && !filename.endsWith(".png")) {  //无后缀双重判断
            if (filename.contains(".jpg")) {
                // Example: "x.jpg?e=5" does not end in ".jpg" but contains it, so the cut at index
                // of ".jpg" plus 4 gives "x.jpg".
                filename = filename.substring(0, filename.lastIndexOf(".jpg") + 4);
            } else if (filename.contains(".png")) {
                filename = filename.substring(0, filename.lastIndexOf(".png") + 4);
            } else {

                // Example: "abc?e=12" loses everything from the last "?e=" and becomes "abc.jpg";
                // "abc" with no "?e=" also becomes "abc.jpg".
                filename = (filename.contains("?e=") ? filename.substring(0, filename.lastIndexOf("?e=")) : filename) +
                        ".jpg";
            }
        }


        return filename;
    }

    //图片：缩略图，原图的文件名前加 "callme"
    public static String getThumbnailFileName(String url) {
        // Example: a URL ending in "x.png" gives "callmex.png". Both files sit in the same folder,
        // so the thumbnail is always found by the original's name.
        return "callme" + getFileNames(url);
    }


    /**
     * Only url1 can broadcast on a cache hit. url2 is only made present, but a download started
     * for it still broadcasts when it finishes, using whatever types holds then.
     */
    public static void setImageBitmap(final String url1, final String url2) {
        // Creates the folder before any lookup or save; mkdir creates only this last level.
        File appDir = new File(Environment.getExternalStorageDirectory(), "CallMePic");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        if (!StringUtil.isEmpty(url1)) {
            mUrl1 = url1;
            // The cache test decodes the whole file. A missing or undecodable file gives null, and
            // that sends the request down the download branch.
            final Bitmap bitmap1 = getLoacalBitmap(Environment.getExternalStorageDirectory() + "/CallMePic/" + getFileNames(url1));
            if (bitmap1 != null && !bitmap1.equals("")) {
                Log.d("ImageUtils", "本地获取");
                if (types == 0) {
                    Intent shoukuotupian = new Intent("android.intent.action.SHOUCANGTUPIAN");
                    shoukuotupian.putExtra("path", Environment.getExternalStorageDirectory() + "/CallMePic/" + getFileNames(url1));
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(BaseApp.getContext());
                    localBroadcastManager.sendBroadcast(shoukuotupian);
                    Log.e("ImageUtils", Environment.getExternalStorageDirectory() + "/CallMePic/" + getFileNames(url1));
                } else {
                    Intent shoukuotupian = new Intent("android.intent.action.FASONGTUPIAN");
                    shoukuotupian.putExtra("path", Environment.getExternalStorageDirectory() + "/CallMePic/" + getFileNames(url1));
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(BaseApp.getContext());
                    localBroadcastManager.sendBroadcast(shoukuotupian);
                    types = 0;
                }

            } else {
                Log.d("ImageUtils", "网络获取");
                // The same string goes to the constructor, which names the saved files, and to
                // execute, which is fetched.
                DownImgAsyncTask myDownLoadImageAsyncTask = new DownImgAsyncTask(url1);
                myDownLoadImageAsyncTask.execute(url1);
            }

        }
        if (!StringUtil.isEmpty(url2)) {
            mUrl2 = url2;
            Bitmap bitmap2 = getLoacalBitmap(Environment.getExternalStorageDirectory() + "/CallMePic/" + getFileNames(url2));
            if (bitmap2 != null && !bitmap2.equals("")) {
                Log.d("ImageUtils", "本地获取");
            } else {
                Log.d("ImageUtils", "网络获取");
                DownImgAsyncTask myDownLoadImageAsyncTask = new DownImgAsyncTask(url2);
                myDownLoadImageAsyncTask.execute(url2);
            }

        }

    }


    /**
     * Unlike the two-URL overload, a cache hit with types 0 sends no broadcast at all.
     */
    public static void setImageBitmap(final String url1, final int typess) {
        // Stored first so that a download started here broadcasts with it. A cache hit with a
        // nonzero value sends FASONGTUPIAN at once and resets it.
        types = typess;
        File appDir = new File(Environment.getExternalStorageDirectory(), "CallMePic");
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        if (!StringUtil.isEmpty(url1)) {
            // The download below both fetches this resolved value and names its files from it.
            mUrl1 = TextUtil.getImagePaths(url1);
            Bitmap bitmap1 = getLoacalBitmap(Environment.getExternalStorageDirectory() + "/CallMePic/" + getFileNames(url1));
            if (bitmap1 != null && !bitmap1.equals("")) {
                Log.d("ImageUtils", "本地获取");
                if (types != 0) {
                    Intent shoukuotupian = new Intent("android.intent.action.FASONGTUPIAN");
                    shoukuotupian.putExtra("path", Environment.getExternalStorageDirectory() + "/CallMePic/" + getFileNames(url1));
                    // The "suolue" extra is the thumbnail path derived by name only; the thumbnail
                    // file's presence is not checked.
                    shoukuotupian.putExtra("suolue", Environment.getExternalStorageDirectory() + "/CallMePic/" + getThumbnailFileName(url1));
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(BaseApp.getContext());
                    localBroadcastManager.sendBroadcast(shoukuotupian);
                    types = 0;
                }
            } else {
                Log.d("ImageUtils", "网络获取");
                DownImgAsyncTask myDownLoadImageAsyncTask = new DownImgAsyncTask(mUrl1);
                myDownLoadImageAsyncTask.execute(mUrl1);
            }

        }
    }


    /**
     * @param url
     * @return 图片存储地址
     */
    public static Uri getImageLocationPath(String url) {
        // Builds a file URI for where the image would be saved. It does not check that the file
        // exists.
        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/CallMePic/", getFileNames(url)));
        return uri;
    }

    public static String getImagenPath(String url) {
        return Environment.getExternalStorageDirectory() + "/CallMePic/" + getFileNames(url);
    }

    public static Uri getThumbnailLocationPath(String url) {
        Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory() + "/CallMePic/", getThumbnailFileName(url)));
        return uri;
    }

    /**
     * 根据Url下载图片
     */
    public static Bitmap getBitmapByUrl(String urls) {
        // A blocking network call, so it must run off the main thread, as doInBackground does. Any
        // failure (malformed URL, I/O error, error status from getInputStream) is printed and
        // gives null, and data that can't be decoded also gives null.
        URL url = null;
        Bitmap bitmap = null;
        InputStream is = null;
        try {
            url = new URL(urls);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setDoInput(true);
            urlConnection.connect();
            is = urlConnection.getInputStream();
            bitmap = BitmapFactory.decodeStream(is);
            Log.d("shaoace", "1");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bitmap;
    }


    /**
     * Always writes JPEG at quality 100, whatever extension the name has, so a ".png" name holds
     * JPEG data. The File is returned even when the write failed.
     */
    public static File saveImage(Bitmap bmp, String appDir, String name) {
        File appDirs = new File(appDir);
        if (!appDirs.exists()) {
            appDirs.mkdir();
        }

        File file = new File(appDirs, name);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
            fos.close();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }


    /**
     * A null path, a missing file or undecodable data each give null. A found file is decoded at
     * full size.
     */
    public static Bitmap getLoacalBitmap(String url) {
        FileInputStream fis = null;
        if (url != null) {
            try {
                fis = new FileInputStream(url);
                return BitmapFactory.decodeStream(fis);  ///把流转化为Bitmap图片
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return null;

    }

    /**
     * Example: a 4000x3000 file with a 200x200 target gives ratios 20 and 15. The smaller one, 15,
     * is used, which the decoder rounds down to a power of two, 8. extractThumbnail then
     * center-crops to exactly width x height and recycles the intermediate bitmap. A zero width or
     * height throws ArithmeticException.
     */
    public static Bitmap getImageThumbnail(String uri, int width, int height) {
        Bitmap bitmap = null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        bitmap = BitmapFactory.decodeFile(uri, options);
        options.inJustDecodeBounds = false;
        int h = options.outHeight;
        int w = options.outWidth;
        int beWidth = w / width;
        int beHeight = h / height;
        int be = 1;
        if (beWidth < beHeight) {
            be = beWidth;
        } else {
            be = beHeight;
        }
        if (be <= 0) {
            be = 1;
        }
        options.inSampleSize = be;
        bitmap = BitmapFactory.decodeFile(uri, options);
        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        return bitmap;
    }

    /**
     * 裁剪图片
     *
     * @param imagePath
     * @param imageWidth
     * @param imageHeight
     * @return
     */
    public synchronized static Bitmap readBitmap(String imagePath, int imageWidth, int imageHeight) {
        // Portrait images are scaled to imageWidth wide and landscape or square ones to
        // imageHeight high, keeping the aspect ratio. Example: 1000x3000 with 200x200 gives per
        // 3.0 and 200x600. Because per is over 2, it is center-cropped to a height of
        // (int)(1.77*200)=354, starting at y=(600-354)/2=123, and labelled. A missing file gives
        // null.
        File file = new File(imagePath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;// 先不读像素进内存，只读图片的像素高宽
        Bitmap bitmap = null;

        try {
            FileInputStream boundsStream = new FileInputStream(file);
            BitmapFactory.decodeStream(boundsStream, null, options);
            closeStream(boundsStream);
            int height = options.outHeight;
            int width = options.outWidth;

            boolean flag = false;// 长宽比超过2时按长图处理
            boolean wide = false;// 宽不小于高
            float per = 0;//比例
            if (height > width) {
                per = (float) height / width;
                if (per > 2) {
                    flag = true;
                }

                height = (int) (imageWidth * per);
                width = imageWidth;

            } else {
                per = (float) width / height;
                if (per > 2) {
                    flag = true;
                }

                width = (int) (imageHeight * per);
                height = imageHeight;
                wide = true;

            }
            // options still holds the original bounds here, and the sample size is worked out
            // against the target size computed above.
            options.inSampleSize = ToolsUtils.calculateInSampleSize(options, width, height);

            options.inJustDecodeBounds = false;// 从新读入内存，这次才真正的把图片读出来
            FileInputStream pixelStream = new FileInputStream(file);
            bitmap = BitmapFactory.decodeStream(pixelStream, null, options);
            closeStream(pixelStream);
            // Scales exactly to the computed size; filter false means nearest-neighbour sampling.
            Bitmap bitmapTemp = Bitmap.createScaledBitmap(bitmap, width, height, false);

            if (flag) {
                Bitmap bitmap1 = null;
                if (wide) {
                    int ourWidth = (int) (1.77f * height);
                    bitmap1 = Bitmap.createBitmap(bitmapTemp, (width - ourWidth) / 2, 0, ourWidth, height);
                } else {
                    int ourHeight = (int) (1.77f * width);
                    bitmap1 = Bitmap.createBitmap(bitmapTemp, 0, (height - ourHeight) / 2, width, ourHeight);
                }
                // The crop is copied onto a new ARGB_8888 bitmap of the same size so the band and
                // label can be drawn over it.
                bitmapTemp = Bitmap.createBitmap(bitmap1.getWidth(), bitmap1.getHeight(), Bitmap.Config.ARGB_8888);//最终的图
                Canvas canvas = new Canvas(bitmapTemp);
                canvas.drawColor(Color.TRANSPARENT);
                Paint paint = new Paint();
                Typeface typeface = Typeface.create("宋体", Typeface.BOLD);
                paint.setAntiAlias(true);
                paint.setColor(Color.WHITE);
                paint.setTypeface(typeface);
                paint.setTextSize(ToolsUtils.dp2px(BaseApp.getContext(),12));
                canvas.drawBitmap(bitmap1, 0, 0, paint);

                Paint paint1 = new Paint();
                paint1.setColor(Color.parseColor("#77000000"));

                // Semi-transparent black band 24dp high across the bottom. The text baseline sits
                // 6dp above the bottom edge and starts 12dp left of the centre.
                canvas.drawRect(new Rect(0,bitmap1.getHeight()-ToolsUtils.dp2px(BaseApp.getContext(),24),bitmap1.getWidth(),bitmap1.getHeight()), paint1);
                canvas.drawText("长图", bitmap1.getWidth()/2-ToolsUtils.dp2px(BaseApp.getContext(),12) ,bitmap1.getHeight()-ToolsUtils.dp2px(BaseApp.getContext(), 6), paint);
                canvas.save();
                canvas.restore();
            }

            // createScaledBitmap can return its input when no scaling is needed, so the decoded
            // bitmap is recycled only when it is a different object.
            if (bitmap != bitmapTemp) {
                bitmap.recycle();
            }
            return bitmapTemp;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Closing errors are printed and swallowed so the decode can go on.
     */
    private static void closeStream(InputStream stream) {
        try {
            stream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Downloads the URL passed to execute but names both files from the constructor's url;
     * callers pass the same string to both.
     */
    static class DownImgAsyncTask extends AsyncTask<String, Void, Bitmap> {

        /**
         * Names both saved files; doInBackground fetches the execute argument instead.
         */
        String url;

        public DownImgAsyncTask(String url) {
            this.url = url;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Bitmap doInBackground(String... url) {
            Bitmap bitmap = getBitmapByUrl(url[0]);

            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            super.onPostExecute(bitmap);
            if (bitmap != null) {
                File file = ImageUtils.saveImage(bitmap, Environment.getExternalStorageDirectory() + "/CallMePic/", ImageUtils.getFileNames(url));  //原图
                File file1 = ImageUtils.saveImage(readBitmap(file.getAbsolutePath(), 200, 200), Environment.getExternalStorageDirectory() + "/CallMePic/", ImageUtils.getThumbnailFileName(url));  //缩略图

                // types is read now, at completion, so a change made while the download ran
                // decides the action.
                if (types == 0) {
                    Intent shoukuotupian = new Intent("android.intent.action.SHOUCANGTUPIAN");
                    shoukuotupian.putExtra("path", file.getAbsolutePath());
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(BaseApp.getContext());
                    localBroadcastManager.sendBroadcast(shoukuotupian);
                    Log.e("ImageUtils", file.toString());
                } else {
                    Intent shoukuotupian = new Intent("android.intent.action.FASONGTUPIAN");
                    shoukuotupian.putExtra("path", file.getAbsolutePath());
                    shoukuotupian.putExtra("suolue", file1.getAbsolutePath());
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(BaseApp.getContext());
                    localBroadcastManager.sendBroadcast(shoukuotupian);
                    types = 0;
                }
            }
        }
    }


    /**
     * A URL starting with "http" (which includes "https") is loaded as is; any other is appended
     * to a fixed host prefix. A type other than 1, 2 or 3 loads nothing, and a null URL is only
     * logged.
     */
    public static void addImg(Context context, String url, ImageView view, int type) {
        if (url != null) {
            if (url.startsWith("http")) {
                if (type == 1) {
                    GlideLoadUtils.getInstance().glideLoad(context, url, view, 1);
                } else if (type == 2) {
                    GlideLoadUtils.getInstance().glideLoad(context, url, view, 2);
                } else if (type == 3) {
                    GlideLoadUtils.getInstance().glideLoad(context, url, view, 3);
                }

            } else {
                if (type == 1) {
                    GlideLoadUtils.getInstance().glideLoad(context, "http://203.0.113.10/" + url, view, 1);
                } else if (type == 2) {
                    GlideLoadUtils.getInstance().glideLoad(context, "http://203.0.113.10/" + url, view, 2);
                } else if (type == 3) {
                    GlideLoadUtils.getInstance().glideLoad(context, "http://203.0.113.10/" + url, view, 3);
                }

            }
        } else {
            ToolsUtils.print("TAG", "图片地址为空");
        }
    }


}
