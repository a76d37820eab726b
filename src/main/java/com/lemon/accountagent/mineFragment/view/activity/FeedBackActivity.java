/*
 * Collects a feedback text, a contact entry and up to four picked images, then posts them as JSON
 * to the feedback endpoint. Both text fields share one TextWatcher, which enables the submit
 * button. Tapping an add slot asks for storage permission; the grant opens the multi-image picker,
 * and its result is appended to path and drawn into the slots. On submit, a post with no images
 * goes straight to uploadData, while one with images first goes through UpLoadFileUtil, whose
 * onFinishOver callback builds the post from the returned keys. isSubmit stays set while a request
 * is in flight and is reset on failure so the form can be sent again.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.MainActivity;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.mineFragment.bean.FeedBackBean;
import com.lemon.accountagent.mineFragment.bean.FeedBackPost;
import com.lemon.accountagent.util.BitmapUtils;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SDCardHelper;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.accountagent.util.UpLoadFileUtil;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;
import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click, upload and dialog callback, so the upload utility and the confirm dialog
 * report back through methods of this class.
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener, UpLoadFileUtil.UpLoadFileCallBack, DialogSelectCallback {

    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.public_title_rl)
    View titleRL;
    @Bind(R.id.iv_feekback_addimg1)
    ImageView iv_add1;
    @Bind(R.id.iv_feekback_addimg2)
    ImageView iv_add2;
    @Bind(R.id.iv_feekback_addimg3)
    ImageView iv_add3;
    @Bind(R.id.iv_feekback_addimg4)
    ImageView iv_add4;
    @Bind(R.id.iv_feekback_delimg1)
    ImageView iv_del1;
    @Bind(R.id.iv_feekback_delimg2)
    ImageView iv_del2;
    @Bind(R.id.iv_feekback_delimg3)
    ImageView iv_del3;
    @Bind(R.id.iv_feekback_delimg4)
    ImageView iv_del4;
    @Bind(R.id.btn_feekback_submit)
    ZCButton btn_submit;
    @Bind(R.id.et_content)
    EditText etContent;
    @Bind(R.id.et_feekback_contact)
    EditText et_contact;
    @Bind(R.id.onePic)
    RelativeLayout onePic;
    @Bind(R.id.twoPic)
    RelativeLayout twoPic;
    @Bind(R.id.threePic)
    RelativeLayout threePic;
    @Bind(R.id.fourPic)
    RelativeLayout fourPic;

    /**
     * Chosen image file paths in slot order: entry i is drawn in the views at index i of iv_adds,
     * iv_dels and picList, so removing an entry shifts every later image down one slot.
     */
    private ArrayList<String> path;
    /**
     * Parallel lists of the four slots' image and delete-icon views, filled in onCreate in slot
     * order.
     */
    private ArrayList<ImageView> iv_adds;
    private ArrayList<ImageView> iv_dels;
    private int REQUEST_IMAGE = 1;//选择图片的请求码
    /**
     * Guard against a second submit while an upload or post is running; set in submit or
     * onCompressStart, cleared by otherError or a rejected reply.
     */
    private boolean isSubmit = false;
    private int addimgnum;//可以添加的图片数量
    private List<RelativeLayout> picList;//每一小块区域，为了方便 添加和删除 图片

    @Override
    protected int getLayout() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("意见反馈");
        path = new ArrayList<>();
        iv_adds = new ArrayList<>();
        iv_dels = new ArrayList<>();
        picList = new ArrayList<>();
        // Add order must match slot order, since every lookup below indexes these lists by the
        // same position as path.
        picList.add(onePic);
        picList.add(twoPic);
        picList.add(threePic);
        picList.add(fourPic);

        iv_adds.add(iv_add1);
        iv_adds.add(iv_add2);
        iv_adds.add(iv_add3);
        iv_adds.add(iv_add4);

        iv_dels.add(iv_del1);
        iv_dels.add(iv_del2);
        iv_dels.add(iv_del3);
        iv_dels.add(iv_del4);

        // One watcher serves both fields because enabling submit depends on both values at once.
        etContent.addTextChangedListener(textWatcher);
        et_contact.addTextChangedListener(textWatcher);
        // Starts disabled; only the watcher turns it on once both fields qualify.
        btn_submit.setEnabled(false);

        etContent.requestFocus();
    }

    /**
     * Initialized as a field, so it already exists when onCreate registers it even though it is
     * declared below.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // TargetApi covers setElevation, which exists only from Lollipop on.
        @Override
        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        public void afterTextChanged(Editable s) {
            // Lengths are trimmed, so blanks don't count: content "abcd" (4 chars) keeps the
            // button off, while "abcde" turns it on if the contact has any non-blank character.
            if (etContent.getText().toString().trim().length() > 4
                    && et_contact.getText().toString().trim().length() != 0) {
                btn_submit.setBackgroundResource(R.drawable.shape_solid_main_corner24);
                btn_submit.setEnabled(true);
                btn_submit.setElevation(5f);
                btn_submit.setIsAnim(1);
                btn_submit.setTextColor(ContextCompat.getColor(FeedBackActivity.this, R.color.white));
            } else {
                btn_submit.setBackgroundResource(R.drawable.shape_solid_f8_out_d0_corner_24);
                btn_submit.setEnabled(false);
                btn_submit.setElevation(0f);
                btn_submit.setIsAnim(0);
                btn_submit.setTextColor(ContextCompat.getColor(FeedBackActivity.this, R.color.colorSignBtnGray));
            }
        }
    };

    @OnClick({R.id.public_back, R.id.btn_feekback_submit, R.id.iv_feekback_addimg1, R.id.iv_feekback_addimg2,
            R.id.iv_feekback_addimg3, R.id.iv_feekback_addimg4, R.id.iv_feekback_delimg1,
            R.id.iv_feekback_delimg2, R.id.iv_feekback_delimg3, R.id.iv_feekback_delimg4})
    @Override
    public void onClick(View view) {
        // Each add slot sets how many images may still be picked, 5 minus its 1-based number: with
        // two images held, slot 3 shows the add icon, and tapping it allows 2 more, for a total of
        // four.
        switch (view.getId()) {
            case R.id.iv_feekback_addimg1:
                addimgnum = 4;
                requestPermission();
                break;
            case R.id.iv_feekback_delimg1:
                removeImg(0);
                break;
            case R.id.iv_feekback_addimg2:
                addimgnum = 3;
                requestPermission();
                break;
            case R.id.iv_feekback_delimg2:
                removeImg(1);
                break;
            case R.id.iv_feekback_addimg3:
                addimgnum = 2;
                requestPermission();
                break;
            case R.id.iv_feekback_delimg3:
                removeImg(2);
                break;
            case R.id.iv_feekback_addimg4:
                addimgnum = 1;
                requestPermission();
                break;
            case R.id.iv_feekback_delimg4:
                removeImg(3);
                break;
            case R.id.public_back:
                returnDialog();
                break;
            case R.id.btn_feekback_submit:
                submit();
                break;
        }
    }

    /**
     * Request code 0 with storage write permission; the grant arrives in usePermission, which then
     * opens the picker.
     */
    private void requestPermission() {
        requestPermission(0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 从相册选取相片数量
     */
    private void addImg() {
        // count(addimgnum) caps the pick at the free slots counted in onClick, which keeps path
        // within the four slots; the result comes back to onActivityResult under REQUEST_IMAGE.
        MultiImageSelector.create(this)
                .showCamera(false)
                .count(addimgnum)
                .single()
                .multi()
                .origin(null)
                .start(this, REQUEST_IMAGE);

    }

    /**
     * Drops one path and redraws the remaining images from slot 0, decoded at 160 by 160, so the
     * images stay packed with no gaps.
     */
    private void removeImg(int postition) {
        path.remove(postition);
        int size = path.size();
        for (int i = 0; i < size; i++) {
            ImageView iv = iv_adds.get(i);
            iv.setImageBitmap(BitmapUtils.decodeSampledBitmapFromFile(path.get(i), 160, 160));

        }
        // Slot size, just past the last image, turns back into a clickable add placeholder without
        // its delete icon.
        iv_adds.get(size).setImageResource(R.drawable.image_feedback_addimg);
        iv_adds.get(size).setClickable(true);
        iv_dels.get(size).setVisibility(View.GONE);

        // Each removal shrinks the list by one, so only the slot after the new placeholder, which
        // held the old add icon, must be hidden and reset. Example: with 3 images, deleting index
        // 0 gives size 2; slots 0 and 1 show images, slot 2 becomes the add icon and slot 3 is
        // hidden. When size is 3 there is no fifth slot to hide.
        if (size < 3) {
            iv_adds.get(size + 1).setVisibility(View.GONE);
            picList.get(size + 1).setBackground(ContextCompat.getDrawable(this, R.drawable.btn_bg_no_white));
        }


    }

    @Override
    public void usePermission(String[] permission, int requestCode) {
        super.usePermission(permission, requestCode);
        // Runs only once the permission is held, so the picker is never opened before it.
        addImg();
    }

    @Override
    public void onPermissionRefuse(int requestCode) {
        super.onPermissionRefuse(requestCode);
        showShortToast("查看存储权限被拒绝");
    }

    @Override
    public void onNeverAsk(int requestCode) {
        super.onNeverAsk(requestCode);
        showShortToast("查看存储权限被禁止");
        showNeedPermissionDialog("存储");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is read only for a successful pick; a cancelled picker skips all of this.
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            //获取图片路径列表
            List<String> perPath = data.getStringArrayListExtra(MultiImageSelectorActivity.EXTRA_RESULT);

            // New picks are appended after the images already held, and every slot is then redrawn
            // from path.
            path.addAll(perPath);

            int size = path.size();

            for (int i = 0; i < size; i++) {
                ImageView iv = iv_adds.get(i);
                RelativeLayout rl = picList.get(i);
                Bitmap bitmap = SDCardHelper.loadImgFromSDCard(0, path.get(i));
                iv.setVisibility(View.VISIBLE);
                iv.setImageBitmap(bitmap);
                // Filled slots stop being clickable, so tapping an image does not reopen the
                // picker; only its delete icon acts on it.
                iv.setClickable(false);
                rl.setBackground(ContextCompat.getDrawable(this, R.drawable.feed_back_bg));
                iv_dels.get(i).setVisibility(View.VISIBLE);

            }
            // Shows the next add icon only while a slot is free; with 4 images no add icon is
            // shown.
            if (size > 0 && size < 4) {
                iv_adds.get(path.size()).setVisibility(View.VISIBLE);
            }


        }
    }

    /**
     * 键盘监听退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means a held key opens the dialog only once; returning true consumes
        // the key, so the default back handling does not close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            returnDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void returnDialog() {
        // Any typed text or picked image brings up the confirm dialog with type 0, which is
        // answered in selectLeft; an empty form goes straight back to MainActivity.
        if (etContent.getText().length() > 0
                || et_contact.getText().length() > 0
                || path.size() > 0) {
            showSelect("确认取消反馈?", "确认取消", "继续反馈", 0, FeedBackActivity.this, true);
        } else {
            startActivity(new Intent(FeedBackActivity.this, MainActivity.class));
            finish();
        }
    }


    private void submit() {
        // Ignored while a request is in flight, so repeated taps send only one feedback.
        if (isSubmit) return;
        String contact = et_contact.getText().toString().trim();
        if (contact == null || contact.isEmpty()) {
            ToastUtils.makeText(FeedBackActivity.this, R.drawable.msg_input_phone);
            return;
        }

        // Gives the button its disabled look while submitting; the watcher restores it on the next
        // text change.
        btn_submit.setBackgroundResource(R.drawable.shape_solid_f8_out_d0_corner_24);
        btn_submit.setTextColor(ContextCompat.getColor(this, R.color.colorSignBtnGray));

        // Registers this activity for the upload callbacks before the upload begins, so
        // onCompressStart, otherError and onFinishOver reach it.
        UpLoadFileUtil.getInstance(this).setUpLoadListener(this);//设置回调
        // Without images the post is sent at once and isSubmit is set here; with images the flag
        // and the loading view are set later in onCompressStart.
        if (path == null || path.size() == 0) {
            isSubmit = true;
            showLoading("上传中...", false);
            FeedBackPost feedBackPost = new FeedBackPost();

            feedBackPost.setVersion(CommonUtils.getAppVersionName());
            feedBackPost.setOs(Build.MODEL);
            feedBackPost.setAlias(SpUtils.getString("nickname", ""));
            feedBackPost.setContact(et_contact.getText().toString());
            feedBackPost.setContent(etContent.getText().toString());
            feedBackPost.setPhone(SpUtils.getString("mobile", ""));
            uploadData(feedBackPost);
        } else {
            UpLoadFileUtil.getInstance(this).upLoadFiles(path, "common/", null);
        }

    }


    @Override
    public void onCompressStart() {
        // Sets the in-flight flag for the image path, which submit leaves unset.
        isSubmit = true;
        showLoading("上传中", false);
    }

    @Override
    public void onCompressEnd() {

    }

    @Override
    public void onCompressFail() {

    }

    @Override
    public void onUpLoadStart() {
    }

    @Override
    public void otherError(String key) {
        // Clears the flag so the user can tap submit again after an image upload error.
        hindLoading();
        isSubmit = false;
        showShortToast("图片上传失败，请重试");
    }

    @Override
    public void onUpLoadFinishNum(int code, int key) {

    }

    @Override
    public void onUpLoadProgress(int code, float key) {

    }

    /**
     * 资源上传完毕
     *
     * @param quUrl 资源的url
     */
    @Override
    public void onFinishOver(List<String> quUrl) {
        CommonUtils.getAppVersionName();
        FeedBackPost feedBackPost = new FeedBackPost();

        feedBackPost.setVersion(CommonUtils.getAppVersionName());
        feedBackPost.setOs(Build.MODEL);
        feedBackPost.setAlias(SpUtils.getString("nickname", ""));
        feedBackPost.setContact(et_contact.getText().toString());
        feedBackPost.setContent(etContent.getText().toString());
        feedBackPost.setPhone(SpUtils.getString("mobile", ""));
        // Each returned entry is turned into a full image URL in place by prefixing the image
        // host, before the list is attached to the post.
        for (int i = 0; i < quUrl.size(); i++) {
            quUrl.set(i, "https://images.example/" + quUrl.get(i));
            Log.e(TAG, "onFinishOver: " + quUrl.get(i));
        }
        feedBackPost.setImgUrls(quUrl);

        uploadData(feedBackPost);
    }

    public void uploadData(FeedBackPost feedBackPost) {
        // Serializes the post with Gson and sends it as a JSON body, with the stored token in the
        // Authorization header; the reply is read in updateRespone.
        String json = GsonUtil.GsonString(feedBackPost);
        Log.e(TAG, "uploadData: " + json);
        presenter.new Builder()
                .BaseUrl(API.BaseURL_AA)
                .POST("dz_api/FeedBacks/AddFeedback")
                .setDefineRequestBodyForJson(json)
                .addHeader("Authorization", Methods.getToken(this))
                .NotParse()
                .requestData(TAG, null);
    }

    @Override
    public void updateRespone(int what, Response response) {
        super.updateRespone(what, response);
        Log.e(TAG, "updateRespone: " + response.get().toString());
        try {

            // The body is parsed as raw JSON; optBoolean yields false when Success is missing, so
            // such a reply counts as a failure.
            JSONObject jsonObject = new JSONObject(response.get().toString());
            boolean isSu = jsonObject.optBoolean("Success");
            if (isSu) {
                hindLoading();
                ToastUtils.makeText(FeedBackActivity.this, R.drawable.msg_feedback_success);
                finish();
            } else {
                hindLoading();
                // Resetting the flag lets the user retry after a rejected post.
                isSubmit = false;
                showMsg4("反馈失败，请联系客服", "知道了", 1, null);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void updateView(int what, BaseRootBean baseRootBean) {
        super.updateView(what, baseRootBean);
        // Handles replies typed as FeedBackBean: code 1000 is success, and any other code shows
        // the server message, or the default text when that message is empty.
        if (baseRootBean instanceof FeedBackBean) {
            hindLoading();
            FeedBackBean bean = (FeedBackBean) baseRootBean;
            if (bean != null) {
                if (bean.getCode() == 1000) {
                    ToastUtils.makeText(FeedBackActivity.this, R.drawable.msg_feedback_success);
                    finish();
                } else {
                    String msg = bean.getMsg();
                    showMsg4(TextUtils.isEmpty(msg) ? "反馈失败，请联系客服" : msg, "知道了", 1, null);
                }
            }
        }
    }

    @Override
    public void upDateFailure(int what, Class cla, JSONObject exceptionObject, String msg) {
        super.upDateFailure(what, cla, exceptionObject, msg);
        // Same message fallback for a failed request typed as FeedBackBean.
        if (cla == FeedBackBean.class) {
            hindLoading();
            showMsg4(TextUtils.isEmpty(msg) ? "反馈失败，请联系客服" : msg, "知道了", 1, null);

        }
    }

    @Override
    public void selectBtn(int type) {

    }

    @Override
    public void selectLeft(int type) {
        // Type 0 is the leave-confirm dialog from returnDialog; the screen closes 300 ms after
        // this choice, without opening MainActivity as the empty-form path does.
        if (type == 0) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 300);
        }
    }

    @Override
    public void selectRight(int type) {

    }
}
