package com.luck.picture.lib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for PictureSelector 2.x (the served versions are androidx-based and clash with
 * android.support): the entry of the gallery picker. {@code create(...).openGallery(type)} gives
 * a {@link PictureSelectionModel}; its {@code forResult(requestCode)} starts
 * {@link PictureSelectorActivity}, which lists the files of a folder the host fills (system
 * property {@code picker.dir}) and returns the chosen ones; {@link #obtainMultipleResult(Intent)}
 * reads them in onActivityResult.
 */
public final class PictureSelector {

    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    /** A picker whose result goes to the activity's onActivityResult. */
    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    /** A picker whose result goes to the fragment's onActivityResult. */
    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    /**
     * Opens the gallery for one kind of media.
     *
     * @param mimeType {@code PictureMimeType.ofImage()} or {@code PictureMimeType.ofVideo()}
     */
    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType);
    }

    /** The look of the preview; kept only (the stand-in has one look). */
    public PictureSelector themeStyle(int themeStyleId) {
        return this;
    }

    /**
     * Shows picked media full size, starting at {@code position}: a dialog with the image, its
     * place and file name; a tap shows the next one, and after the last it closes.
     */
    public void openExternalPreview(int position, List<LocalMedia> medias) {
        if (activity == null || medias == null || medias.isEmpty()) {
            return;
        }
        final List<LocalMedia> list = new ArrayList<>(medias);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.BLACK);
        root.setGravity(Gravity.CENTER);
        final ImageView image = new ImageView(activity);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setAdjustViewBounds(true);
        final TextView caption = new TextView(activity);
        caption.setId(android.R.id.title);
        caption.setTextColor(Color.WHITE);
        caption.setGravity(Gravity.CENTER);
        root.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        root.addView(caption, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        final int[] current = {Math.max(0, Math.min(position, list.size() - 1))};
        final Runnable showCurrent = new Runnable() {
            @Override
            public void run() {
                String path = previewPath(list.get(current[0]));
                image.setImageBitmap(decodeSampled(path, 1024));
                image.setContentDescription(path);
                caption.setText((current[0] + 1) + "/" + list.size() + "  "
                        + (path == null ? "" : new File(path).getName()));
            }
        };
        showCurrent.run();
        root.setClickable(true);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current[0] + 1 < list.size()) {
                    current[0]++;
                    showCurrent.run();
                } else {
                    dialog.dismiss();
                }
            }
        });
        dialog.setContentView(root);
        dialog.show();
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * The files chosen in the picker, from the result intent of
     * {@link PictureSelectorActivity}; an empty list when there are none.
     */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        ArrayList<LocalMedia> result = data == null ? null
                : data.<LocalMedia>getParcelableArrayListExtra(PictureSelectorActivity.EXTRA_RESULT);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }

    /** Starts the picker activity for a result, from the fragment when there is one. */
    void startForResult(Intent intent, int requestCode) {
        if (fragment != null) {
            fragment.startActivityForResult(intent, requestCode);
        } else if (activity != null) {
            activity.startActivityForResult(intent, requestCode);
        }
    }

    Activity getActivity() {
        return activity;
    }

    private static String previewPath(LocalMedia media) {
        if (media.getCompressPath() != null) {
            return media.getCompressPath();
        }
        return media.getCutPath() != null ? media.getCutPath() : media.getPath();
    }

    /** Decodes an image file scaled down so that neither side exceeds about maxSide pixels. */
    private static Bitmap decodeSampled(String path, int maxSide) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        decode(path, bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= maxSide || bounds.outHeight / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        return decode(path, options);
    }

    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        }
    }
}
