/*
 * Hosts a pager of record-entry pages for income, expense and internal transfer, each a
 * RecordIncomeFragment, plus a custom number keyboard bound to the current page's amount field.
 * init reads the intent: with parseable detail JSON and a known type it shows one editing page,
 * otherwise three blank pages. It then requests the account list, which is sorted and pushed to
 * every page; the first account's id triggers a date request, whose reply or failure sets each
 * page's time picker range. The shared input field, keyboard manager and first-layout height tie
 * together focus, keyboard hiding and button visibility across touch, back, resume and layout
 * events.
 */
package com.lemon.accountagent.cash.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.cash.bean.AccountTime;
import com.lemon.accountagent.cash.bean.RecordIncomeDetailBean;
import com.lemon.accountagent.cash.bean.RecordTransferDetailBean;
import com.lemon.accountagent.cash.bean.SubAccountDetailTitleModel;
import com.lemon.accountagent.cash.util.BaseKeyboard;
import com.lemon.accountagent.cash.util.KeyboardManager;
import com.lemon.accountagent.cash.util.KeyboardWithSearchView;
import com.lemon.accountagent.cash.util.NumberKeyboard;
import com.lemon.accountagent.cash.view.fragment.RecordIncomeFragment;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.ScreenUtils;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.TimeUtil;
import com.lemon.api.API;
import com.lemon.invoice.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

/**
 * 收入 支出 内部转账收支
 * 0.收入1.支出2.内部转账
 */
public class RecordActivity extends BaseActivity implements KeyboardWithSearchView.KeyboardChangeTypeInterface, View.OnLayoutChangeListener {
    @Bind(R.id.record_tabLayout)
    SlidingTabLayout recordTabLayout;
    @Bind(R.id.record_viewPager)
    ViewPager recordViewPager;
    @Bind(R.id.record_rootview)
    View rootView;
    /**
     * Tab labels given to the adapter, one per page, in the same order as fragmentList.
     */
    private String[] titles;
    /**
     * Pages shown by the pager, filled once in init with one or three pages; every entry is a
     * RecordIncomeFragment, which the casts throughout this class rely on.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * Root view height taken from the first layout pass; 0 means not yet recorded, and later
     * layouts are compared against it.
     */
    private int height;

    /**
     * Page type from the intent: 0 income, 1 expense, 2 internal transfer, and -1 when missing or
     * when the detail JSON fails to parse.
     */
    private int recordType;
    private RecordIncomeDetailBean incomeBean;
    /**
     * JSON of an existing record; when present with a valid type it selects single-page edit mode.
     */
    private String detailData;
    private RecordTransferDetailBean transferBean;

    private KeyboardManager keyboardManager;  // 管理键盘activity
    private NumberKeyboard numberKeyboard;
    /**
     * The EditText currently bound to the number keyboard, shared by changeInput, the done action,
     * back handling and hideSoftInput.
     */
    private EditText input;
    private Handler mHandler;
    /**
     * Y coordinate in pixels below which taps outside an EditText keep the keyboard open; screen
     * height minus the dp215 dimension, set in init.
     */
    private int closeSoftHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * The fragment list must be filled before the adapter is built, because its size also sets the
     * offscreen limit; the keyboard manager and handler are created before the account request
     * goes out.
     */
    private void init() {

        recordType = getIntent().getIntExtra("recordType", -1);
        detailData = getIntent().getStringExtra("detailData");
        // Parsing only runs when both a non-empty JSON string and a type were passed; types other
        // than 0, 1 and 2 leave both beans null.
        if (!TextUtils.isEmpty(detailData) && recordType != -1) {
            try {
                if (recordType == 0 || recordType == 1) {//收入，支出
                    incomeBean = GsonUtil.GsonToBean(detailData, RecordIncomeDetailBean.class);
                } else if (recordType == 2) {
                    transferBean = GsonUtil.GsonToBean(detailData, RecordTransferDetailBean.class);
                }
            } catch (Exception e) {
                // Any parse failure drops back to type -1 with no beans, so the three blank pages
                // are shown instead of a half-filled editor.
                e.printStackTrace();
                incomeBean = null;
                transferBean = null;
                recordType = -1;
            }
        }
        // Example: type 1 with valid JSON yields a single expense page carrying the bean under
        // "incomeData"; type 2 with empty detailData leaves transferBean null and falls to the
        // final else, showing all three pages.
        if (recordType == -1 && incomeBean == null && transferBean == null) {
            setNomalShow();
        } else if (recordType == 0 && incomeBean != null) {
            titles = new String[]{"收入"};
            // setRecordType's return value needs this cast back to RecordIncomeFragment before
            // setArguments can be called on it.
            RecordIncomeFragment incomeFragment = (RecordIncomeFragment) new RecordIncomeFragment().setRecordType(0);
            Bundle b = new Bundle();
            b.putParcelable("incomeData", incomeBean);
            incomeFragment.setArguments(b);
            fragmentList.add(incomeFragment);
        } else if (recordType == 1 && incomeBean != null) {
            titles = new String[]{"支出"};
            RecordIncomeFragment incomeFragment = (RecordIncomeFragment) new RecordIncomeFragment().setRecordType(1);
            Bundle b = new Bundle();
            b.putParcelable("incomeData", incomeBean);
            incomeFragment.setArguments(b);
            fragmentList.add(incomeFragment);
        } else if (recordType == 2 && transferBean != null) {
            titles = new String[]{"内部转账"};
            RecordIncomeFragment incomeFragment = (RecordIncomeFragment) new RecordIncomeFragment().setRecordType(2);
            Bundle b = new Bundle();
            // The transfer page receives its bean under "transferData", not "incomeData".
            b.putParcelable("transferData", transferBean);
            incomeFragment.setArguments(b);
            fragmentList.add(incomeFragment);
        } else {
            setNomalShow();
        }
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        // Keeps every page, one or three, retained while off-screen instead of destroyed.
        recordViewPager.setOffscreenPageLimit(fragmentList.size());
        recordViewPager.setAdapter(adapter);
        recordViewPager.setCurrentItem(0);
        recordViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                // Rebinds the keyboard to the newly selected page's amount field each time the
                // selected page changes.
                final RecordIncomeFragment currentFragment = (RecordIncomeFragment) fragmentList.get(position);
                final EditText tempEt = currentFragment.getInputEditText();
                changeInput(tempEt, position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        recordTabLayout.setViewPager(recordViewPager, false);

        // Created once here; bingInput only rebinds editors to this same manager.
        keyboardManager = new KeyboardManager(this, this, 0);//绑定一次就行
        initNumberKeyboard();
        // Message 0, sent from onResume, binds the current page's field after a delay; the isAdded
        // and isVisible check skips a page whose fragment is not yet attached and shown.
        mHandler = new Handler() {//延迟将当前页的输入框与键盘绑定
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 0) {
                    if (recordViewPager.getCurrentItem() == -1) {
                        return;
                    }
                    if (fragmentList.size() < recordViewPager.getCurrentItem()) {
                        return;
                    }
                    RecordIncomeFragment currentFragment = (RecordIncomeFragment) fragmentList.get(recordViewPager.getCurrentItem());
                    if (currentFragment.isAdded() && currentFragment.isVisible()) {
                        EditText tempEt = currentFragment.getInputEditText();
                        changeInput(tempEt, recordViewPager.getCurrentItem());
                    }
                }
            }
        };
        // Example: if dp215 resolves to 645 px on a screen 1920 px tall, closeSoftHeight is 1275.
        int height = (int) getResources().getDimension(R.dimen.dp215);
        closeSoftHeight = ScreenUtils.getScreenHeight(this) - height;

        //获取现金类账户；
        getMoneyBankAccount();

        // Layout changes on the root view drive onLayoutChange, which shows or hides the page
        // buttons.
        rootView.addOnLayoutChangeListener(this);
    }

    /**
     * Default layout of three pages with types 0, 1 and 2 in tab order, so page index equals
     * record type, which changeRecordType relies on.
     */
    private void setNomalShow() {
        titles = new String[]{"收入", "支出", "内部转账"};
        fragmentList.add(new RecordIncomeFragment().setRecordType(0));
        fragmentList.add(new RecordIncomeFragment().setRecordType(1));
        fragmentList.add(new RecordIncomeFragment().setRecordType(2));
    }

    /**
     * 记录并判断是否是输入框第一次获得焦点。
     *
     * @param inputStr
     * @param pos
     */
    public void changeInput(EditText inputStr, int pos) {
        Log.d(TAG, "changeInput，pos:" + pos);
        // The same field as before is simply rebound; a different field first takes focus away
        // from the old one so only one field holds it, then becomes the bound field.
        if (input == inputStr) {
            if (input != null) {
                bingInput(input, pos);
            }
        } else {
            if (input == null) {
                input = inputStr;
                bingInput(input, pos);
            } else {
                //不同的inputStr第一次获得焦点，清空其它获焦的子项
                input.clearFocus();
                input = inputStr;
                bingInput(input, pos);
            }
        }
    }


    /**
     * 将editText和键盘绑定
     *
     * @param input
     */
    public void bingInput(final EditText input, int pos) {
        // Replaces any earlier focus listener on this field; whenever the field regains focus the
        // custom keyboard is shown again.
        input.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    keyboardManager.setIsShowKeyboard(input, true);
                }
            }
        });

        // Attaches the number keyboard to this field and records the page index that owns it.
        keyboardManager.bindToEditor(input, numberKeyboard, null);
        keyboardManager.setSelectPos(pos);
        input.requestFocus();
        // Places the cursor after the existing text so typed digits append.
        input.setSelection(input.getText().length());
    }

    /**
     * Builds the number keyboard with decimal point input and a key style: background from each
     * key's iconPreview, the done key white at 22sp, every other key colorText at 23sp, and no
     * label override.
     */
    private void initNumberKeyboard() {
        numberKeyboard = new NumberKeyboard(this);
        //为按钮设置 ActionDoneClickListener
        numberKeyboard.setEnableDotInput(true);
        numberKeyboard.setActionDoneClickListener(new NumberKeyboard.ActionDoneClickListener() {
            @Override
            public void onActionDone(CharSequence input) {
                onNumberkeyActionDone();
            }
        });
        numberKeyboard.setKeyStyle(new BaseKeyboard.KeyStyle() {
            @Override
            public Drawable getKeyBackound(Keyboard.Key key) {
                if (key.iconPreview != null) {
                    return key.iconPreview;
                }
                return null;
            }

            @Override
            public Float getKeyTextSize(Keyboard.Key key) {
                // Keys are told apart by their first code; only the code equal to the action_done
                // integer resource gets the done style.
                if (key.codes[0] == RecordActivity.this.getResources().getInteger(R.integer.action_done)) {
                    return convertSpToPixels(RecordActivity.this, 22.0f);
                } else {
                    return convertSpToPixels(RecordActivity.this, 23.0f);
                }
            }

            @Override
            public Integer getKeyTextColor(Keyboard.Key key) {
                if (key.codes[0] == RecordActivity.this.getResources().getInteger(R.integer.action_done)) {
                    return Color.WHITE;
                } else {
                    return ContextCompat.getColor(RecordActivity.this, R.color.colorText);
                }
            }

            @Override
            public CharSequence getKeyLabel(Keyboard.Key key) {
                return null;
            }
        });
    }

    /**
     * 将SP转换成px
     *
     * @param context
     * @param sp      sp数值
     * @return px数值
     */
    public float convertSpToPixels(Context context, float sp) {
        // SP values scale with the user's font size setting; for example 22sp at a scaled density
        // of 3.0 gives 66 px.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
        return px;
    }

    /**
     * 处理 键盘上的 done/确定动作。
     * ps：键盘底部样式
     */
    public void onNumberkeyActionDone() {
        // Ends editing on the bound field, then hides the custom keyboard; the hide call runs even
        // when no field was ever bound.
        if (input != null) {
            input.clearFocus();
        }
        //隐藏
        keyboardManager.setIsShowKeyboard(input, false);
    }

    @OnClick({R.id.record_back})
    public void onClick(View view) {
        // The back button reuses onBackPressed, so a tap while the keyboard is open only closes
        // the keyboard.
        switch (view.getId()) {
            case R.id.record_back:
                onBackPressed();
                break;
        }
    }

    /**
     * 切换页面
     *
     * @param recordType
     */
    @Override
    public void changeRecordType(int recordType) {
        // Called through KeyboardChangeTypeInterface; the type is used directly as the page index,
        // matching the three-page layout ordered 0, 1, 2.
        recordViewPager.setCurrentItem(recordType, true);
    }

    /**
     * 保存成功，将结果回传给列表刷新
     *
     * @param jType
     * @param cdAccount
     * @param cdDate
     * @param sort
     */
    public void saveDataSuccessful(String jType, String cdAccount, String cdDate, String sort) {
        // Expects cdDate as yyyy-MM-dd: characters 0 to 3 give the year and 5 to 6 the month, so
        // it needs at least seven characters.
        String year = cdDate.substring(0, 4);
        String month = cdDate.substring(5, 7);
        // The caller receives the record type, account, full date, the sort value under
        // "createdDate", and the split year and month strings; this screen then closes.
        setResult(RESULT_OK, new Intent().putExtra("jType", jType)
                .putExtra("cdAccount", cdAccount)
                .putExtra("cdDate", cdDate)//yyyy-MM-dd
                .putExtra("createdDate", sort)
                .putExtra("year", year)
                .putExtra("month", month));
        finish();
    }

    /**
     * 隐藏软件盘
     *
     * @param windowToken
     */
    @Override
    public void hideSoftInput(IBinder windowToken) {
        // After the base class handles the system keyboard, the custom number keyboard is hidden
        // too and the bound field loses focus.
        super.hideSoftInput(windowToken);
        if (input != null) {
            input.clearFocus();
        }
        //隐藏
        keyboardManager.setIsShowKeyboard(input, false);
    }

    /**
     * 判断点击位置是否需要隐藏键盘
     *
     * @param v
     * @param event
     */
    @Override
    protected boolean isShouldHideInput(View v, MotionEvent event) {
        // Only an EditText can ask for the keyboard to hide; any other view or null returns false.
        if (null != v && v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // Example: an EditText at left 40, top 300, size 600 by 100 covers x from 40 to 640
            // and y from 300 to 400, bounds exclusive; a tap inside returns false.
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                // With closeSoftHeight 1275, a tap at y 1500 falls in the keyboard area and
                // returns false, while one at y 800 returns true and hides it.
                if (event.getY() > closeSoftHeight) {
                    return false;
                } else {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // While the custom keyboard shows, back only hides it; the activity finishes on a later
        // back press once the keyboard is gone.
        if (keyboardManager.isShowKeyboard()) {
            //隐藏
            if (input != null) {
                input.clearFocus();
                keyboardManager.setIsShowKeyboard(input, false);
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 获取现金类账户
     */
    private void getMoneyBankAccount() {
        // Requests the accounts as a JSON array of SubAccountDetailTitleModel with the user token;
        // the reply arrives in updateView(int, Class, List).
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .GET("api/CDAccount")
                .addHeader("Authorization", Methods.getToken(this))
                .requestJsonArray(TAG, SubAccountDetailTitleModel.class);
    }

    @Override
    public void updateView(int flag, Class clazz, List ts) {
        super.updateView(flag, clazz, ts);
        // Other list replies go only to the base class.
        if (clazz == SubAccountDetailTitleModel.class) {
            Logger.i(TAG, "获得现金账户信息:" + GsonUtil.GsonString(ts));
            List<SubAccountDetailTitleModel> titles = new ArrayList<>();
            if (ts != null) {
                List<SubAccountDetailTitleModel> otherData = new ArrayList<>();//非现金账户
                List<SubAccountDetailTitleModel> cashData = new ArrayList<>();//现金账户

                // Splits accounts by acType in one pass, keeping the original order within each
                // group; acType 1010 entries end up first.
                for (int i = 0; ts != null && i < ts.size(); i++) {
                    if (((SubAccountDetailTitleModel) ts.get(i)).getAcType() == 1010) {//现金账户
                        cashData.add((SubAccountDetailTitleModel) ts.get(i));
                    } else {
                        otherData.add((SubAccountDetailTitleModel) ts.get(i));
                    }
                }
                //先添加现金账户，再添加其他账户
                titles.addAll(cashData);
                titles.addAll(otherData);
                // With an empty or null list no page receives accounts and setTime is not reached.
                if (titles.size() > 0) {
                    for (int i = 0; i < fragmentList.size(); i++) {
                        RecordIncomeFragment fragment = (RecordIncomeFragment) fragmentList.get(i);
                        fragment.setAccounts(titles);
                    }
                    // The first account after sorting decides which account's date range is
                    // requested.
                    getTime(titles.get(0).getAcId());
                }
            }
        }
    }


    /**
     * 查询账户时间
     *
     * @param acId
     */
    public void getTime(int acId) {
        // The account id goes as the cdAccount value; success reaches updateView(int,
        // BaseRootBean), failure reaches upDateFailure.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jm)
                .GET("api/CashierDate")
                .addHeader("Authorization", Methods.getToken(this))
                .put("cdAccount", acId)
                .requestData(TAG, AccountTime.class);
    }

    @Override
    public void updateView(int flag, BaseRootBean t) {
        super.updateView(flag, t);
        // Only AccountTime replies are handled here; both dates go to setTime, which falls back
        // when either is empty.
        if (t instanceof AccountTime) {
            AccountTime accountTime = (AccountTime) t;
            setTime(accountTime.getStartDate(), accountTime.getCurrentDate());
        }
    }

    //账户查询失败，使用默认时间
    @Override
    public void upDateFailure(int flag, Class t, JSONObject jo, String message) {
        super.upDateFailure(flag, t, jo, message);
        // On failure for the date request, setTime(null, null) takes the fallback dates.
        if (t == AccountTime.class) {//查询账户时间
            setTime(null, null);
        }
    }

    /**
     * 设置时间
     *
     * @param startDate
     * @param currentDate
     */
    public void setTime(String startDate, String currentDate) {
        // Fallback when either date is empty: start from the stored "accountUseData" value or
        // today if that is empty too, and current date always today.
        if (TextUtils.isEmpty(startDate) || TextUtils.isEmpty(currentDate)) {
            startDate = SpUtils.getString("accountUseData", "");
            if (TextUtils.isEmpty(startDate)) {
                startDate = TimeUtil.getTodayDateTime();
            }
            currentDate = TimeUtil.getTodayDateTime();
        }

        // Reads yyyy-MM-dd from the leading characters: 0 to 3 year, 5 to 6 month, 8 to 9 day;
        // anything after, such as a time part, is ignored.
        String syear = startDate.substring(0, 4);
        String smon = startDate.substring(5, 7);
        String sday = startDate.substring(8, 10);
        int iYear = Integer.parseInt(syear);
        // Calendar months are zero-based, so "05" becomes 4.
        int iMon = Integer.parseInt(smon) - 1;
        int iDay = Integer.parseInt(sday);
        // getInstance starts from the current moment; set only replaces year, month and day,
        // leaving the time of day as it was.
        Calendar startCal = Calendar.getInstance();
        startCal.set(iYear, iMon, iDay);
        syear = currentDate.substring(0, 4);
        smon = currentDate.substring(5, 7);
        sday = currentDate.substring(8, 10);
        iYear = Integer.parseInt(syear);
        iMon = Integer.parseInt(smon) - 1;
        iDay = Integer.parseInt(sday);
        Calendar currentCal = Calendar.getInstance();
        currentCal.set(iYear, iMon, iDay);
        Calendar maxCal = Calendar.getInstance();
        // Fixed upper limit for every picker; month 11 is the last month because months are
        // zero-based.
        maxCal.set(2099, 11, 31);
        for (int i = 0; i < fragmentList.size(); i++) {
            RecordIncomeFragment fragment = (RecordIncomeFragment) fragmentList.get(i);
            fragment.setTimePicker(startCal, currentCal, maxCal);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_record2;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinding on every resume is deferred 150 ms and handled by mHandler, which skips a page
        // not yet added or visible.
        mHandler.sendEmptyMessageDelayed(0, 150);
    }

    /**
     * 判断软键盘是否收起来
     *
     * @param v
     * @param left
     * @param top
     * @param right
     * @param bottom
     * @param oldLeft
     * @param oldTop
     * @param oldRight
     * @param oldBottom
     */
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The first layout only records the height; 0 or -1 both count as unrecorded.
        if (this.height == 0 || this.height == -1) {
            this.height = rootView.getMeasuredHeight();
        } else {
            // Example: with 1800 recorded, a layout at 1100 hides every page's buttons and a later
            // one back at 1800 shows them again.
            if (rootView.getMeasuredHeight() < this.height) {
                for (int i = 0; i < fragmentList.size(); i++) {
                    RecordIncomeFragment fragment = (RecordIncomeFragment) fragmentList.get(i);
                    fragment.setBtnVisible(false);
                }
            } else {
                for (int i = 0; i < fragmentList.size(); i++) {
                    RecordIncomeFragment fragment = (RecordIncomeFragment) fragmentList.get(i);
                    fragment.setBtnVisible(true);
                }
            }
        }
    }
}
