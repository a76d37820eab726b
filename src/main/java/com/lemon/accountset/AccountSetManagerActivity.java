/*
 * Lists the user's account sets, filtered by a search box, and opens AccountSetEditActivity either
 * to add a set or to edit a tapped one. updateView stores loaded data in allList. searchData then
 * rebuilds showList from allList for the current search text, on every load and every keystroke.
 * The adapter holds showList itself, so filtering works by clearing and refilling that one list.
 */
package com.lemon.accountset;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.util.Logger;
import com.lemon.accountset.bean.AccountSetBean;

import java.util.ArrayList;
import java.util.List;

public class AccountSetManagerActivity extends BaseActivity implements TextWatcher, BaseQuickAdapter.OnItemClickListener {

    @Override
    protected int getLayout() {
        return R.layout.activity_accounts_manager;
    }

    @Bind(R.id.accounts_manager_input)
    EditText input;
    @Bind(R.id.accounts_manager_input_close)
    View close;
    @Bind(R.id.accounts_manager_recyclerview)
    RecyclerView recyclerView;

    @Bind(R.id.pbulic_loading_ll)
    View loadingLL;

    /**
     * showList is the list the adapter renders. allList is the full set from the last load, and
     * each load replaces it rather than merging into it.
     */
    private List<AccountSetBean.AccountSetItemBean> showList;
    private List<AccountSetBean.AccountSetItemBean> allList;
    private AccountSetManagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        refreshData();
    }

    private void init() {
        setTitle("账套管理");
        setSubImg(R.drawable.plus);
        // The loading view stays visible until an AccountSetBean reaches updateView.
        loadingLL.setVisibility(View.VISIBLE);
        input.addTextChangedListener(this);

        allList = new ArrayList<>();
        showList = new ArrayList<>();

        // The adapter and this activity share this single list object.
        adapter = new AccountSetManagerAdapter(showList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    private void refreshData() {
    }

    @Override
    public void updateView(int type, BaseRootBean rootBean) {
        super.updateView(type, rootBean);
        // Other response types only go to the base class and leave the loading view as it is.
        if (rootBean instanceof AccountSetBean) {
            AccountSetBean bean = (AccountSetBean) rootBean;
            if (bean != null && bean.getValue() != null) {
                allList = bean.getValue();
                int size = allList.size();
                // Refiltering with the current text keeps an active search applied to freshly
                // loaded data. For example, with "ab" typed, loaded names "abc" and "xyz" show
                // only "abc".
                searchData(input.getText().toString().trim());
            }
            // The loading view is hidden even when the bean carries no value, so an empty response
            // still ends the loading state.
            loadingLL.setVisibility(View.GONE);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // The input is trimmed, so spaces alone count as empty: every item is shown and the clear
        // button is hidden.
        String inputStr = s.toString().trim();
        searchData(inputStr);

        if (TextUtils.isEmpty(inputStr)) {
            close.setVisibility(View.GONE);
        } else {
            close.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Matching is a case-sensitive substring test on getAsName, and null items or null names are
     * skipped. When allList is null or empty, the screen shows an empty list.
     */
    private void searchData(String text) {
        showList.clear();
        if (allList != null && allList.size() > 0) {
            if (TextUtils.isEmpty(text)) {
                showList.addAll(allList);
            } else {
                for (AccountSetBean.AccountSetItemBean item : allList) {
                    if (item != null && item.getAsName() != null && item.getAsName().contains(text)) {
                        showList.add(item);
                    }
                }
            }
        }
        // Handing the refilled showList to the adapter makes it redraw with the new contents.
        adapter.setNewData(showList);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @OnClick({R.id.accounts_manager_input_close, R.id.public_sub_btn_img})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.accounts_manager_input_close:
                // Clearing the text fires onTextChanged, which restores the full list and hides
                // this button.
                input.setText("");
                break;
            case R.id.public_sub_btn_img:
                Intent intent = new Intent(this, AccountSetEditActivity.class);
                // Request code 0 is also used for the edit launch in onItemClick.
                startActivityForResult(intent, 0);
                break;
            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.i(TAG, "activity回调");
        if (resultCode != RESULT_OK) {
            return;
        }
    }

    private int clickPos;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The size check keeps a position beyond the adapter's current, possibly filtered, data
        // from being read.
        if (adapter != null && adapter.getData().size() > position) {

            AccountSetBean.AccountSetItemBean bean = (AccountSetBean.AccountSetItemBean) adapter.getData().get(position);
            Intent intent = new Intent(this, AccountSetEditActivity.class);
            // The edit screen receives the tapped item under the key "bean". The add path in
            // onClick sends no such extra.
            intent.putExtra("bean", bean);
            startActivityForResult(intent, 0);

            // This is a position in the filtered list, not in allList.
            clickPos = position;
        }
    }

}
