/*
 * Runs a timed "financial checkup" screen. It shows idle Lottie animations until the check button
 * is pressed, then plays a scan sequence while it posts a financial-check request for one
 * accounting period, and finally opens the result screen or a network-failure view. The intent's
 * "data" JSON is parsed by dealDate into a per-year grid of 12 month slots (finalDates). That grid
 * backs a date dialog and the left/right buttons, and each of them changes index/pos and calls
 * loadDatas. The network callbacks set isLoaded/issuccess and the progress thread sets isAnimate,
 * and whichever of the two finishes last triggers navigation. Background threads report to the UI
 * only through mHandler messages: "what" for score and list updates, "arg1" for visibility and
 * outcome.
 */
package com.lemon.accountagent.financialfamily;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.financialfamily.adapter.FinancialCheckupAnimateDataAdapter;
import com.lemon.accountagent.financialfamily.bean.FinancialCheckResultModel;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.util.CommonUtils;
import com.lemon.accountagent.util.Methods;
import com.lemon.api.API;
import com.lemon.checkprogram.adapter.ABSDateAdapter;
import com.lemon.checkprogram.bean.ABSFinalDate;
import com.lemon.checkprogram.bean.ABSResetDate;
import com.lemon.checkprogram.bean.PointTwo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FinancialCheckupActivity extends BaseActivity implements ABSDateAdapter.DateSelectIface {
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.rl_checkup)
    RelativeLayout rlCheckup;
    @Bind(R.id.animView_dzh)
    LottieAnimationView animViewDzh;
    @Bind(R.id.animView_zyj)
    LottieAnimationView animViewZyj;
    @Bind(R.id.animView_smz)
    LottieAnimationView animViewSmz;
    @Bind(R.id.tv_date1)
    TextView tvDate1;
    @Bind(R.id.iv_checkup)
    ImageView ivCheckup;
    @Bind(R.id.lv_data)
    ListView lv_data;
    @Bind(R.id.tv_score)
    TextView tv_score;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.lyt_body)
    RelativeLayout lyt_body;
    @Bind(R.id.lyt_score)
    LinearLayout lyt_score;
    @Bind(R.id.rl_date2)
    RelativeLayout rlDate2;
    @Bind(R.id.ibtn_left)
    ImageButton ibtn_left;
    @Bind(R.id.tv_date2)
    TextView tvDate2;
    @Bind(R.id.ibtn_right)
    ImageButton ibtn_right;
    @Bind(R.id.tv_checkup)
    TextView tvCheckup;
    @Bind(R.id.img_wifi)
    ImageView img_wifi;
    @Bind(R.id.lyt_wifi)
    LinearLayout lyt_wifi;
    @Bind(R.id.tv_wifialert)
    TextView tv_wifialert;
    @Bind(R.id.img_robot)
    ImageView img_robot;

    /**
     * Main-thread handler created in getIntentDate, so it is null until that runs; loopPlay
     * depends on it existing. It also carries the delayed idle-animation runnables and the delayed
     * failure dialog.
     */
    public Handler mHandler;
    /**
     * Set once the check starts; loopPlay checks it on every tick and stops rescheduling itself
     * once it is true.
     */
    private boolean isCheckuping = false;
    /**
     * Gates whether scaleBtn starts the button pulse; it is false while the button is held down or
     * after the check has begun.
     */
    private boolean isCanScale = true;
    /**
     * True when this screen is relaunched from the retry dialog; the saved date title, index, pos,
     * period and pid then come from the intent instead of defaulting to the first period.
     */
    private boolean ismyself = false;
    private String asName;
    /**
     * Endless pulse animation on ivCheckup, built by scaleBtn; it is cancelled on press and on
     * check start, and restarted on release.
     */
    private AnimatorSet animScaleBtn;
    /**
     * Full list of account names that the scrolling thread reads by index 0 to 17.
     */
    private List<String> moudleItemsBeanList = new ArrayList<>();
    /**
     * List actually bound to the adapter; it starts empty and is filled by the scrolling thread
     * during the check.
     */
    private List<String> moudleItemsList = new ArrayList<>();
    private FinancialCheckupAnimateDataAdapter adapter;
    /**
     * Result of the last successful request, passed to the result screen.
     */
    private FinancialCheckResultModel.DataBean dataBean;
    private Random rand;
    private List<ABSResetDate> dateList = null;
    /**
     * One entry per year, each holding 12 month slots where slot i stands for month 12 - i (slot 0
     * is December, slot 11 is January).
     */
    private List<ABSFinalDate> finalDates = null;
    ABSDateAdapter adapterABS = null;
    /**
     * index selects the year entry in finalDates and pos selects the month slot within it.
     */
    private int index = 0, pos = 0;
    /**
     * Set true by either network callback when the request finishes, and reset to false before
     * each new request.
     */
    private  boolean isLoaded = false;
    /**
     * Becomes true only after the progress animation has run to its end; the callbacks read it to
     * decide whether they must navigate themselves.
     */
    private  boolean isAnimate = false;
    /**
     * Whether the last finished request succeeded; it is only meaningful once isLoaded is true.
     */
    private boolean issuccess = false;
    private String dateTitle = "";
    /**
     * Range text "yyyy-MM期 至 yyyy-MM期" forwarded to the result screen and to a retry launch.
     */
    private String period;
    private String accountStandard;
    /**
     * Key of the selected period, sent as the "Pid" request parameter.
     */
    int pid = 0;
    private String endYear;
    private String endMonth;
    /**
     * Raw period list from the intent JSON, one map per period with "key" and "value" entries.
     */
    private ArrayList<HashMap<String, String>> datesList;
    String data = "";
    /**
     * Key of the first period in the list, used to preselect a slot when no dialog pick exists
     * yet.
     */
    private String PeriodEnd;
    /**
     * Last month picked in the date dialog; selectDate uses it to restore the selection.
     */
    private PointTwo point;
    /**
     * Date picker dialog built in selectDate; it exists only when at least one period was parsed.
     */
    private Dialog dialog;
    private String titleText;

    @Override
    protected int getLayout() {
        return R.layout.activity_financial_checkup;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters here: getIntentDate creates mHandler, and loopPlay posts to it. The first
        // idle tick runs 5 seconds after start.
        Methods.setImmersive(FinancialCheckupActivity.this);
        rand = new Random();
        getIntentDate();
       dazhaohu();
        initListener();
        loopPlay(5000, false);


    }


    private void getIntentDate() {
        data = getIntent().getStringExtra("data");
        asName = getIntent().getStringExtra("asName");
        ismyself = getIntent().getBooleanExtra("ismyself", false);
        accountStandard = getIntent().getStringExtra("accountStandard");
        tvName.setText(asName);
        if (ismyself) {
            dateTitle = getIntent().getStringExtra("date");
            index = getIntent().getIntExtra("position", 0);
            pos = getIntent().getIntExtra("pos", 0);
            period = getIntent().getStringExtra("period");
            pid = getIntent().getIntExtra("pid", 0);
        }
        // Parses the periods, builds the date grid and sends the first request before the list
        // adapter below exists.
        dealDate(data);

        moudleItemsBeanList.clear();
        // Replaces the list outright, so the clear above acts on the list created at field
        // initialisation.
        moudleItemsBeanList = getCheckAnimateData();
        adapter = new FinancialCheckupAnimateDataAdapter(this, moudleItemsList);
        lv_data.setAdapter(adapter);
        rlCheckup.setVisibility(View.VISIBLE);
        lyt_wifi.setVisibility(View.GONE);
        tv_wifialert.setVisibility(View.GONE);
        // Each message is dispatched through both switches, one on "what" and one on "arg1". A new
        // Message defaults both to 0, which falls to the default branch.
        mHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case 1:
                        // Score text sent by the progress thread, counting from 1 to 100.
                        tv_score.setText((String) (msg.obj));
                        break;
                    case 2:
                        // Sent by the scrolling thread after each name is queued onto
                        // moudleItemsList, so the list view redraws with the new head item.
                        if (moudleItemsList.size() > 4) {
                            for (int i = 4; i <= moudleItemsList.size() - 1; i++) {
                                moudleItemsList.remove(i);
                            }
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
                // arg1 codes: 3/4 hide/show the score, 5/6 hide/show the list, and 8 to 12 report
                // outcomes.
                switch (msg.arg1) {
                    case 3:
                        lyt_score.setVisibility(View.GONE);
                        break;
                    case 4:
                        lyt_score.setVisibility(View.VISIBLE);
                        break;
                    case 5:
                        lv_data.setVisibility(View.GONE);
                        break;
                    case 6:
                        lv_data.setVisibility(View.VISIBLE);
                        break;
                    case 8:
                        // Sent by upDateFailure when the request failed after the animation had
                        // already ended. It shows the no-network view, then the retry dialog 3
                        // seconds later.
                        if (isAnimate) {
                            animViewZyj.setVisibility(View.GONE);
                            rlCheckup.setVisibility(View.GONE);
                            lyt_wifi.setVisibility(View.VISIBLE);
                            animViewSmz.setVisibility(View.GONE);
                            tv_wifialert.setVisibility(View.VISIBLE);

                            mHandler.postDelayed(() -> alerDialog("网络不给力，请检查网络设置"), 3000);
                        }
                        break;

                    case 9:
                        // Sent by the progress thread when the request had already succeeded by
                        // the time the animation ended.
                        gotoResultActivity(dataBean);
                        break;



                    case 10://网络不给力图
                        // Request still pending when the animation ended; only the failure graphic
                        // is shown, and a later success in updateView can still navigate.
                        rlCheckup.setVisibility(View.GONE);
                        lyt_wifi.setVisibility(View.VISIBLE);
                        animViewSmz.setVisibility(View.GONE);
                        tv_wifialert.setVisibility(View.VISIBLE);
                        break;
                    case 11:
                        // Request had already failed when the animation ended; the progress thread
                        // follows this with code 12 after 3 seconds to open the retry dialog.
                        animViewZyj.setVisibility(View.GONE);
                        rlCheckup.setVisibility(View.GONE);
                        lyt_wifi.setVisibility(View.VISIBLE);
                        animViewSmz.setVisibility(View.GONE);
                        tv_wifialert.setVisibility(View.VISIBLE);
                        break;
                    case 12:
                        alerDialog("网络不给力，请检查网络设置");
                        break;
                    default:
                        break;
                }
            }
        };

    }


    //体检动画中滚动显示的科目列表
    private List getCheckAnimateData() {
        // Eighteen names; the scrolling thread reads indices 0 through 17, so this list must keep
        // at least 18 entries.
        List list = new ArrayList();
        list.add("库存现金");
        list.add("银行存款");
        list.add("原材料");
        list.add("库存商品");
        list.add("固定资产");
        list.add("无形资产");
        list.add("长期待摊费用");
        list.add("应收账款");
        list.add("其他应收款");
        list.add("应付账款");
        list.add("其他应付款");
        list.add("预收账款");
        list.add("预付账款");
        list.add("管理费用");
        list.add("销售费用");
        list.add("财务费用");
        list.add("营业收入");
        list.add("净利润");
        return list;
    }

    private void initListener() {
        // Returning false leaves the touch unconsumed, so the @OnClick on rl_checkup still fires
        // after the press and release animations.
        rlCheckup.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    actionDownBtn();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    actionUpBtn();
                }
                return false;
            }
        });
    }


    //循环播放动画
    private void loopPlay(final long times, final boolean isRandom) {
        // The first call (isRandom false) blinks via zhayanjing, starts the pulse and schedules
        // the random loop in 5 s. Each later tick picks with equal odds either dazhaohu (next tick
        // in 6 s) or zhayanjing (next in 4 s). For example, ticks fall at 5 s, then at 10 s; if
        // that pick is 0 the next falls at 16 s.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if (isCheckuping) {
                    return;
                }
                if (!isRandom) {
                    zhayanjing();
                    scaleBtn();
                    loopPlay(5000, true);
                } else {
                    if (rand.nextInt(2) == 0) {
                        dazhaohu();
                        loopPlay(6000, true);
                    } else {
                        zhayanjing();
                        loopPlay(4000, true);
                    }
                }

            }
        }, times);
    }


    //搭招呼
    private void dazhaohu() {
        // Only one of the three idle Lottie views is visible at a time; each switcher hides the
        // other two before playing.
        animViewDzh.setVisibility(View.VISIBLE);
        animViewZyj.setVisibility(View.GONE);
        animViewSmz.setVisibility(View.GONE);
        animViewDzh.playAnimation();
    }


    //扎眼睛
    private void zhayanjing() {
        animViewZyj.setVisibility(View.VISIBLE);
        animViewDzh.setVisibility(View.GONE);
        animViewSmz.setVisibility(View.GONE);
        animViewZyj.playAnimation();
    }


    //扫描中
    private void saomiaozhong() {
        animViewSmz.setVisibility(View.VISIBLE);
        animViewZyj.setVisibility(View.GONE);
        animViewDzh.setVisibility(View.GONE);
        animViewSmz.playAnimation();
    }


    private void scaleBtn() {
        // Builds a scale 1.00 to 1.12 to 1.00 loop of 1340 ms on ivCheckup. A repeat count of -1
        // is ObjectAnimator.INFINITE. The set is built even when isCanScale is false, so
        // actionUpBtn can start it later.
        animScaleBtn = new AnimatorSet();
        ObjectAnimator scaleFirstX = ObjectAnimator.ofFloat(ivCheckup, "scaleX", 1.00f, 1.12f, 1.00f);
        scaleFirstX.setRepeatCount(-1);
        ObjectAnimator scaleFirstY = ObjectAnimator.ofFloat(ivCheckup, "scaleY", 1.00f, 1.12f, 1.00f);
        scaleFirstY.setRepeatCount(-1);
        animScaleBtn.setDuration(1340);
        animScaleBtn.play(scaleFirstX).with(scaleFirstY);
        if (isCanScale) {
            animScaleBtn.start();
        }

    }


    private void actionDownBtn() {
        // Cleared before cancelling so that a concurrent scaleBtn call does not restart the pulse
        // while the finger is down.
        isCanScale = false;
        if (animScaleBtn != null) {
            animScaleBtn.cancel();
        }

        AnimatorSet animatorSet0 = new AnimatorSet();
        // Presses the whole button area down to 90% in 70 ms; actionUpBtn reverses it.
        ObjectAnimator scaleFirstX0 = ObjectAnimator.ofFloat(rlCheckup, "scaleX", 1.00f, 0.90f);
        ObjectAnimator scaleFirstY0 = ObjectAnimator.ofFloat(rlCheckup, "scaleY", 1.00f, 0.90f);
        animatorSet0.setDuration(70);
        animatorSet0.play(scaleFirstX0).with(scaleFirstY0);
        animatorSet0.start();
    }

    private void actionUpBtn() {
        AnimatorSet animatorSet0 = new AnimatorSet();
        ObjectAnimator scaleFirstX0 = ObjectAnimator.ofFloat(rlCheckup, "scaleX", 0.90f, 1.00f);
        ObjectAnimator scaleFirstY0 = ObjectAnimator.ofFloat(rlCheckup, "scaleY", 0.90f, 1.00f);
        animatorSet0.setDuration(70);
        animatorSet0.play(scaleFirstX0).with(scaleFirstY0);
        animatorSet0.start();
        // Resumes the idle pulse that actionDownBtn cancelled; if loopPlay has not run yet the set
        // is still null and nothing starts.
        if (animScaleBtn != null) {
            animScaleBtn.start();
        }
        isCanScale = true;
    }


    //点击按钮扫描
    private void CheckUpBtn() {
        // Resets isAnimate so that the callbacks will not navigate until this run's progress
        // thread finishes, and sets isCheckuping so loopPlay stops.
        isAnimate = false;
        isCanScale = false;
        isCheckuping = true;
        if (animScaleBtn != null) {
            animScaleBtn.cancel();
        }
        AnimatorSet animatorSet0 = new AnimatorSet();
        // Collapses the button to 4.3% width and 18% height in 70 ms; the delayed runnable below
        // then hides it after the same 70 ms.
        ObjectAnimator scaleFirstX0 = ObjectAnimator.ofFloat(rlCheckup, "scaleX", 1.00f, 0.043f);
        ObjectAnimator scaleFirstY0 = ObjectAnimator.ofFloat(rlCheckup, "scaleY", 1.00f, 0.180f);
        animatorSet0.setDuration(70);
        animatorSet0.play(scaleFirstX0).with(scaleFirstY0);
        animatorSet0.start();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                rlCheckup.setVisibility(View.GONE);
                saomiaozhong();
                animDate();
                //进度线程
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2770);
                            Message msg_R = new Message();
                            msg_R.arg1 = 4;
                            mHandler.sendMessage(msg_R);
                            for (int i = 1; i <= 100; i++) {

                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = i + "";
                                mHandler.sendMessage(msg);
                                if (i == 100) {
                                    Message msg2 = new Message();
                                    Thread.sleep(330);
                                    msg2.arg1 = 3;
                                    mHandler.sendMessage(msg2);
                                    Thread.sleep(1800);
                                    // From here on the network callbacks handle navigation
                                    // themselves if the request finishes later.
                                    isAnimate = true;
                                   //线程走完 接口数据加载完成进入结果界面
                                    if (isLoaded&&issuccess) {
                                        Message msg3 = new Message();
                                        msg3.arg1 = 9;
                                        mHandler.sendMessage(msg3);
                                        //请求失败，进入提示图界面
                                    } else  if (!isLoaded ){
                                        Message msg3 = new Message();
                                        msg3.arg1 = 10;
                                        mHandler.sendMessage(msg3);

                                    } else if(!issuccess){
                                        Message msg3 = new Message();
                                        msg3.arg1 = 11;
                                        mHandler.sendMessage(msg3);
                                        Thread.sleep(3000);
                                        Message msg4 = new Message();
                                        msg4.arg1 = 12;
                                        mHandler.sendMessage(msg4);
                                    }

                                } else {
                                    Thread.sleep(87);
                                }
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }).start();
                // Scrolling timeline: wait 2770 ms so it starts alongside the score, show the
                // list, then push one name to the front every 481 ms for 18 names (17 × 481 = 8177
                // ms), and hide the list after the last one.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2770);
                            Message msg_R = new Message();
                            msg_R.arg1 = 6;
                            mHandler.sendMessage(msg_R);
                            // List changes go through runOnUiThread so the adapter's list is only
                            // modified on the main thread; item is a fresh local on each pass, so
                            // each lambda adds its own name.
                            runOnUiThread(() -> moudleItemsList.clear());
                            for (int i = 0; i <= 17; i++) {
                                String item = moudleItemsBeanList.get(i);
                                runOnUiThread(() -> moudleItemsList.add(0, item));
                                Message msg = new Message();
                                msg.what = 2;
                                msg.obj = moudleItemsList;
                                mHandler.sendMessage(msg);
                                if (i == 17) {
                                    Message msg2_R = new Message();
                                    msg2_R.arg1 = 5;
                                    mHandler.sendMessage(msg2_R);
                                } else {
                                    Thread.sleep(481);
                                }
                            }
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                    }
                }).start();


            }
        }, 70);
    }

    //时间发射效果
    private void animDate() {

        Handler handler = new Handler();
        // Runs 2060 ms after the scan starts: it hides the company name and slides the date label
        // away.
        handler.postDelayed(new Runnable() {
            public void run() {
                tvName.setVisibility(View.GONE);
                animDateTranslation();
            }
        }, 2060);


    }


    //时间位移
    private void animDateTranslation() {
        // Moves the date selector 168 px up over 300 ms; after 270 ms it is hidden and the static
        // tvDate1 label takes its place.
        ObjectAnimator trans_date = ObjectAnimator.ofFloat(rlDate2, "translationY", 0, -168f);
        trans_date.setDuration(300);
        trans_date.start();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                rlDate2.setVisibility(View.GONE);
                tvDate1.setVisibility(View.VISIBLE);
            }
        }, 270);
    }


    @OnClick({R.id.iv_back, R.id.ibtn_left, R.id.rl_date2, R.id.ibtn_right, R.id.rl_checkup})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_date2:
                // Only reachable when periods were parsed, because dealDate hides rl_date2
                // otherwise and the dialog is built in selectDate.
                dialog.show();
                break;
            case R.id.ibtn_left:
                dateLeft(index, pos);
                break;
            case R.id.ibtn_right:
                 dateRight(index, pos);

                break;
            case R.id.rl_checkup:
                CheckUpBtn();

                break;
        }
    }



    /**
     * date日历
     *
     * @param position  所在年下标
     * @param pos       所在月下标
     */
    private void dateLeft(int position, int pos) {
        // Steps to the earlier month. Since slot 0 is December, pos + 1 is the month before. When
        // slot 11 (January) is used and another year entry follows, it moves to that entry's slot
        // 0 (December).
        Log.i("lihua", "position1==" + position + "pos==" + pos);
        int month = finalDates.get(position).getDates().get(pos).getMonth();
        int year;
        int length = finalDates.get(position).getDates().size() - 1;
        Log.i("lihua", "size==" + finalDates.size());
        Log.i("lihua", "lenth==" + length);
        int pos2 = pos + 1;
        //跳年
        if (pos2 == 12 && finalDates.get(position).getDates().get(pos2 - 1).isUsed()) {//点击左键时 第12个位置上用过 并且还有下一年
            if (position < finalDates.size() - 1) {
                position += 1;
                Log.i("lihua", "position2==" + position + "pos==" + pos2);
                year = finalDates.get(position).getYear();
                pos2 = 0;
            } else {
                year = finalDates.get(position).getYear();
                Log.i("lihua", "position3==" + position + "pos==" + pos2);
            }
        } else {
            year = finalDates.get(position).getYear();
            Log.i("lihua", "position3==" + position + "pos==" + pos2);
        }
        // Moving earlier always leaves a later month to return to, so the right button is
        // re-enabled.
        if (pos2 >= 0) {
            ibtn_right.setImageResource(R.drawable.btn_financial_right1);
            ibtn_right.setEnabled(true);
            ibtn_right.setClickable(true);
        }
        // When the target slot is out of range or unused, the step is undone and the left button
        // is disabled. For example, pos 3 (September) with slot 4 used and slot 5 unused lands on
        // slot 4 (August), and left is disabled because slot 5 is empty.
        if (pos2 > length) {
            pos2 = pos2 - 1;
        } else {
            if (finalDates.get(position).getDates().get(pos2).isUsed()) {
                month = finalDates.get(position).getDates().get(pos2).getMonth();
                ibtn_left.setImageResource(R.drawable.btn_financial_left1);
                ibtn_left.setEnabled(true);
                ibtn_left.setClickable(true);
                int pos3 = pos2 + 1;
                if (pos3 <= length) {
                    if (!finalDates.get(position).getDates().get(pos3).isUsed()) {
                        ibtn_left.setImageResource(R.drawable.btn_financial_left2);
                        ibtn_left.setEnabled(false);
                        ibtn_left.setClickable(false);
                    }
                }
            } else {
                pos2 = pos2 - 1;
                ibtn_left.setImageResource(R.drawable.btn_financial_left2);
                ibtn_left.setEnabled(false);
                ibtn_left.setClickable(false);

            }
        }

        // All selection flags are cleared across every year so that exactly one slot shows as
        // selected.
        for (int j = 0; j < finalDates.size(); j++) {
            for (int k = 0; k < finalDates.get(j).getDates().size(); k++) {
                finalDates.get(j).getDates().get(k).setIsCheck(false);
                finalDates.get(j).getDates().get(k).setIsSelect(false);
                finalDates.get(j).getDates().get(k).setIsLeftCheck(false);
                finalDates.get(j).getDates().get(k).setIsRightCheck(false);
            }
        }
        finalDates.get(position).getDates().get(pos2).setIsSelect(true);
        adapterABS.notifyDataSetChanged();
        String cheMonth;
        // Pads the month to two digits, so month 8 becomes "08" and month 11 stays "11".
        if (month > 9) {
            cheMonth = month + "";
        } else {
            cheMonth = "0" + month;
        }
        tvDate2.setText(year + "年" + cheMonth + "期");
        tvDate1.setText(year + "年" + cheMonth + "期");
        this.pos = pos2;
        index = position;
        period = dealPeriod(finalDates, position, pos2);
        // The slot's key is the server period id and must parse as an int.
        loadDatas(Integer.parseInt(finalDates.get(position).getDates().get(pos2).getKey()));
    }


    /**
     * Mirror of dateLeft: it steps to the later month (pos - 1). From slot 0 (December) with a
     * used slot and a previous year entry, it moves to that entry's slot 11 (January).
     */
    private void dateRight(int position, int pos) {
        int month;
        int year;
        month = finalDates.get(position).getDates().get(pos).getMonth();
        int pos2 = pos - 1;
        int length = finalDates.get(position).getDates().size() - 1;
        if (pos2 == -1 && position > 0 && finalDates.get(position).getDates().get(pos2 + 1).isUsed()) {
            position -= 1;
            year = finalDates.get(position).getYear();
            pos2 = 11;
        } else {
            year = finalDates.get(position).getYear();
        }
        // Moving later always leaves an earlier month, so the left button is re-enabled.
        if (pos2 <= length) {
            ibtn_left.setImageResource(R.drawable.btn_financial_left1);
            ibtn_left.setEnabled(true);
            ibtn_left.setClickable(true);
        }
        // A pos2 of -1 (already December in the first year entry) is stepped back to 0 in the else
        // branch; an unused target slot is undone and disables the right button.
        if (pos2 >= 0) {
            if (finalDates.get(position).getDates().get(pos2).isUsed()) {
                month = finalDates.get(position).getDates().get(pos2).getMonth();
                ibtn_right.setImageResource(R.drawable.btn_financial_right1);
                ibtn_right.setEnabled(true);
                ibtn_right.setClickable(true);
                // Right stays enabled only if the slot after the new one (pos2 - 1) is used.
                int pos3 = pos2 - 1;
                if (pos3 >= 0) {
                    if (!finalDates.get(position).getDates().get(pos3).isUsed()) {
                        ibtn_right.setImageResource(R.drawable.btn_financial_right2);
                        ibtn_right.setEnabled(false);
                        ibtn_right.setClickable(false);


                    }
                }
            } else {
                pos2 = pos2 + 1;
                ibtn_right.setImageResource(R.drawable.btn_financial_right2);
                ibtn_right.setEnabled(false);
                ibtn_right.setClickable(false);
            }

        } else {
            pos2 = pos2 + 1;

        }
        for (int j = 0; j < finalDates.size(); j++) {
            for (int k = 0; k < finalDates.get(j).getDates().size(); k++) {
                finalDates.get(j).getDates().get(k).setIsCheck(false);
                finalDates.get(j).getDates().get(k).setIsSelect(false);
                finalDates.get(j).getDates().get(k).setIsLeftCheck(false);
                finalDates.get(j).getDates().get(k).setIsRightCheck(false);
            }
        }
        finalDates.get(position).getDates().get(pos2).setIsSelect(true);
        adapterABS.notifyDataSetChanged();
        String cheMonth;
        if (month > 9) {
            cheMonth = month + "";
        } else {
            cheMonth = "0" + month;
        }
        tvDate2.setText(year + "年" + cheMonth + "期");
        tvDate1.setText(year + "年" + cheMonth + "期");
        this.pos = pos2;
        index = position;
        period = dealPeriod(finalDates, position, pos2);
        loadDatas(Integer.parseInt(finalDates.get(position).getDates().get(pos2).getKey()));
    }

    /**
     * 请求本期 本年的数据
     */
    private void loadDatas(int pid) {
        this.pid = pid;
        // Sends the request through the base activity's presenter; the outcome arrives in
        // updateView or upDateFailure. "IsQuarte" is always false here.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jmaa)
                .POST("api/FinancialCheck")
                .put("Pid", pid)
                .put("IsQuarte", false)
                .requestData(TAG, FinancialCheckResultModel.class);
    }


    @Override
    public void updateView(int requestCode, BaseRootBean baseRootBean) {
        super.updateView(requestCode, baseRootBean);
        // Only this screen's result model is handled; other responses pass through to the base
        // class.
        if (baseRootBean instanceof FinancialCheckResultModel) {
            dataBean = ((FinancialCheckResultModel) baseRootBean).getData();
            issuccess = true;
            isLoaded = true;
            // If the animation has already finished, the progress thread has made its decision, so
            // navigation happens here; otherwise the thread will navigate when it ends.
            if (isAnimate) {
                gotoResultActivity(dataBean);
            }
        }
    }




    @Override
    public void upDateFailure(int requestCode, Class clazz, JSONObject jsonObject, String message) {
        super.upDateFailure(requestCode, clazz, jsonObject, message);
     // Only failures of the check request count; other request classes are left to the base class.
     if (clazz == FinancialCheckResultModel.class ){
         isLoaded = true;
         issuccess = false;
         // The failure is reported via code 8 only when the animation has ended; otherwise the
         // progress thread reports it with codes 11 and 12.
         if (isAnimate){
             new Thread(new Runnable() {
                 @Override
                 public void run() {
                     Message msg3 = new Message();
                     msg3.arg1 = 8;
                     mHandler.sendMessage(msg3);
                 }
             }).start();
         }
     }
    }







    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Resetting the image on each focus change restarts the frame animation; the cast requires
        // that drawable to be an animation-list resource.
        img_wifi.setImageResource(R.drawable.img_financial_checkwifi);
        AnimationDrawable wifi_ad=(AnimationDrawable)img_wifi.getDrawable();
        wifi_ad.start();

    }


    private void alerDialog(String text){
        AlertDialog.Builder builder = new AlertDialog.Builder(FinancialCheckupActivity.this,R.style.ScreenDialogStyle);
        View view = LayoutInflater.from(FinancialCheckupActivity.this).inflate(R.layout.pub_dialog_okandcancel, null, false);
        // Dims the window to 70% before the dialog opens.
        CommonUtils.setBackgroundAlpha(FinancialCheckupActivity.this, 0.7f);
        TextView dialogTitle = (TextView) view.findViewById(R.id.tv_pub_dialog_title);

        dialogTitle.setText(text);
        builder.setView(view);
        final AlertDialog Dialog = builder.create();
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_pub_dialog_ok);
        TextView tv_cancle = (TextView) view.findViewById(R.id.tv_cancel);
        tv_ok.setText("重新加载");
        tv_cancle.setText("返回");
        // "Reload" relaunches this activity with ismyself set and the current title, index, pos,
        // period and pid. The new instance restores the same month and requests it again, and this
        // one finishes.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FinancialCheckupActivity.this, FinancialCheckupActivity.class);
                intent.putExtra("data", data);
                intent.putExtra("ismyself", true);
                intent.putExtra("date", tvDate1.getText().toString());
                intent.putExtra("position", index);
                intent.putExtra("pos", pos);
                intent.putExtra("period",period);
                intent.putExtra("pid",pid);
                intent.putExtra("asName", asName);
                intent.putExtra("accountStandard", accountStandard);
                startActivity(intent);
                finish();
            }
        });
        // "Back" opens FinancialFamilyActivity and closes both the dialog and this screen.
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FinancialCheckupActivity.this,FinancialFamilyActivity.class);
                startActivity(intent);
                Dialog.dismiss();
                finish();
            }
        });
        Dialog.show();
    }



    private void dealDate(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Expects the shape {"data":{"periods":[{"key":…,"value":…}, …]}}; a parse error is
            // only logged, so the date grid and the first request are skipped.
            JSONObject des = jsonObject.getJSONObject("data");
            JSONArray valueArray = des.getJSONArray("periods");
            final Type typeArray = new TypeToken<List<HashMap<String, String>>>() {
            }.getType();
            datesList = new Gson().fromJson(valueArray.toString(), typeArray);
            // With no periods the date selector is hidden and no request is sent.
            if (datesList == null || datesList.size() == 0) {
                rlDate2.setVisibility(View.GONE);
                return;
            }
            PeriodEnd = datesList.get(0).get("key");
            // Value layout: chars 0 to 3 are the year. An 8-char value has a one-digit month at
            // index 6; otherwise the month is taken from indices 6 to 7.
            if (datesList.get(0).get("value").toString().length() == 8) {
                endYear = datesList.get(0).get("value").toString().substring(0, 4);
                endMonth = datesList.get(0).get("value").toString().substring(6, 7);

            } else {
                endYear = datesList.get(0).get("value").toString().substring(0, 4);
                endMonth = datesList.get(0).get("value").toString().substring(6, 8);

            }
            String month = endMonth;
            // Finds the month of the last entry that shares the first entry's year, stopping at
            // the first year change. If every entry has the same year, month stays equal to
            // endMonth.
            for (int i = 1; i <= datesList.size() - 1; i++) {
                if (!endYear.equals(datesList.get(i).get("value").toString().substring(0, 4))) {
                    if (datesList.get(i - 1).get("value").toString().length() == 8) {
                        month = datesList.get(i - 1).get("value").toString().substring(6, 7);

                    } else {
                        month = datesList.get(i - 1).get("value").toString().substring(6, 8);
                    }
                    break;
                }
            }

            // Builds finalDates and the dialog; the ismyself branch below depends on finalDates
            // already existing.
            showDialog();
            if (ismyself) {
                tvDate2.setText(dateTitle);
                tvDate1.setText(dateTitle);
                // Restores the saved slot and fixes the button states the same way dateLeft and
                // dateRight do, stepping pos back if the saved slot is unused.
                if (pos <= 11) {
                    if (finalDates.get(index).getDates().get(pos).isUsed()) {
                        ibtn_left.setImageResource(R.drawable.btn_financial_left1);
                        ibtn_left.setEnabled(true);
                        ibtn_left.setClickable(true);
                        int pos2 = pos + 1;
                        if (pos2 <= 11) {
                            if (!finalDates.get(index).getDates().get(pos2).isUsed()) {
                                ibtn_left.setImageResource(R.drawable.btn_financial_left2);
                                ibtn_left.setEnabled(false);
                                ibtn_left.setClickable(false);
                            }
                        }
                    } else {
                        pos = pos - 1;
                        ibtn_left.setImageResource(R.drawable.btn_financial_left2);
                        ibtn_left.setEnabled(false);
                        ibtn_left.setClickable(false);
                    }
                } else {
                    pos = pos - 1;
                }

                if (pos >= 0) {
                    if (finalDates.get(index).getDates().get(pos).isUsed()) {
                        ibtn_right.setImageResource(R.drawable.btn_financial_right1);
                        ibtn_right.setEnabled(true);
                        ibtn_right.setClickable(true);
                        int pos3 = pos - 1;
                        if (pos3 >= 0) {
                            if (!finalDates.get(index).getDates().get(pos3).isUsed()) {
                                ibtn_right.setImageResource(R.drawable.btn_financial_right2);
                                ibtn_right.setEnabled(false);
                                ibtn_right.setClickable(false);
                            }
                        }
                    } else {
                        pos = pos + 1;
                        ibtn_right.setImageResource(R.drawable.btn_financial_right2);
                        ibtn_right.setEnabled(false);
                        ibtn_right.setClickable(false);
                    }
                } else {
                    pos = pos + 1;

                }
                for (int j = 0; j < finalDates.size(); j++) {
                    for (int k = 0; k < finalDates.get(j).getDates().size(); k++) {
                        finalDates.get(j).getDates().get(k).setIsCheck(false);
                        finalDates.get(j).getDates().get(k).setIsSelect(false);
                        finalDates.get(j).getDates().get(k).setIsLeftCheck(false);
                        finalDates.get(j).getDates().get(k).setIsRightCheck(false);
                    }
                }


                finalDates.get(index).getDates().get(pos).setIsSelect(true);
                adapterABS.notifyDataSetChanged();
            } else {
                // Builds the default title and range from the first year's months. For example,
                // endMonth "6" with month "1" gives "yyyy年06期" and "yyyy-01期 至 yyyy-06期".
                if (Integer.parseInt(month) > 9) {
                    String month2 = Integer.parseInt(month) + "";
                    if (Integer.parseInt(endMonth) > 9) {
                        titleText = endYear + "年" + endMonth + "期";
                        period = endYear + "-" + month2 + "期" + " 至 " + endYear + "-" + endMonth + "期";

                    } else {
                        titleText = endYear + "年" + "0" + endMonth + "期";
                        period = endYear + "-" + month2 + "期" + " 至 " + endYear + "-" + "0" + endMonth + "期";
                    }

                } else {
                    String month2 = "0" + month;
                    if (Integer.parseInt(endMonth) > 9) {
                        titleText = endYear + "年" + endMonth + "期";
                        period = endYear + "-" + month2 + "期" + " 至 " + endYear + "-" + endMonth + "期";
                    } else {
                        titleText = endYear + "年" + "0" + endMonth + "期";
                        period = endYear + "-" + month2 + "期" + " 至 " + endYear + "-" + "0" + endMonth + "期";
                    }
                }
                tvDate2.setText(titleText);
                tvDate1.setText(titleText);
                // Converts the month to its slot index, so endMonth 3 gives pos 9. Right is
                // disabled because the default is the first period, and left is enabled.
                pos = 12 - Integer.parseInt(endMonth);
                ibtn_right.setImageResource(R.drawable.btn_financial_right2);
                ibtn_left.setImageResource(R.drawable.btn_financial_left1);
                ibtn_right.setEnabled(false);
                ibtn_right.setClickable(false);
                pid = Integer.parseInt(datesList.get(0).get("key"));
            }
           // Reset before the request so the progress thread does not treat an earlier result as
           // this one's.
           isLoaded = false;
            loadDatas(pid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    //--------------------------------------日历模块--------------------------------------------


    private void showDialog() {
        if (datesList == null || datesList.size() == 0) {
            return;
        }
        dateList = new ArrayList<>();
        for (int i = 0; i < datesList.size(); i++) {
            String month;
            String year;
            ABSResetDate date = new ABSResetDate();
            // A period with an empty or missing value is still added as a blank ABSResetDate,
            // which keeps list positions aligned with datesList.
            if (datesList.get(i).get("value") == null || datesList.get(i).get("value").toString().equals("")) {
                dateList.add(date);
                continue;
            }
            if (datesList.get(i).get("value").toString().length() == 8) {
                year = datesList.get(i).get("value").toString().substring(0, 4);
                month = datesList.get(i).get("value").toString().substring(6, 7);
                date.setYear(Integer.parseInt(year));
                date.setMonth(Integer.parseInt(month));
                date.setKey(datesList.get(i).get("key"));
                // Stores the month's slot index, so month 12 maps to 0 and month 1 maps to 11.
                date.setPosition(12 - Integer.parseInt(month));
                date.setIsUsed(true);
            }
            // Only 8- and 9-char values are parsed; values of any other length are added without
            // year, month or key.
            if (datesList.get(i).get("value").toString().length() == 9) {
                year = datesList.get(i).get("value").toString().substring(0, 4);
                month = datesList.get(i).get("value").toString().substring(6, 8);
                date.setYear(Integer.parseInt(year));
                date.setMonth(Integer.parseInt(month));
                date.setKey(datesList.get(i).get("key"));
                date.setPosition(12 - Integer.parseInt(month));
                date.setIsUsed(true);

            }
            dateList.add(date);


        }
        List<ABSFinalDate> finalDateList = interpretingData(dateList);
        selectDate(finalDateList);

    }


    /**
     * 解析初始数据
     *
     * @param list
     * @return
     */
    public List<ABSFinalDate> interpretingData(List<ABSResetDate> list) {
        // Groups consecutive entries by year and requires a non-empty list. The first loop emits a
        // group each time the year changes, and the last group is then gathered separately. For
        // example, years [A, A, B, B, B] emit A when the first B appears, and the second loop
        // collects every B.
        final List<ABSFinalDate> finalDateList = new ArrayList<>();
        List<ABSResetDate> dates = new ArrayList<>();
        int year1 = list.get(0).getYear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getYear() == year1) {
                dates.add(list.get(i));
            } else {
                ABSFinalDate absFinalDate = new ABSFinalDate();
                absFinalDate.setYear(year1);
                absFinalDate.setDates(dates);
                finalDateList.add(absFinalDate);
                dates = new ArrayList<>();
                dates.add(list.get(i));
                year1 = list.get(i).getYear();
            }
        }
        ABSFinalDate absFinalDate = new ABSFinalDate();
        int year2 = list.get(list.size() - 1).getYear();
        List<ABSResetDate> dates2 = new ArrayList<>();
        // This pass collects every entry whose year equals the last entry's year, not only the
        // trailing run.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getYear() == year2) {
                dates2.add(list.get(i));
                absFinalDate.setYear(year2);
                absFinalDate.setDates(dates2);
            }
        }
        finalDateList.add(absFinalDate);
        return finalDateList;
    }


    private void selectDate(List<ABSFinalDate> absFinalDates) {
        List<ABSFinalDate> finalDates = new ArrayList<>();
        for (int i = 0; i < absFinalDates.size(); i++) {
            ABSFinalDate finalDate = new ABSFinalDate();
            finalDate.setYear(absFinalDates.get(i).getYear());
            // A year without exactly 12 entries is laid out into 12 slots with "isAdded"
            // placeholders (unused, year -1), and each real month is copied into slot 12 - month.
            // For example, months 6, 5 and 4 land in slots 6, 7 and 8; a year with exactly 12
            // entries is used unchanged.
            if (absFinalDates.get(i).getDates().size() != 12) {
                List<ABSResetDate> dates = new ArrayList<>();
                for (int j = 0; j < 12; j++) {
                    ABSResetDate date = new ABSResetDate();
                    date.setKey("isAdded");
                    date.setMonth(i);
                    date.setIsCheck(false);
                    date.setIsSelect(false);
                    date.setIsUsed(false);
                    date.setYear(-1);
                    dates.add(date);
                }
                for (int j = 0; j < absFinalDates.get(i).getDates().size(); j++) {
                    for (int k = 0; k < 12; k++) {
                        dates.get(12 - absFinalDates.get(i).getDates().get(j).getMonth()).setMonth(absFinalDates.get(i).getDates().get(j).getMonth());
                        dates.get(12 - absFinalDates.get(i).getDates().get(j).getMonth()).setYear(absFinalDates.get(i).getDates().get(j).getYear());
                        dates.get(12 - absFinalDates.get(i).getDates().get(j).getMonth()).setIsUsed(absFinalDates.get(i).getDates().get(j).isUsed());
                        dates.get(12 - absFinalDates.get(i).getDates().get(j).getMonth()).setIsSelect(absFinalDates.get(i).getDates().get(j).isSelect());
                        dates.get(12 - absFinalDates.get(i).getDates().get(j).getMonth()).setKey(absFinalDates.get(i).getDates().get(j).getKey());
                        dates.get(12 - absFinalDates.get(i).getDates().get(j).getMonth()).setIsCheck(absFinalDates.get(i).getDates().get(j).isCheck());
                    }
                }
                finalDate.setDates(dates);
            } else {
                finalDate.setDates(absFinalDates.get(i).getDates());
            }
            finalDates.add(finalDate);
        }
        CommenDialog myDialog = new CommenDialog(FinancialCheckupActivity.this, R.layout.dialog_abs_date, R.style.TimeDialog);
        dialog = myDialog.getDialog();
        ListView listView = (ListView) myDialog.getView(R.id.listView);
        final TextView cancel = (TextView) myDialog.getView(R.id.cancel);
        TextView sure = (TextView) myDialog.getView(R.id.sure);
        // The dialog confirms by tapping a month, through getPosition, so its cancel and confirm
        // buttons are hidden.
        cancel.setVisibility(View.GONE);
        sure.setVisibility(View.GONE);
        FinancialCheckupActivity.this.finalDates = finalDates;
        // Restores the last dialog pick if there is one; otherwise it preselects the slot whose
        // key matches the first period's key.
        if (point != null) {
            if (point.getOneKey() != null) {
                FinancialCheckupActivity.this.finalDates.get(point.getOnePosition()).getDates().get(12 - point.getOntMonth()).setIsSelect(true);
            }
        } else {
            for (int j = 0; j < finalDates.size(); j++) {
                for (int k = 0; k < finalDates.get(j).getDates().size(); k++) {
                    if (finalDates.get(j).getDates().get(k).getKey().equals(PeriodEnd)) {
                        finalDates.get(j).getDates().get(k).setIsSelect(true);
                    }
                }
            }
        }
        adapterABS = new ABSDateAdapter(FinancialCheckupActivity.this, finalDates, R.layout.item_abs_date_select);
        // Month taps in the dialog call back into getPosition below.
        adapterABS.setListener(FinancialCheckupActivity.this);
        listView.setAdapter(adapterABS);
        adapterABS.notifyDataSetChanged();


    }


    @Override
    public void getPosition(int position, int pos, int month, boolean isCheck) {
        index = position;
        this.pos = pos;
        for (int j = 0; j < finalDates.size(); j++) {
            for (int k = 0; k < finalDates.get(j).getDates().size(); k++) {
                finalDates.get(j).getDates().get(k).setIsCheck(false);
                finalDates.get(j).getDates().get(k).setIsSelect(false);
                finalDates.get(j).getDates().get(k).setIsLeftCheck(false);
                finalDates.get(j).getDates().get(k).setIsRightCheck(false);
            }
        }
        finalDates.get(index).getDates().get(this.pos).setIsSelect(true);
        if (finalDates.get(index).getDates().get(this.pos).getMonth() > 9) {
            tvDate1.setText(finalDates.get(index).getYear() + "年" + finalDates.get(index).getDates().get(this.pos).getMonth() + "期");
            tvDate2.setText(finalDates.get(index).getYear() + "年" + finalDates.get(index).getDates().get(this.pos).getMonth() + "期");
        } else {
            tvDate1.setText(finalDates.get(index).getYear() + "年0" + finalDates.get(index).getDates().get(this.pos).getMonth() + "期");
            tvDate2.setText(finalDates.get(index).getYear() + "年0" + finalDates.get(index).getDates().get(this.pos).getMonth() + "期");
        }


        period = dealPeriod(finalDates, index, this.pos);
        ibtn_left.setImageResource(R.drawable.btn_financial_left1);
        ibtn_left.setEnabled(true);
        ibtn_left.setClickable(true);
        ibtn_right.setImageResource(R.drawable.btn_financial_right1);
        ibtn_right.setEnabled(true);
        ibtn_right.setClickable(true);
        // The left arrow is allowed only if the earlier month (slot + 1) is used, and the right
        // arrow only if the later month (slot - 1) is used.
        int pos2 = this.pos + 1;
        if (pos2 <= 11) {
            if (!finalDates.get(index).getDates().get(pos2).isUsed()) {
                ibtn_left.setImageResource(R.drawable.btn_financial_left2);
                ibtn_left.setEnabled(false);
                ibtn_left.setClickable(false);
            }
        }
        int pos3 = this.pos - 1;
        if (pos3 >= 0) {
            if (!finalDates.get(index).getDates().get(pos3).isUsed()) {
                ibtn_right.setImageResource(R.drawable.btn_financial_right2);
                ibtn_right.setEnabled(false);
                ibtn_right.setClickable(false);
            }
        }
        adapterABS.notifyDataSetChanged();
        point = new PointTwo();
        point.setOnePosition(index);
        point.setOntMonth(month);
        // Looks the key up by slot 12 - month, which equals pos for real months.
        point.setOneKey(finalDates.get(index).getDates().get(12 - month).getKey());
        point.setOneYear(finalDates.get(index).getYear());
        isLoaded = false;
        loadDatas(Integer.parseInt(point.getOneKey()));
        dialog.dismiss();

    }

    /**
     * Builds the range from the earliest used month of that year up to the selected month. It
     * scans slots from January (11) down to just past pos and takes the first used one. For
     * example, months 1 to 9 used with pos 3 (September) gives "yyyy-01期 至 yyyy-09期"; with no
     * earlier used month, both ends are the selected month.
     */
    private String dealPeriod(List<ABSFinalDate> finalDates, int position, int pos) {
        int year = finalDates.get(position).getYear();
        int month = finalDates.get(position).getDates().get(pos).getMonth();
        int month2 = month;
        for (int i = finalDates.get(position).getDates().size() - 1; i > pos; i--) {
            if (finalDates.get(position).getDates().get(i).isUsed()) {
                month2 = finalDates.get(position).getDates().get(i).getMonth();
                break;
            }
        }
        String month3 = "";
        String month4 = "";
        if (month > 9) {
            month3 = month + "";
        } else {
            month3 = "0" + month;
        }
        if (month2 > 9) {
            month4 = month2 + "";
        } else {
            month4 = "0" + month2;
        }
        return year + "-" + month4 + "期" + " 至 " + year + "-" + month3 + "期";
    }




    //  结果界面
    private void gotoResultActivity(FinancialCheckResultModel.DataBean data) {
        Intent intent = new Intent(FinancialCheckupActivity.this, FinancialCheckupResultActivity.class);
        // The result bean goes in as an extra, which for this putExtra overload means DataBean
        // must be Serializable or Parcelable.
        intent.putExtra("data", data);
        intent.putExtra("asName", asName);
        intent.putExtra("period",period);
        intent.putExtra("date",tvDate1.getText().toString());
        intent.putExtra("accountStandard", accountStandard);
        startActivity(intent);
        // Finishing removes the checkup screen, so going back from the result does not return
        // here.
        finish();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        isLoaded = false;
        isAnimate = false;
        // Removes every pending runnable and message on mHandler, which ends the loopPlay chain
        // and any delayed retry dialog posted to it.
        mHandler.removeCallbacksAndMessages(null);
        if (animScaleBtn != null) {
            animScaleBtn.cancel();
        }
    }
}
