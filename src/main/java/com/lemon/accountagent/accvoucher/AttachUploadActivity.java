/*
 * Lets the user collect voucher attachment images from the camera, the album picker or a
 * file-center screen, show them in a three-column grid, and delete them in an edit mode. The image
 * list is loaded from shared preferences in onCreate and written back on every finish(), so it
 * survives between visits. Album and file-center picks come back through onActivityResult. Camera
 * shots are first uploaded on a background thread, and only a successful upload adds them to the
 * grid. While the grid is shown, the list ends with a null entry, which is removed before new
 * entries are appended and before saving.
 */
package com.lemon.accountagent.accvoucher;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.os.EnvironmentCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.adapter.AttachUploadAdapter;
import com.lemon.accountagent.accvoucher.bean.Image;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.ImageSelector;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpaceItemDecoration;
import com.lemon.accountagent.util.UploadUtil;
import com.lemon.api.API;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc   :凭证附件上传
 */

public class AttachUploadActivity extends BaseActivity {
    private static final String TAG = "AttachUploadActivity";
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.rv_image)
    RecyclerView rvImage;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.tv_cancle)
    TextView tvCancle;
    @Bind(R.id.tv_allselect)
    TextView tvAllselect;
    /**
     * Stays true until the user picks one of the popup's add options; the popup's dismiss listener
     * then closes the activity only when this is still true and no images exist.
     */
    private boolean isFinish = true;

    private PopupWindow popupWindow;
    /**
     * The photo and file-center codes are also stored in each Image as its source, and camera
     * uploads are recorded with PHOTO_REQUEST_CODE.
     */
    private static final int PHOTO_REQUEST_CODE = 1;
    private static final int FILECENTER_REQUEST_CODE = 2;
    private static final int CAMERA_REQUEST_CODE = 3;
    private static final int PERMISSION_CAMERA_REQUEST_CODE = 16;
    private SharedPreferences shared;
    private AttachUploadAdapter mAdapter;
    /**
     * -1 means everything is selected, 0 means nothing is, and any other value is a partial
     * selection reported by the adapter.
     */
    private int selectedSize = 0;//编辑栏选中的图片数量
    private ArrayList<Image> mImages;
    private String mPhotoPath;// 调用相机拍照后，返回图片的地址
    private String mPhotoName;// 调用相机拍照后，返回图片的名称
    private SweetAlertDialog waitingDialog;
    /**
     * Holds one entry, from file name to absolute path, for each camera upload; it is cleared
     * before every upload.
     */
    private HashMap<String, String> filePathMap = new HashMap<>();//上传的文件名地址
    /**
     * Set from the first "File_Id" in the upload response and stored with the uploaded photo's
     * Image.
     */
    private int fileid = 0;//上传成功返回的id

    @Override
    protected int getLayout() {
        return R.layout.activity_attach_upload;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shared = getSharedPreferences("lemonNewsSpName", MODE_PRIVATE);

        mImages = new ArrayList<Image>();
        // The grid needs its layout manager and adapter before initData runs, because initData
        // refreshes the adapter with the saved images.
        rvImage.setLayoutManager(new GridLayoutManager(this, 3));
        rvImage.addItemDecoration(new SpaceItemDecoration(6, 0));
        mAdapter = new AttachUploadAdapter(this);
        rvImage.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new AttachUploadAdapter.OnItemClickListener() {
            @Override
            public void OnAddImageClick() {
                showPopupWindow();
            }

            @Override
            public void OnShowImageClick(int position) {
                PreviewActivity.openActivity(AttachUploadActivity.this, mImages, new ArrayList<Image>(), -1, position);
            }

            @Override
            public void OnItemSelectImageClick(int size) {
                selectedSize = size;
                // The adapter reports -1 when every item is selected, which switches the toggle to
                // "deselect all" and enables the delete button.
                if (selectedSize == -1) {
                    tvAllselect.setText("全不选");
                    tvDelete.setBackgroundResource(R.drawable.bg_delete);
                } else if (selectedSize == 0) {
                    tvAllselect.setText("全选");
                    tvDelete.setBackgroundResource(R.drawable.bg_undelete);
                } else {//部分选中
                    tvAllselect.setText("全选");
                    tvDelete.setBackgroundResource(R.drawable.bg_delete);
                }
            }
        });
        initData();

    }

    private void initData() {
        // finish() writes this key, so its content is the list saved when the screen was last
        // closed, without the trailing null.
        String stringSelectAttach = shared.getString("selectAttach", null);

        /**
         * 由字符串转化为java对象
         */
        Type type = new TypeToken<List<Image>>() {
        }.getType();
        // When the key is absent, Gson returns null for a null string, which falls into the else
        // branch just like an empty list.
        List<Image> listselectAttach = new Gson().fromJson(stringSelectAttach, type);
        if (listselectAttach != null && listselectAttach.size() > 0) {
            mImages.addAll(listselectAttach);
            // The trailing null is added only when saved images exist; with no saved images
            // mImages stays empty, which the dismiss and result handlers read as "nothing added
            // yet".
            mImages.add(null);
            mAdapter.refresh(mImages);
        } else {
            // Posting on rvImage moves the popup past onCreate, because showAtLocation needs the
            // anchor view to be attached to a window. With nothing saved, the user lands straight
            // on the add-source choices.
            rvImage.postDelayed(new Runnable() {
                @Override
                public void run() {
                    showPopupWindow();
                }
            }, 500);

        }

        Log.i(TAG, "selectAttach:" + stringSelectAttach);


    }

    /**
     * 弹出底部视图
     */
    private void showPopupWindow() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.popup_attach_upload, null);
        // The last argument makes the popup focusable, so it takes key and touch input until it is
        // dismissed.
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // Dims the whole activity window while the popup is open; the dismiss listener restores
        // full opacity.
        setBackgroundAlpha(0.7f);
        popupWindow.setTouchable(true);

        TextView tvCamera = (TextView) contentView.findViewById(R.id.tv_camera);
        TextView tvPhoto = (TextView) contentView.findViewById(R.id.tv_photo);
        TextView tvFilecenter = (TextView) contentView.findViewById(R.id.tv_filecenter);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.tv_cancel);

        tvCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each add option clears isFinish before dismissing, so the dismiss listener does
                // not close the activity while a picker or the camera is starting.
                isFinish = false;
                checkPermissionAndCamera();
                popupWindow.dismiss();
            }
        });
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFinish = false;
                ImageSelector.builder()
                        .useCamera(false) // 设置是否使用拍照
                        .setSingle(false)  //设置是否单选
                        .setMaxSelectCount(0) // 图片的最大选择数量，小于等于0时，不限数量。
                        .start(AttachUploadActivity.this, PHOTO_REQUEST_CODE); // 打开相册
                popupWindow.dismiss();
            }
        });

        tvFilecenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isFinish = false;
                Intent intent = new Intent(AttachUploadActivity.this, FileAttachActivity.class);
                // FileAttachActivity's result is expected to carry the same "select_result" and
                // "select_ids" extras that onActivityResult reads for album picks.
                startActivityForResult(intent, FILECENTER_REQUEST_CODE);
                popupWindow.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets every touch continue to the popup's normal handling.
                return false;
            }
        });
        // A background drawable is set so that touches outside the popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(rvImage, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setBackgroundAlpha(1f);
                // Example: on a first visit with nothing saved, tapping cancel leaves isFinish
                // true and mImages empty, so the screen closes. With saved images, the grid stays
                // open.
                if(isFinish){//未选择任何添加方式
                    if (mImages == null || mImages.size() == 0) {
                        finish();
                    }
                }

            }
        });
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes the alpha of the activity's own window attributes, so every view behind the
        // popup fades together.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @OnClick({R.id.iv_back, R.id.tv_cancle, R.id.tv_allselect, R.id.tv_edit, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Back asks for confirmation first. Its OK button calls finish(), which saves the
                // current list before the activity closes.
                CommenDialog util=new CommenDialog(this, R.layout.comment_content_one_button);
                Button btnOkBottom = (Button) util.getView(R.id.btnOkBottom);
                btnOkBottom.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                        util.getDialog().dismiss();
                    }
                });
                util.getDialog().show();
                break;
            case R.id.tv_cancle:
                cancleEditImg();
                break;
            case R.id.tv_allselect:
                allSelectImg();
                break;
            case R.id.tv_edit:
                editImg();
                break;
            case R.id.tv_delete:
                deleteImg();
                break;
        }
    }

    private void deleteImg() {
        // Nothing is deleted when no item is selected. Both partial selection and the all-selected
        // value -1 pass this check.
        if (selectedSize == 0) return;

        CommonUtils.standardDialog(this, "确定要删除吗？", "确定", new CommonUtils.CallBackforOk() {
            @Override
            public void oktodo() {
                tvCancle.setVisibility(View.GONE);
                tvAllselect.setVisibility(View.GONE);
                tvDelete.setVisibility(View.GONE);
                ivBack.setVisibility(View.VISIBLE);
                tvEdit.setVisibility(View.VISIBLE);

                // The adapter removes the selected items and returns the new list, which replaces
                // mImages so that saving and later appends work on what remains.
                mImages = mAdapter.deleteImgrefresh();
                mAdapter.refresh(mImages);
            }
        });
    }

    private void cancleEditImg() {
        tvCancle.setVisibility(View.GONE);
        tvAllselect.setVisibility(View.GONE);
        tvDelete.setVisibility(View.GONE);
        ivBack.setVisibility(View.VISIBLE);
        tvEdit.setVisibility(View.VISIBLE);

        // Leaves edit mode with adapter code 3 after restoring the normal toolbar. The selection
        // count itself is not reset here.
        mAdapter.refresh(3);
    }

    private void allSelectImg() {
        // Toggles between the two extremes. From -1 it sends code 4 and sets 0; from 0 or a
        // partial count it sends code 1 and sets -1, so a partial selection becomes a full one.
        if (selectedSize == -1) {//全不选
            mAdapter.refresh(4);
            selectedSize = 0;
            tvAllselect.setText("全选");
            tvDelete.setBackgroundResource(R.drawable.bg_undelete);

        } else {//全选
            mAdapter.refresh(1);
            selectedSize = -1;
            tvAllselect.setText("全不选");
            tvDelete.setBackgroundResource(R.drawable.bg_delete);

        }
    }

    private void editImg() {
        // A list that holds only the trailing null counts as empty, so edit mode cannot be entered
        // without real images.
        if (mImages == null || mImages.size() == 0 || (mImages.size() == 1 && mImages.get(0) == null)) {
            return;
        }
        ivBack.setVisibility(View.GONE);
        tvEdit.setVisibility(View.GONE);
        tvCancle.setVisibility(View.VISIBLE);
        tvAllselect.setVisibility(View.VISIBLE);
        tvAllselect.setText("全选");
        selectedSize = 0;
        tvDelete.setBackgroundResource(R.drawable.bg_undelete);
        tvDelete.setVisibility(View.VISIBLE);
        // Entering edit mode always starts with nothing selected, matching the "select all" label
        // and the disabled-looking delete background set just above.
        mAdapter.refresh(0);
    }

    /****
     * 6.0以上需要动态审请权限*
     */
    private void checkPermissionAndCamera() {
        // Checks storage-write permission here and camera permission on the next call. The camera
        // opens only when both are granted; otherwise both are requested together.
        int hasCameraPermission = ContextCompat.checkSelfPermission(getApplication(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int hasCallPermission = ContextCompat.checkSelfPermission(getApplication(),
                Manifest.permission.CAMERA);
        if (hasCameraPermission == PackageManager.PERMISSION_GRANTED && hasCallPermission == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            //没有权限，申请权限。
            ActivityCompat.requestPermissions(AttachUploadActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA}, PERMISSION_CAMERA_REQUEST_CODE);

        }
    }

    /**
     * 打开系统相机
     */
    private void openCamera() {
        // 设置系统相机拍照后的输出路径
        // 创建临时文件
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, nothing happens and the popup has already been
        // dismissed.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            File file = null;
            try {
                file = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (file != null) {
                // The path and name are kept in fields because the camera returns no data in its
                // result; toUploadFile reads them afterwards.
                mPhotoPath = file.getAbsolutePath();
                mPhotoName = file.getName();
                Log.i("====================", "getPackageName:" + getPackageName());
                // The authority must match a FileProvider declared for this package under that
                // exact suffix, or getUriForFile throws IllegalArgumentException.
                Uri uriForFile = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", file);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);
                // Lets the camera app write the photo into the content URI owned by this app.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, CAMERA_REQUEST_CODE);
            }
        }
    }

    /**
     * 创建保存图片的文件
     */
    private File createImageFile() throws IOException {
        // The name is "JPEG_" plus a yyyyMMdd_HHmmss timestamp in the default locale.
        String imageName = String.format("JPEG_%s.jpg", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, imageName);
        // Returns null when the shared pictures storage is not mounted; openCamera then does
        // nothing.
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A successful camera shot goes straight to upload. Only after the upload succeeds is it
        // added to the grid.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode == RESULT_OK) {
            toUploadFile();
            return;
        }
        // This reads as (neither picker code) || data == null, so a cancelled camera shot or an
        // empty picker result ends here. The activity closes only if no images exist yet.
        if (requestCode != PHOTO_REQUEST_CODE && requestCode != FILECENTER_REQUEST_CODE || data == null) {
            if (mImages == null || mImages.size() == 0) {
                finish();
            }
            return;
        }
        // The trailing null is dropped before new picks are appended, so the list keeps just one
        // null at its end.
        if (mImages != null && mImages.size() > 0 && mImages.get(mImages.size() - 1) == null)
            mImages.remove(mImages.size() - 1); // 先删除，在添加
        ArrayList<String> path = data.getStringArrayListExtra("select_result");

        ArrayList<Integer> ids = data.getIntegerArrayListExtra("select_ids");


        // Paths and ids are paired by index, so entry i of "select_ids" belongs to path i. The
        // request code records whether each image came from the album or the file center.
        if (ids != null && path != null && ids.size() != 0 && path.size() != 0) {
            for (int i = 0; i < path.size(); i++) {
                Image image = new Image(path.get(i), ids.get(i), requestCode);
                mImages.add(image);
            }

        }

        Log.i(TAG, String.valueOf(ids));
        Log.i(TAG, String.valueOf(path));

        // Appended even when no pair was added, so a list that was empty becomes just [null] and
        // no longer counts as empty in the checks below.
        mImages.add(null);
        mAdapter.refresh(mImages);

        if (mImages == null || mImages.size() == 0) {
            finish();
        }
    }

    @Override
    public void finish() {
        // The list is saved only when it holds at least one real image. Example: [A, B, null] is
        // saved as [A, B], while an empty list or [null] removes the key.
        if (mImages != null && mImages.size() > 0 && !(mImages.size() == 1 && mImages.get(0) == null)) {
            if (mImages.get(mImages.size() - 1) == null) mImages.remove(mImages.size() - 1);

/**
 * 将List集合转化为String型保存至sp
 */
            String jsonSelectAttach = new Gson().toJson(mImages);
            // commit() writes synchronously, so the value is stored before super.finish() runs and
            // before initData reads it on the next visit.
            shared.edit().putString("selectAttach", jsonSelectAttach).commit();
        } else {
            //无图片移除数据
            shared.edit().remove("selectAttach").commit();
        }

        super.finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        //检查权限
        switch (requestCode) {
            case PERMISSION_CAMERA_REQUEST_CODE:
                // Results follow the order of the request array: index 0 is storage write and
                // index 1 is camera. Both must be granted to open the camera.
                if (grantResults.length > 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED
                        && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    //成功
                    openCamera();
                } else {
                    /**
                     * 权限为被允许，提示用于权限信息
                     */
                    showExceptionDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 显示提示信息
     */
    private void showExceptionDialog() {
        // The dialog cannot be cancelled from outside. "Cancel" closes the activity (saving the
        // list through finish()), and "OK" opens this app's system settings page.
        new AlertDialog.Builder(this)
                .setCancelable(false)
                .setTitle("提示")
                .setMessage("拍照需要赋予访问相机的权限，请到“设置”>“应用”>“权限”中配置权限。")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        finish();
                    }
                })
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        startAppSettings();
                    }
                })
                .show();
    }

    /**
     * 访问设置界面
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI scheme points the app-details settings screen at this app.
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }

    private void toUploadFile() {
        waitingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        waitingDialog.setTitleText("上传中...");
        // The progress dialog blocks the screen until the background thread's UI runnable
        // dismisses it.
        waitingDialog.setCancelable(false);
        waitingDialog.show();

        filePathMap.clear();
        // Only the latest camera photo is uploaded, taken from the fields set in openCamera.
        filePathMap.put(mPhotoName, mPhotoPath);

        final UploadUtil uploadUtil = UploadUtil.getInstance();
        uploadUtil.setOnUploadProcessListener(new UploadUtil.OnUploadProcessListener() {

            @Override
            public void initUpload(int fileSize) {
            }

            @Override
            public void onUploadProcess(int uploadSize) {
            }

            @Override
            public void onUploadDone(int status, final String response) {
                Log.e(TAG, "onUploadDone: " + response);
                // Status 1: the file id is read from the first element of the response's "Result"
                // array. A missing "File_Id" gives 0 through optInt, and a malformed body is only
                // logged.
                if (status == 1) {
                    Log.i("++++++++++++++", "result:" + response);
                    JSONArray resultDate3 = null;
                    try {
                        resultDate3 = new JSONObject(response).getJSONArray("Result");
                        if (resultDate3 != null && resultDate3.length() > 0) {
                            JSONObject jsonObject = resultDate3.getJSONObject(0);
                            fileid = jsonObject.optInt("File_Id");
                        }
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }

                }
                // Status 4 shows the server's response text, then a dialog about running out of
                // storage space. Its callbacks do nothing, so the dialog only informs the user.
                if (status == 4) {
                    Toast.makeText(AttachUploadActivity.this, response, Toast.LENGTH_SHORT).show();
                    showSelect3("提示", "使用空间不足，前往电脑端购买专业版账套，解锁10G超大空间！", "取消", "确定", 0, new DialogSelectCallback() {
                        @Override
                        public void selectLeft(int id) {

                        }

                        @Override
                        public void selectRight(int id) {

                        }

                        @Override
                        public void selectBtn(int id) {

                        }
                    });
                }

            }

        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String urlpath = API.AttachUploadUrl;
                // uploadFile runs on this worker thread with the file map, the form field name
                // "vfile", the upload URL and the user's token. Its boolean result is passed to
                // the UI thread.
                final boolean isUpload = uploadUtil.uploadFile(filePathMap, "vfile", urlpath, Methods.getToken(AttachUploadActivity.this));

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The dialog is dismissed on the UI thread whether the upload succeeded or
                        // not.
                        waitingDialog.dismiss();
                        if (isUpload) {
                            Toast.makeText(AttachUploadActivity.this, "上传成功", Toast.LENGTH_SHORT).show();

                            // This removes the last entry, which is the trailing null whenever the
                            // grid is shown. Example: saved list [A, null] becomes [A, photo,
                            // null]; an empty list becomes [photo, null].
                            if (mImages != null && mImages.size() > 0)
                                mImages.remove(mImages.size() - 1); // 先删除，在添加

                            // The photo is stored with the local path, the id from the upload
                            // response and PHOTO_REQUEST_CODE as its source.
                            mImages.add(new Image(mPhotoPath,fileid, PHOTO_REQUEST_CODE));

                            mImages.add(null);
                            mAdapter.refresh(mImages);
                        } else {
                            Toast.makeText(AttachUploadActivity.this, "上传失败", Toast.LENGTH_SHORT).show();
                            // After a failed upload, the screen closes only when there are no
                            // images to keep, as with a cancelled pick.
                            if (mImages == null || mImages.size() == 0) {
                                finish();
                            }
                        }
                    }
                });
            }
        }).start();
    }

}
