/*
 * Hosts an income page and an expense page in a view pager, and switches one shared toolbar
 * between a browse mode and an edit mode. In browse mode the back button, the edit button and the
 * tab strip show. Edit mode hides them, shows cancel, select, a title, a divider line and the
 * bottom bar with clear and delete, and locks pager swiping. Every click goes through
 * onViewClicked, which looks up the current page as a BaseCashTypeFragment and delegates edit,
 * cancel, select all or none, delete and clear to it. fragmentSelectItem and clearEdit adjust the
 * same toolbar state from outside the click handler.
 */
package com.lemon.accountagent.cash.view.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.cash.view.fragment.BaseCashTypeFragment;
import com.lemon.accountagent.cash.view.fragment.CashTypeInComeFragment;
import com.lemon.accountagent.cash.view.fragment.CashTypePayFragment;
import com.lemon.accountagent.util.CommenDialog;
import com.lemon.accountagent.views.NoScrollViewPager;
import com.lemon.invoice.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class CashTypeSettingActivity extends BaseActivity {

    @Bind(R.id.back)
    ImageButton back;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.history_tabLayout)
    SlidingTabLayout tabLayout;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.line)
    View line;
    @Bind(R.id.edit)
    TextView edit;
    @Bind(R.id.select)
    TextView select;
    @Bind(R.id.viewPager)
    NoScrollViewPager viewPager;
    @Bind(R.id.clear)
    TextView clear;
    @Bind(R.id.delete)
    TextView delete;
    @Bind(R.id.history_bottom_rl)
    RelativeLayout historyBottomRl;


    /**
     * Order matters: index 0 is income and index 1 is expense, matching titles and the title
     * switch in onViewClicked. Entries must be BaseCashTypeFragment instances, because
     * onViewClicked casts them.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab labels, income then expense, in the same order as fragmentList.
     */
    private String[] titles = new String[] {"收入", "支出"};

    @Override
    protected int getLayout() {
        return R.layout.activity_cash_type_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init touches the view fields, so it runs only after super.onCreate has set up the
        // layout.
        init();
    }

    private void init() {

        fragmentList.add(new CashTypeInComeFragment());
        fragmentList.add(new CashTypePayFragment());
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        // An off-screen limit equal to the page count (2) keeps both pages alive, so switching
        // tabs does not recreate a page.
        viewPager.setOffscreenPageLimit(fragmentList.size());
        viewPager.setAdapter(viewPagerAdapter);
        // Swiping is allowed in browse mode; entering edit mode sets no-scroll to true.
        viewPager.setNoScroll(false);
        viewPager.setCurrentItem(0);
        tabLayout.setViewPager(viewPager, false);
        // Tag 0 means the select button selects all on its next press. onViewClicked unboxes this
        // tag as an int, so it must be set before that button can be used.
        select.setTag(0);
    }


    /**
     * When isshow is false, only delete is recolored to shopText, and the select text and tag are
     * left alone. When isshow is true, delete gets colorText and the select label and tag follow
     * isSelectedAll. For example, (true, true) shows the select-none label with tag 1, so the next
     * press clears the selection.
     */
    public void fragmentSelectItem(boolean isshow, boolean isSelectedAll) {
        if (isshow) {
            delete.setTextColor(ContextCompat.getColor(this, R.color.colorText));
            if (isSelectedAll) {
                select.setText("全不选");
                select.setTag(1);
            } else {
                select.setText("全选");
                select.setTag(0);
            }

        } else {
            delete.setTextColor(ContextCompat.getColor(this, R.color.shopText));
        }
    }

    /**
     * Returns the screen to browse mode and resets the toggle to tag 0 with its select-all label
     * and a shopText delete. Unlike the cancel branch, it always hides the bottom bar and does not
     * call the page's cancel.
     */
    public void clearEdit() {
        select.setText("全选");
        select.setTag(0);
        delete.setTextColor(ContextCompat.getColor(this, R.color.shopText));
        viewPager.setNoScroll(false);
        back.setVisibility(View.VISIBLE);
        edit.setVisibility(View.VISIBLE);
        cancel.setVisibility(View.GONE);
        select.setVisibility(View.GONE);
        title.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        tabLayout.setVisibility(View.VISIBLE);
        historyBottomRl.setVisibility(View.GONE);
    }

    @OnClick({R.id.back, R.id.cancel, R.id.edit, R.id.select, R.id.delete, R.id.clear})
    public void onViewClicked(final View view) {
        // The current page is fetched once, before the switch. It is final so the clear dialog's
        // listener can capture it, and the cast fails if the entry is not a BaseCashTypeFragment.
        final BaseCashTypeFragment fragment = (BaseCashTypeFragment) fragmentList.get(viewPager.getCurrentItem());
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.cancel:
                // Back to browse mode: unlock swiping and restore the browse toolbar.
                viewPager.setNoScroll(false);
                back.setVisibility(View.VISIBLE);
                edit.setVisibility(View.VISIBLE);
                cancel.setVisibility(View.GONE);
                select.setVisibility(View.GONE);
                title.setVisibility(View.GONE);
                line.setVisibility(View.GONE);
                tabLayout.setVisibility(View.VISIBLE);
                // The bottom bar is hidden and the page told to cancel only when it has data. This
                // matches edit, which is entered only when hasData is true.
                if (fragment.hasData()) {
                    historyBottomRl.setVisibility(View.GONE);
                    fragment.cancel();
                }
                break;
            case R.id.edit:
                // Edit mode is entered only if the current page has records. Otherwise a toast
                // reports that there are no income records (page 0) or expense records (page 1) to
                // edit.
                if (fragment.hasData()) {
                    // Each entry into edit mode starts with nothing selected: delete is in
                    // shopText and the toggle is at tag 0.
                    delete.setTextColor(ContextCompat.getColor(this, R.color.shopText));
                    select.setText("全选");
                    select.setTag(0);
                    back.setVisibility(View.GONE);
                    edit.setVisibility(View.GONE);
                    cancel.setVisibility(View.VISIBLE);
                    select.setVisibility(View.VISIBLE);
                    tabLayout.setVisibility(View.GONE);
                    // The title stands in for the hidden tab strip and names the current page: 0
                    // gives income, 1 gives expense.
                    switch (viewPager.getCurrentItem()) {
                        case 0:
                            title.setText("收入");
                            break;
                        case 1:
                            title.setText("支出");
                            break;
                    }
                    title.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);
                    // Swiping is locked so the page captured as fragment stays on screen until
                    // edit mode ends.
                    viewPager.setNoScroll(true);
                    historyBottomRl.setVisibility(View.VISIBLE);
                    fragment.edit();
                } else {
                    if(viewPager.getCurrentItem() == 0){
                        Toast.makeText(CashTypeSettingActivity.this, "暂无可编辑的收入记录", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(CashTypeSettingActivity.this, "暂无可编辑的支出记录", Toast.LENGTH_SHORT).show();
                    }

                }

                break;
            case R.id.select:
                // Tag 0 selects all and flips to 1, with delete in colorText. Tag 1 clears the
                // selection and flips back to 0, with delete in shopText.
                if ((int) select.getTag() == 0) {
                    select.setText("全不选");
                    select.setTag(1);
                    delete.setTextColor(ContextCompat.getColor(this, R.color.colorText));
                    fragment.selectAll();
                } else {
                    select.setText("全选");
                    select.setTag(0);
                    delete.setTextColor(ContextCompat.getColor(this, R.color.shopText));
                    fragment.selectNull();
                }

                break;
            case R.id.clear:
                // Asks for confirmation before clearing: sure clears the current page's history
                // and closes the dialog, while the dialog's cancel only closes it.
                final CommenDialog dialog = new CommenDialog(CashTypeSettingActivity.this, R.layout.dialog_acc_has_voucher);
                final Dialog dialogWindow = dialog.getDialog();
                dialogWindow.show();
                TextView message = (TextView) dialog.getView(R.id.message);
                message.setText("确定全部清空吗？");
                dialog.getView(R.id.sure).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fragment.clearAllHostory();
                        dialogWindow.dismiss();
                    }
                });
                // This cancel id is looked up in the dialog's own view, not the activity's cancel
                // button.
                dialog.getView(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogWindow.dismiss();
                    }
                });
                break;
            case R.id.delete:
                // Delete is handed to the current page, which acts on its own selection.
                fragment.delete();
                break;
        }
    }
}
