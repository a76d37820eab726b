/*
 * Shows and edits the user's profile: the saved avatar and nickname are loaded from the
 * "lemonNewsSpName" preferences, and the user can pick a new avatar from the gallery or camera,
 * change the nickname in SettingsNickActivity, or log out. An avatar change runs as a chain: the
 * dialog asks for storage permission, usePermission opens the gallery or, for the camera, first
 * asks for camera permission, onActivityResult passes the image to cropRawPhoto, and the crop
 * result is decoded, shown and uploaded in setImageToHeadView. The fields imageUri and uritempFile
 * carry the image location between these steps, so each step relies on an earlier one having set
 * them.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.lemon.accountagent.MainActivity;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseApplication;
import com.lemon.accountagent.util.CallServer;
import com.lemon.accountagent.util.DateUtils;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.RxBus;
import com.lemon.accountagent.util.SDCardHelper;
import com.lemon.accountagent.util.SPUtil;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.accountagent.view.CircleImageView;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.io.File;
import java.io.FileNotFoundException;

import org.json.JSONException;
import org.json.JSONObject;

public class MineSettingActivity extends BaseActivity {
    /**
     * Permission request codes, matched again in usePermission, onPermissionRefuse and onNeverAsk;
     * the camera path asks for storage under 7 first and for the camera itself under 6.
     */
    private static final int REQUECT_CODE_SDCARD = 5;
    private static final int REQUECT_CODE_CAMERA = 6;

    private static final int REQUECT_CODE_CAMERA_SDCARD = 7;


    /**
     * Crop output size in pixels, sent as outputX and outputY, so the avatar is saved as a 180 by
     * 180 square.
     */
    private static int output_X = 180;
    private static int output_Y = 180;
    /**
     * Activity request codes are chained: 160, 161, 162, 163, 164; they must stay distinct because
     * onActivityResult dispatches on them.
     */
    public static final int SELECT_PICTURE = 160;
    public static final int SELECT_CAMER = SELECT_PICTURE + 1;
    // 拍照保存的绝对路径
    private Uri imageUri;
    /**
     * Name and file of the camera shot, both set in openCamera.
     */
    private String imageName;
    private File imagePath;

    private static final int CODE_RESULT_REQUEST = SELECT_CAMER + 1;
    public static final int SELECT_NICK = CODE_RESULT_REQUEST + 1;
    public static final int SELECT_PHONE = SELECT_NICK + 1;

    /**
     * Created in the upload's onStart and dismissed in onFinish, so it exists only while an upload
     * runs.
     */
    private ProgressDialog waitingDialog;

    @Bind(R.id.civ_mine_settings_portrait)
    CircleImageView civ_portrait;
    @Bind(R.id.rl_mine_settings_portrait)
    RelativeLayout rl_portrait;
    @Bind(R.id.tv_mine_settings_nick)
    TextView tv_nick;
    @Bind(R.id.rl_mine_settings_nick)
    RelativeLayout rl_nick;
    @Bind(R.id.tv_logout)
    TextView tv_logout;

    /**
     * Holds usersn, nickname and mobile; it is assigned in onCreate before init and initEvent,
     * which both read it.
     */
    private SharedPreferences shared;
    /**
     * Crop target file, set in cropRawPhoto and read back when the crop result arrives.
     */
    private Uri uritempFile;

    @Override
    protected int getLayout() {
        return R.layout.activity_mine_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         shared = getSharedPreferences("lemonNewsSpName",
                Context.MODE_PRIVATE);
        setTitle("个人资料");
        init();
        initEvent();
    }

    private void init() {
        //显示头像
        Bitmap bitmap = SPUtil.getBitmap(this, "header" + shared.getString("usersn", null), null);
        if (bitmap!=null){
            civ_portrait.setImageBitmap(bitmap);
        }else {
            civ_portrait.setImageResource(R.drawable.image_mine_login_headview);
        }

        //显示昵称
        String nickname = shared.getString("nickname", null);
        // A missing or empty nickname leaves the view with its layout text and color.
        if (nickname != null && nickname.length() > 0) {
            tv_nick.setText(nickname);
            tv_nick.setTextColor(getResources().getColor(R.color.colorText));
        }
    }

    private void initEvent() {

        rl_portrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File file = new File(Environment.getExternalStorageDirectory().toString() + "/Lemonacc");
                if (!file.exists()) {//如果文件夹不存在
                    file.mkdirs();//创建文件夹
                }
                CharSequence[] items = {"相册", "相机", "取消"};
                // Create and show the dialog.
                AlertDialog dialog1 = new AlertDialog.Builder(MineSettingActivity.this).setItems(items,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Album (0) and camera (1) both first ask for storage write
                                // permission; the request code then decides in usePermission
                                // whether the gallery opens or camera permission is asked next.
                                if (which == 0) {
                                    requestPermission(REQUECT_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                } else if (which == 1) {
                                    requestPermission(REQUECT_CODE_CAMERA_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                } else {
                                    dialog.dismiss();
                                }

                            }
                        }).create();
                dialog1.show();
            }
        });
        rl_nick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MineSettingActivity.this, SettingsNickActivity.class);
                // On return, onActivityResult reloads the nickname from preferences, not from the
                // result intent.
                startActivityForResult(intent, SELECT_NICK);
            }
        });

        tv_logout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(MineSettingActivity.this);
                builder.setTitle("退出登录");
                builder.setMessage("您确定要退出登录吗?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Clears user data and opens MainActivity only if none is running, then
                        // closes this screen and posts has_logout on the log_state topic before
                        // storing loginstate false.
                        Methods.delUserData();
                        if (!BaseApplication.hasMainActivity) {
                            Intent intent = new Intent(MineSettingActivity.this, MainActivity.class);
                            startActivity(intent);
                        }
                        finish();
                        RxBus.get().post("log_state", "has_logout");
                        SpUtils.setBoolen("loginstate", false);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.show();
            }
        });
    }


    /**
     * Runs after a grant; granting storage under code 7 triggers a second request for CAMERA under
     * code 6, and only that grant opens the camera.
     */
    @Override
    public void usePermission(String[] permissions, int requestCode) {
        super.usePermission(permissions, requestCode);
        if (requestCode == REQUECT_CODE_CAMERA) {
            // 获取到了 Camera 权限
            openCamera();
        }
        else if (requestCode == REQUECT_CODE_SDCARD) {
            openGallery();

        }else if (requestCode == REQUECT_CODE_CAMERA_SDCARD) {
            requestPermission(REQUECT_CODE_CAMERA, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionRefuse(int requestCode) {
        super.onPermissionRefuse(requestCode);
        if (requestCode == REQUECT_CODE_CAMERA) {
            showShortToast("请求相机权限被拒绝");
        }
        else if (requestCode == REQUECT_CODE_SDCARD) {
            showShortToast("请求存储权限被拒绝");

        }
    }

    @Override
    public void onNeverAsk(int requestCode) {
        super.onNeverAsk(requestCode);
        if (requestCode == REQUECT_CODE_CAMERA) {
            showShortToast("请求相机权限被禁止");
        }
        else if (requestCode == REQUECT_CODE_SDCARD) {
            showShortToast("请求存储权限被禁止");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, camera or crop returns here without touching the views or the stored
        // URIs.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        switch (requestCode) {
            case SELECT_PICTURE:
                Log.e(TAG, "onActivityResult: "+data.getData());
                // The gallery returns the chosen image's URI in the intent data, which goes
                // straight to the crop step.
                cropRawPhoto(data.getData());
                break;
            case SELECT_CAMER:
                // The camera wrote to the imageUri set in openCamera, so that URI is cropped
                // rather than anything in the result intent.
                if (SDCardHelper.isSDCardMounted()) {
                    /* 裁剪指定图片 */
                    cropRawPhoto(imageUri);
                } else {
                    Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG).show();
                }
                break;
            case CODE_RESULT_REQUEST:
          /* 裁剪返回的图片 */
                try {
                    // The crop wrote its JPEG to uritempFile; if that file cannot be opened, the
                    // stack trace is printed and the avatar stays unchanged.
                    Bitmap bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uritempFile));
                    setImageToHeadView(bitmap);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                break;
            case SELECT_NICK:
                tv_nick.setText(shared.getString("nickname", null));
                break;
        }
    }

    public void cropRawPhoto(Uri uri) {
        // Requests a 1:1 square crop scaled to output_X by output_Y, written as JPEG to
        // "<mobile>_header.jpg" under external storage; the result returns as CODE_RESULT_REQUEST.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        //X,Y表示剪切的宽和高
        intent.putExtra("outputX", output_X);
        intent.putExtra("outputY", output_Y);
        uritempFile = Uri.parse("file:///" + Environment.getExternalStorageDirectory().getPath() + "/lemonacc/" + shared.getString("mobile", null) + "_header.jpg");
        intent.putExtra("output", uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("circleCrop", false);
        startActivityForResult(intent, CODE_RESULT_REQUEST);
    }

    /**
     * 显示裁剪后的头像并上传到服务器
     *
     * @param bitmap
     */
    private void setImageToHeadView(Bitmap bitmap) {
        // The new bitmap is shown before the upload starts, so the view changes even if the upload
        // later fails.
        civ_portrait.setImageBitmap(bitmap);
        String token = Methods.getToken(this);
        StringRequest request = new StringRequest(API.UploadHeadImgUrl, RequestMethod.POST);
        // Sends the same "<mobile>_header.jpg" file that cropRawPhoto named as the "file" part,
        // with the token in the Authorization header.
        request.add("file", SDCardHelper.loadFileFromSDCard(shared.getString("mobile",null)+"_header.jpg"));
        request.addHeader("Authorization", token);
        CallServer.getInstance().request(0, request, new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
                waitingDialog = new ProgressDialog(MineSettingActivity.this);
                waitingDialog.setMessage("上传中...");
                waitingDialog.setIndeterminate(true);
                waitingDialog.setCancelable(false);
                waitingDialog.show();
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                waitingDialog.dismiss();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                try {
                    // Any response that parses as JSON counts as success, whatever it contains; a
                    // parse error only prints a stack trace and shows no toast.
                    new JSONObject(response.get());
                    ToastUtils.makeText(MineSettingActivity.this, R.drawable.image_msg_change_photo_success);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                ToastUtils.makeText(MineSettingActivity.this, R.drawable.image_msg_change_photo_fail);

            }
        });
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, SELECT_PICTURE);
    }


    private void openCamera() {
        if (SDCardHelper.isSDCardMounted()) {
            // The file is named from the system date and placed at the root of external storage.
            imageName = "IMG_" + DateUtils.getSysDate() + ".jpg";
            imagePath = new File(Environment.getExternalStorageDirectory(), imageName);
            // From Android N on, a file URI may not be handed to another app, so the path is
            // registered in MediaStore and its content URI is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                ContentValues contentValues = new ContentValues(1);
                contentValues.put(MediaStore.Images.Media.DATA, imagePath.getAbsolutePath());
                imageUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            } else {
                imageUri = Uri.fromFile(imagePath);
            }
            // A failed MediaStore insert leaves imageUri null and the camera is not started; with
            // no SD card mounted, nothing happens at all.
            if (imageUri == null) return;
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, SELECT_CAMER);
        }
    }
}
