/*
 * Lets the user change their nickname. onCreate fills the field from the stored nickname and keeps
 * the save button's look in step with whether the field has non-blank text. Save runs
 * updateNickName, which posts the trimmed name with the stored token; on success it writes the
 * name back to the same preferences, returns RESULT_OK and closes. A server rejection shows a
 * dialog, and one of its choices retries through the hander Handler, which calls updateNickName
 * again.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.Bind;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.lemon.accountagent.MainActivity;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseApplication;
import com.lemon.accountagent.util.CallServer;
import com.lemon.accountagent.util.DialogSelectCallback;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.ToastUtils;
import com.lemon.accountagent.view.ClearEditText;
import com.lemon.accountagent.view.ZCButton;
import com.lemon.api.API;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.nohttp.rest.SimpleResponseListener;
import com.yanzhenjie.nohttp.rest.StringRequest;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/*
* 修改昵称
* */
public class SettingsNickActivity extends BaseActivity{

    @Bind(R.id.et_nick)
    ClearEditText et_nick;
    @Bind(R.id.btn_nick_save)
    ZCButton btn_save;
    /**
     * Preferences file holding the cached nickname; it is read in onCreate and written after a
     * successful save.
     */
    private SharedPreferences shared;
    /**
     * Nickname as stored when the screen opened, or null; updateNickName compares against it to
     * skip unchanged submissions.
     */
    private String nick;
    @Override
    protected int getLayout() {
        return R.layout.activity_settings_nick;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //定义一个SharedPreferences
        shared = getSharedPreferences("lemonNewsSpName",0);
        nick = shared.getString("nickname",null);
        setTitle("修改昵称");
        // A null or blank stored value leaves the field empty, so the save button starts in its
        // disabled look.
        if (nick!=null&&nick.trim().length()!=0){
            et_nick.setText(nick);
        }
        // Each text change, after a 10 ms debounce and on the main thread, is mapped to a dummy
        // value only to trigger the button re-evaluation below.
        RxTextView.textChanges(et_nick)
                .debounce(10, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .map(recipient -> null)
                .subscribe(unused -> {
                    // Whitespace-only text counts as empty: "   " trims to "" and takes the
                    // disabled branch; any other text makes the button clickable with the
                    // highlighted look.
                    if (et_nick.getText().toString().trim().equals("")||et_nick.getText().toString().trim()==null){
                        btn_save.setClickable(false);
                        btn_save.setElevation(0);
                        btn_save.setTextColor(ContextCompat.getColor(this, R.color.colorSignBtnGray));
                        btn_save.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_login_btn_gray));
                        btn_save.setIsAnim(0);
                    }else {
                        btn_save.setClickable(true);
                        btn_save.setBackground(ContextCompat.getDrawable(this,R.drawable.shape_solid_colormain_corner22));
                        btn_save.setTextColor(ContextCompat.getColor(this, R.color.white));
                        btn_save.setElevation(5);
                        btn_save.setIsAnim(1);
                    }
                });
        btn_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateNickName();
            }
        });
    }
    /**
     * Submits the trimmed field text; if it equals the nickname loaded at start, the screen just
     * closes. A null stored nickname never equals the text, so in that case the request is always
     * sent.
     */
    private void updateNickName() {
        final String nickname = et_nick.getText().toString().trim();
        if (!nickname.equals(nick)){
            // Blocks repeat taps while the request is in flight; the rejection and failure paths
            // below make it clickable again.
            btn_save.setClickable(false);
            String token = Methods.getToken(this);
            StringRequest request = new StringRequest(API.ChangeNickNameUrl, RequestMethod.POST);
            request.add("nick",nickname);
            // The token from Methods goes in the Authorization header; the 1 passed to CallServer
            // comes back as what in the callbacks below.
            request.addHeader("Authorization", token);
            CallServer.getInstance().request(1, request, new SimpleResponseListener<String>() {
                @Override
                public void onSucceed(int what, Response<String> response) {
                    super.onSucceed(what, response);
                    try {

                        JSONObject jsonObject = new JSONObject(response.get());
                        // Success is read only from the "succeed" flag; a missing flag counts as
                        // false and falls into the error branch.
                        if (jsonObject.optBoolean("succeed")){
                            SharedPreferences.Editor editor = shared.edit();
                            //存入数据
                            editor.putString("nickname", nickname);
                            // commit writes synchronously, so the new nickname is stored before
                            // finish() runs.
                            editor.commit();
                            Intent intent = new Intent();
                            intent.putExtra("changeState","Success");
                            setResult(RESULT_OK, intent);
                            ToastUtils.makeText(SettingsNickActivity.this, R.drawable.image_msg_change_photo_success);
                            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(et_nick.getWindowToken(), 0);
                            finish();
                        }else {
                            // Codes 1 and 2 get a single-button dialog with the server message;
                            // any other code gets a two-button dialog.
                            if (jsonObject.optInt("code")==1 || jsonObject.optInt("code")==2){
                                showErrorMsg("提示", jsonObject.optString("msg") + "",
                                        "知道了", 0, null);
                            }else {
                                showErrorMsgWithTwoBtn("提示", jsonObject.optString("msg") + "",
                                        "重新发布", "取消", 0, new DialogSelectCallback() {
                                            @Override
                                            public void selectLeft(int btn) {
                                            }
                                            @Override
                                            public void selectRight(int btn) {
                                                // The right-hand choice reruns updateNickName after
                                                // 500 ms via the hander Handler; the left choice
                                                // does nothing.
                                                hander.sendEmptyMessageDelayed(1,500);
                                            }
                                            @Override
                                            public void selectBtn(int btn) {}
                                        });
                            }
                            // Restores the enabled look from onCreate's non-empty branch, since
                            // the button was blocked when the request started.
                            btn_save.setClickable(true);
                            btn_save.setBackground(ContextCompat.getDrawable(SettingsNickActivity.this,R.drawable.shape_solid_colormain_corner22));
                            btn_save.setTextColor(ContextCompat.getColor(SettingsNickActivity.this, R.color.white));
                            btn_save.setIsAnim(1);
                            btn_save.setElevation(5);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onFailed(int what, Response<String> response) {
                    super.onFailed(what, response);
                    // On a transport failure the button is re-enabled the same way and a short
                    // failure toast is shown.
                    btn_save.setClickable(true);
                    btn_save.setBackground(ContextCompat.getDrawable(SettingsNickActivity.this,R.drawable.shape_solid_colormain_corner22));
                    btn_save.setTextColor(ContextCompat.getColor(SettingsNickActivity.this, R.color.white));
                    btn_save.setIsAnim(1);
                    btn_save.setElevation(5);
                    showShortToast("修改失败！");
                }
            });
        }else {
            finish();
        }
    }

    /**
     * Any message, whatever its what value, triggers another updateNickName call; returning false
     * lets the Handler's own handling run too.
     */
    Handler hander = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {

            updateNickName();
            return false;
        }
    });

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, MainActivity is started when the application flag says
        // it is not present.
        if (!BaseApplication.hasMainActivity){
            Intent intent = new Intent(SettingsNickActivity.this, MainActivity.class);
            startActivity(intent);
        }
    }
}
