/*
 * Shows a searchable, paged list of employees with pull-to-refresh and load-more. Every request
 * goes through model.getList with the current keyword and page. The result comes back to onSuccess
 * or onFail, which merge it into the list shared with the adapter and close the refresh and
 * load-more states. Refresh and keyword changes reset page to 0, and load-more advances it. A
 * shadow view is shown only while the soft keyboard is open.
 */
package com.lemon.accountagent.mineFragment.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.mineFragment.adapter.EmployeeManagerAdapter;
import com.lemon.accountagent.mineFragment.bean.EmployeeBean;
import com.lemon.accountagent.mineFragment.interfaces.GetBeanListener;
import com.lemon.accountagent.mineFragment.model.EmployeeModel;
import com.lemon.accountagent.util.SpUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class EmployeeManagerActivity extends BaseActivity implements GetBeanListener<EmployeeBean>, BaseQuickAdapter.RequestLoadMoreListener, OnRefreshListener {

    @Bind(R.id.recycleView)
    RecyclerView recycleView;
    @Bind(R.id.search_et)
    EditText searchET;
    @Bind(R.id.employee_smart_refresh_view)
    SmartRefreshLayout refreshView;
    @Bind(R.id.list_shadow_2)
    View shadow2;

    private EmployeeModel model;
    private EmployeeManagerAdapter adapter;
    /**
     * The adapter is given this same list instance, and onSuccess changes it in place, so click
     * positions index straight into it.
     */
    private List<EmployeeBean.DataBean.DataListBean> list = new ArrayList<>();

    /**
     * Set from the last response: true only when that page held 20 or more rows, which is taken to
     * mean another page may exist.
     */
    private boolean isLoadMore;
    /**
     * Zero-based page index sent with each request.
     */
    private int page = 0;
    /**
     * Sent with every request, including load-more pages, so paging stays inside the current
     * search.
     */
    private String kewWord = "";
    private boolean isFirst = true;   //过滤初始的事件


    @Override
    protected int getLayout() {
        return R.layout.activity_employee_manager;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is the company name saved in shared preferences, or empty if none is stored.
        setTitle(SpUtils.getString("companyName", ""));
        model = new EmployeeModel();
        init();
    }

    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycleView.setLayoutManager(layoutManager);
        adapter = new EmployeeManagerAdapter(list);
        recycleView.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, recycleView);
        refreshView.setEnableRefresh(true);
        refreshView.setOnRefreshListener(this);
        // The first load asks for page 0 with an empty keyword.
        model.getList(presenter, this, kewWord, page, this);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Employees whose disabled flag is not 0 can't be opened, so taps on them are
                // ignored.
                if (list.get(position).getIsDisabled()==0) {
                    startActivity(new Intent(EmployeeManagerActivity.this, EmployeeDetailActivity.class).putExtra("employeeId", list.get(position).getEmployeeId()));
                }
            }
        });

        //搜索输入框
        RxTextView.textChanges(searchET)
                .debounce(300, TimeUnit.MILLISECONDS)// default Scheduler is Computation
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<CharSequence, Object>() {
                    @Override
                    public Object call(CharSequence charSequence) {
                        // The mapped value is thrown away, because the subscriber reads the text
                        // directly from the field.
                        return null;
                    }
                })
                .subscribe(new Action1<Object>() {
                    @Override
                    public void call(Object o) {
                        // RxBinding emits the current text as soon as it is subscribed, so that
                        // first event is skipped to avoid reloading on top of the initial request.
                        if (isFirst) {
                            isFirst = false;
                        } else {
                            // This runs after 300 ms without typing. autoRefresh shows the refresh
                            // header and triggers onRefresh, which restarts from page 0 with the
                            // new keyword.
                            kewWord = "" + searchET.getText().toString().trim();
                            refreshView.autoRefresh();
                        }
                    }
                });

        //判断软键盘是否开启
        KeyboardVisibilityEvent.setEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                if (isOpen) {
                    //软件盘开启
                    shadow2.setVisibility(View.VISIBLE);
                } else {
                    //软键盘关闭
                    shadow2.setVisibility(View.GONE);
                }
            }
        });


    }

    @Override
    public void onSuccess(EmployeeBean bean) {
        // Page 0 means a first load or a refresh, so old rows are dropped before the new ones are
        // added.
        if (page == 0) {
            list.clear();
        }
        if (bean.getData().getDataList() != null && bean.getData().getDataList().size() != 0) {
            list.addAll(bean.getData().getDataList());
        } else {
            // The empty-result toast shows only on the first page, because an empty later page
            // just ends paging.
            if (page == 0) {
                Toast.makeText(this, "暂无数据", Toast.LENGTH_SHORT).show();
            }
        }
        adapter.setNewData(list);
        // For example, 20 rows returned enables load-more, while 7 rows or a null list disables
        // it.
        isLoadMore = bean.getData().getDataList() !=null && bean.getData().getDataList().size() >= 20;
        adapter.setEnableLoadMore(isLoadMore);
        adapter.loadMoreComplete();
        refreshView.finishRefresh();
    }

    @Override
    public void onFail(String error) {
        // Only a failed load-more rolls the page back. If page 3 fails, page returns to 2, so the
        // next load-more asks for page 3 again. A failure on page 0 keeps the rows already shown.
        if (page > 0) {
            page--;
            adapter.loadMoreFail();
        }
        refreshView.finishRefresh();
        Toast.makeText(this, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadMoreRequested() {
        // When the last page was short, no request is sent and the load-more footer is closed
        // instead.
        if (isLoadMore) {
            page++;
            model.getList(presenter, this, kewWord, page, this);
        } else {
            adapter.setEnableLoadMore(false);
            adapter.loadMoreComplete();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // A refresh always restarts paging, so onSuccess will clear the list before filling it.
        page = 0;
        model.getList(presenter, this, kewWord, page, this);

    }

    @Override
    public void onResponse(Response response) {

    }

    /**
     * Registering a click handler makes the shadow clickable, so taps on it are consumed instead
     * of reaching views beneath it.
     */
    @OnClick(R.id.list_shadow_2)
    public void onViewClicked() {
    }
}
