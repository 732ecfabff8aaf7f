/*
 * Takes a front-camera photo in a framed preview, saves it as a JPEG, uploads it and then submits
 * the upload result to a face-check request. onResume opens the camera and stacks a CameraPreview
 * and an OverCameraView in the preview layout; onPause removes them and releases the camera.
 * Screen touches start a touch focus with a 3-second timeout. The shutter button freezes the
 * preview and shows the cancel/recognise row: cancel resumes the preview, and recognise writes the
 * bytes to disk and runs UploadImgByFile, then is_face, then a success popup. isTakePhoto and
 * imageData carry the capture from the shutter step to the save step.
 */
package com.ixvafen.callme.dache.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Environment;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.newland.springdialog.AnimSpring;
import com.rmondjone.camera.BitmapUtils;
import com.rmondjone.camera.CameraPreview;
import com.rmondjone.camera.OverCameraView;
import com.ixvafen.callme.R;
import com.ixvafen.callme.base.BasePresenter;
import com.ixvafen.callme.base.ToolBarActivity;
import com.ixvafen.callme.network.HttpUtils;
import com.ixvafen.callme.network.Net;
import com.ixvafen.callme.network.SubscriberRes;
import com.ixvafen.callme.utils.ToolsUtils;
import com.ixvafen.callme.utils.UserUtil;
import com.ixvafen.callme.widget.dialog.RenZhengSuccessPop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.RequestBody;

public class ShiBieActivity extends ToolBarActivity {
    public static final String KEY_IMAGE_PATH = "imagePath";
    @BindView(R.id.camera_preview_layout)
    FrameLayout mPreviewLayout;
    @BindView(R.id.tv_shibie)
    TextView tv_shibie;
    @BindView(R.id.ll_shangchuan)
    LinearLayout ll_shangchuan;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_take_photo)
    TextView tv_take_photo;
    /**
     * True from the takePicture request until cancel. While true, further shutter taps and
     * touch-focus requests are blocked.
     */
    private boolean isTakePhoto;
    /**
     * JPEG bytes from the last capture. They are set in the picture callback, cleared on cancel
     * and written unchanged by savePhoto.
     */
    private byte[] imageData;
    public Camera mCamera;
    public OverCameraView mOverCameraView;
    private CameraPreview mPreview;
    private Handler mHandler = new Handler();
    private Runnable mRunnable;

    @Override
    protected void initAllMembersView() {
        super.initAllMembersView();


    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new camera is opened on every resume and released in onPause, so the two calls must
        // stay paired. Camera.open throws if another holder still has the camera.
        mCamera = Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        mPreview = new CameraPreview(this, mCamera);
        mOverCameraView = new OverCameraView(this);
        // The preview is added before the overlay, so the overlay is drawn on top of the camera
        // image.
        mPreviewLayout.addView(mPreview);
        mPreviewLayout.addView(mOverCameraView);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mPreview != null) {
            mPreviewLayout.removeView(mPreview);
            mPreview = null;
        }
        // The overlay view is removed but its reference is kept. onResume always replaces it with
        // a new instance.
        if (mOverCameraView != null) {
            mPreviewLayout.removeView(mOverCameraView);
        }
        // Releasing on pause frees the camera. Setting mCamera to null makes onTouchEvent skip
        // focus requests until the next resume.
        if (mCamera != null) {
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.ui_activity_shibie;
    }

    @Override
    protected String provideTitle() {
        return "司机加盟";
    }

    @Override
    protected String provideButton() {
        return null;
    }

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @OnClick({R.id.tv_shibie, R.id.tv_cancel, R.id.tv_take_photo})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_cancel://取消上传
                cancleSavePhoto();
                break;
            case R.id.tv_take_photo://拍照

                // Extra shutter taps do nothing until cancleSavePhoto resets the flag.
                if (!isTakePhoto) {
                    takePhoto();
                }
                break;
            case R.id.tv_shibie:

                savePhoto();
                break;
        }
    }

    /**
     * Sends the uploaded image result with the current user id. On success it closes the progress
     * dialog and shows a confirmation popup. The popup's button finishes the RZShunFengActivity
     * instance held in its static field, if set, and then this activity.
     */
    public void is_face(String img) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", UserUtil.getUsers().id);
        hashMap.put("img", img);

        new SubscriberRes<ArrayList<String>>(Net.getService().is_face(HttpUtils.getMap(hashMap))) {
            @Override
            public void onSuccess(ArrayList<String> taskResp) {
                dismissDialog();

                new XPopup.Builder(getContext()).asCustom(new RenZhengSuccessPop(getContext(), new RenZhengSuccessPop.IOnConfirmClick() {
                    @Override
                    public void onClick() {
                        if (RZShunFengActivity.mActivity != null) {
                            RZShunFengActivity.mActivity.finish();
                        }
                        finishActivity();
                    }
                })).show();
            }


            @Override
            public void completeDialog() {
                dismissDialog();
            }
        };
    }

    /**
     * Builds a multipart map with the user id and the image file. The file key embeds quote
     * characters, so once wrapped as name="key" in a part header it reads as field img with a
     * filename, e.g. name="img"; filename="IMG_x.jpg". The response string goes directly to
     * is_face as its img value.
     */
    public void UploadImgByFile(String path) {
        HashMap<String, RequestBody> map = new HashMap<>();
        map.put("userid", ToolsUtils.getBody(UserUtil.getUser().id));

        File file = new File(path);
        map.put("img\"; filename=\"" + file.getName(), ToolsUtils.getBody(file));
        showDialog();
        new SubscriberRes<String>(Net.getService().upload_one(map)) {
            @Override
            public void onSuccess(String taskResp) {
                is_face(taskResp);
            }

            @Override
            public void completeDialog() {
                dismissDialog();
            }
        };
    }

    /**
     * True while a touch-focus attempt is pending. It is cleared by the focus callback or the
     * timeout runnable, whichever runs first.
     */
    private boolean isFoucing;
    private Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {

        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            // Focus has finished, so the focus rectangle is hidden and the pending timeout is
            // removed so its toast never appears.
            isFoucing = false;
            mOverCameraView.setFoucuing(false);
            mOverCameraView.disDrawTouchFocusRect();
            mHandler.removeCallbacks(mRunnable);
        }
    };

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            float x = event.getX();
            float y = event.getY();

            // Only one focus attempt runs at a time; taps during an attempt are ignored. The
            // timeout is posted even when no focus request was sent (no camera, or a photo already
            // taken). In that case the flag clears and the toast shows after 3000 ms.
            if (!isFoucing) {
                isFoucing = true;
                if (mCamera != null && !isTakePhoto) {
                    mOverCameraView.setTouchFoucusRect(mCamera, autoFocusCallback, x, y);
                }
                mRunnable = () -> {
                    Toast.makeText(ShiBieActivity.this, "自动聚焦超时,请调整合适的位置拍摄！", Toast.LENGTH_SHORT).show();
                    isFoucing = false;
                    mOverCameraView.setFoucuing(false);
                    mOverCameraView.disDrawTouchFocusRect();
                };
                mHandler.postDelayed(mRunnable, 3000);
            }
        }
        return super.onTouchEvent(event);
    }

    private void takePhoto() {
        isTakePhoto = true;
        // Only the JPEG callback is supplied; the shutter, raw and postview callbacks are null.
        // The callback swaps the shutter button for the upload row, keeps the bytes and stops the
        // preview, which cancleSavePhoto later restarts.
        mCamera.takePicture(null, null, null, (imageData, camera) -> {
            tv_take_photo.setVisibility(View.GONE);
            ll_shangchuan.setVisibility(View.VISIBLE);
            AnimSpring.getInstance(ll_shangchuan).startRotateAnim(120, 360);
            this.imageData = imageData;

            mCamera.stopPreview();

        });
    }

    /**
     * Reverses takePhoto's UI swap, restarts the preview and resets the state so a new capture is
     * allowed.
     */
    private void cancleSavePhoto() {
        tv_take_photo.setVisibility(View.VISIBLE);
        ll_shangchuan.setVisibility(View.GONE);
        AnimSpring.getInstance(ll_shangchuan).startRotateAnim(120, 360);
        mCamera.startPreview();
        imageData = null;
        isTakePhoto = false;
    }

    /**
     * 保存照片并上传
     */
    private void savePhoto() {
        // Images go to DCIM/Camera under external storage, and the folder is created if absent.
        String path = Environment.getExternalStorageDirectory().getPath() + File.separator +
                "DCIM" + File.separator + "Camera";
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        // Names follow IMG_yyyyMMdd_HHmmss.jpg, so two saves within the same second target the
        // same file and the later one overwrites it.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        path = file.getAbsolutePath()
                + File.separator + "IMG_"
                + sdf.format(new Date())
                + ".jpg";
        File imgFile = new File(path);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imgFile);
            fos.write(imageData);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Work continues only if the stream opened. If the write itself threw, the file is
            // still closed, re-read and uploaded.
            if (null != fos) {
                try {
                    fos.close();
                    // The written JPEG is decoded, passed through
                    // BitmapUtils.setTakePicktrueOrientation with 0, and saved back to the same
                    // path before upload.
                    Bitmap bitmap = BitmapFactory.decodeFile(path);
                    Bitmap newbitmap = BitmapUtils.setTakePicktrueOrientation(0, bitmap);
                    BitmapUtils.saveBitmap(newbitmap, path);
                    UploadImgByFile(path);
                } catch (IOException e) {
                    // An IOException from close or the re-save sets result code 1, and the upload
                    // is not started.
                    setResult(1);
                    e.printStackTrace();
                }
            }
        }
    }
}
