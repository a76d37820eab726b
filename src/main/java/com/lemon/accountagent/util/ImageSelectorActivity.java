/*
 * Runs a pick-then-upload flow with no layout of its own. onCreate opens the system content
 * picker, and onActivityResult collects and trims the chosen Uris. upload then copies each one
 * into the cache and posts it on a worker thread before setting the result and finishing. Paths
 * and ids are added together only for images that uploaded, so index i of one list matches index i
 * of the other.
 */
package com.lemon.accountagent.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lemon.api.API;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 图片选择页（无界面）：打开系统相册选图，把选中的图片复制到本地并逐张上传为凭证附件，
 * 返回图片路径 "select_result" 与服务器文件 id "select_ids"
 */
public class ImageSelectorActivity extends Activity {
    private static final int PICK_REQUEST_CODE = 1;

    private SweetAlertDialog waitingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the picker is not opened a second time, since its result is still
        // delivered to the recreated activity.
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.setType("image/*");
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, !getIntent().getBooleanExtra(ImageSelector.EXTRA_SINGLE, false));
            startActivityForResult(pick, PICK_REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != PICK_REQUEST_CODE) return;
        List<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            // With multiple selection the picker returns items in ClipData, while a single pick
            // may set only getData, so both are read.
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        int max = getIntent().getBooleanExtra(ImageSelector.EXTRA_SINGLE, false) ? 1
                : getIntent().getIntExtra(ImageSelector.EXTRA_MAX_SELECT_COUNT, 0);
        // Extra picks are dropped from the end, e.g. max 3 with 5 picks keeps the first 3; max 0
        // keeps all.
        while (max > 0 && uris.size() > max) {
            uris.remove(uris.size() - 1);
        }
        // A cancelled picker, a null intent and an empty selection all end here with
        // RESULT_CANCELED.
        if (uris.isEmpty()) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        upload(uris);
    }

    private void upload(final List<Uri> uris) {
        waitingDialog = new SweetAlertDialog(this, SweetAlertDialog.PROGRESS_TYPE);
        waitingDialog.setTitleText("上传中...");
        // The user cannot dismiss the dialog, so the screen stays until the worker thread finishes
        // the activity.
        waitingDialog.setCancelable(false);
        waitingDialog.show();
        // The token is read on the main thread before the worker starts and is reused for every
        // upload.
        final String token = Methods.getToken(this);
        new Thread(() -> {
            final ArrayList<String> paths = new ArrayList<>();
            final ArrayList<Integer> ids = new ArrayList<>();
            String error = null;
            for (int i = 0; i < uris.size(); i++) {
                // Adding the index keeps names distinct when two images in a batch get the same
                // millisecond.
                String name = "IMG_" + System.currentTimeMillis() + "_" + i + ".jpg";
                // A one-element array lets the anonymous listener write the id back. It stays 0 if
                // the response has no Result entries or fails to parse.
                final int[] fileId = {0};
                try {
                    File file = copyToLocal(uris.get(i), name);
                    HashMap<String, String> map = new HashMap<>();
                    map.put(name, file.getAbsolutePath());
                    UploadUtil uploadUtil = UploadUtil.getInstance();
                    uploadUtil.setOnUploadProcessListener(new UploadUtil.OnUploadProcessListener() {
                        @Override
                        public void onUploadDone(int status, String response) {
                            if (status == UploadUtil.UPLOAD_SUCCESS_CODE) {
                                try {
                                    JSONArray result = new JSONObject(response).getJSONArray("Result");
                                    if (result.length() > 0) {
                                        fileId[0] = result.getJSONObject(0).optInt("File_Id");
                                    }
                                } catch (Exception e) {
                                    Logger.e("ImageSelector", "上传结果解析失败", e);
                                }
                            }
                        }

                        @Override
                        public void onUploadProcess(int uploadSize) {
                        }

                        @Override
                        public void initUpload(int fileSize) {
                        }
                    });
                    if (uploadUtil.uploadFile(map, "vfile", API.AttachUploadUrl, token)) {
                        paths.add(file.getAbsolutePath());
                        ids.add(fileId[0]);
                    } else {
                        // error keeps only the latest failure message, so with several failures
                        // the toast shows the last one.
                        error = uploadUtil.getRESULT_MESSAGE();
                    }
                } catch (IOException e) {
                    error = "读取图片失败";
                }
            }
            final String message = error;
            // Dismissing the dialog, the toast, setResult and finish all touch the activity, so
            // they run on the main thread.
            runOnUiThread(() -> {
                if (waitingDialog != null && waitingDialog.isShowing()) {
                    waitingDialog.dismiss();
                }
                if (message != null) {
                    Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
                }
                // If some images failed but at least one uploaded, the result is still RESULT_OK
                // with just the uploaded ones.
                if (paths.isEmpty()) {
                    setResult(RESULT_CANCELED);
                } else {
                    Intent result = new Intent();
                    result.putStringArrayListExtra(ImageSelector.SELECT_RESULT, paths);
                    result.putIntegerArrayListExtra(ImageSelector.SELECT_IDS, ids);
                    setResult(RESULT_OK, result);
                }
                finish();
            });
        }).start();
    }

    /** 把相册中的图片复制到应用缓存目录 */
    private File copyToLocal(Uri uri, String name) throws IOException {
        File dir = new File(getCacheDir(), "select");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("无法创建目录：" + dir);
        }
        File file = new File(dir, name);
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // openInputStream can return null, and try-with-resources accepts a null resource, so
            // this check turns that case into the IOException that upload handles.
            if (in == null) throw new IOException("无法读取：" + uri);
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        }
        return file;
    }
}
