/*
 * Shows receipt records in a paged, pull-to-refresh list filtered by four drop-down conditions
 * (date range, payee, account, service type) and a keyword box. Setup fires requests for accounts,
 * service types, employees and the first page, and every response comes back through updateView,
 * which dispatches on the bean type to fill a drop-down or the list. Filter choices live in the
 * select* fields and startTime/endTime, and each change scrolls up and triggers autoRefresh, whose
 * onRefresh resets page to 0 and calls loadData to build the search body from that shared state.
 * Returning from a record's detail screen reloads company data and permissions, which can toggle
 * the adapter's approval check.
 */
package com.lemon.receipt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.BaseFragment;
import com.lemon.accountagent.base.BaseRootBean;
import com.lemon.accountagent.mineFragment.bean.InitCompanyBean;
import com.lemon.accountagent.tools.DrawableRightTool;
import com.lemon.accountagent.tools.TagTextWatcher;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.accountagent.util.TagRefreshListener;
import com.lemon.accountagent.view.popview.PublicPopDownWindow;
import com.lemon.accountagent.views.popview.TimeRangDialog;
import com.lemon.api.API;
import com.lemon.permission.Permission;
import com.lemon.receipt.bean.EmployeeListBean;
import com.lemon.receipt.bean.RecAccListBean;
import com.lemon.receipt.bean.RecServiceTypeBean;
import com.lemon.receipt.bean.ReceiptListBean;
import com.lemon.receipt.bean.ReceiptSearchConditionBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReceiptFragment extends BaseFragment implements PublicPopDownWindow.PopSelectCallBack, View.OnLayoutChangeListener, BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, TagTextWatcher.TextChangeCallback, TimeRangDialog.GetDateCallback, TagRefreshListener.RefreshListener {
	@Bind(R.id.receipt_condition0_text)
	TextView conditionTextView0;
	@Bind(R.id.receipt_condition1_text)
	TextView conditionTextView1;
	@Bind(R.id.receipt_condition2_text)
	TextView conditionTextView2;
	@Bind(R.id.receipt_condition3_text)
	TextView conditionTextView3;
	@Bind(R.id.receipt_container)
	View container;
	@Bind(R.id.receipt_shadow)
	View shadow;
	@Bind(R.id.receipt_select_ll)
	View conditionView;
	@Bind(R.id.receipt_recyclerview)
	RecyclerView recyclerView;
	@Bind(R.id.receipt_input1)
	EditText inputView;
	@Bind(R.id.receipt_smart_refreshview)
	SmartRefreshLayout refreshLayout;

	private TimeRangDialog customTimeWindow;

	private PublicPopDownWindow downWindow0;
	private PublicPopDownWindow downWindow1;
	private PublicPopDownWindow downWindow2;
	private PublicPopDownWindow downWindow3;

	/**
	 * Container height taken at the first layout change and treated as the full, keyboard-closed
	 * height; any later measured height that differs counts as resized.
	 */
	private int height;
	private View emptyView;
	private TextView emptyViewText;

	private String startTime;//开始时间
	private String endTime;//结束时间

	private List<String> timeOptions = new ArrayList<>();
	private List<String> receiptPersonNames = new ArrayList<>();

	private Animation openAnim = null;
	private Animation closeAnim = null;

	/**
	 * Accumulates items across pages; it is cleared only when a page-0 response arrives, so
	 * load-more appends to it.
	 */
	private List<ReceiptListBean.DataBean.ReceiptBean> datas;//全部数据
	private List<EmployeeListBean.EmployeeBean> employeeBeans;
	private List<RecServiceTypeBean.DataBeanX.DataBean.ServiceTypesBean> serviceTypesBeans;
	private List<RecAccListBean.RecAccBean> accBeans;

	private ReceiptAdapter adapter;
	private View headView;
	/**
	 * True when the last page came back full (at least pageCount items), meaning another page may
	 * exist.
	 */
	private boolean isLoadMore;
	/**
	 * Index of the next page to request; incremented only by a successful list response and reset
	 * to 0 by refresh or search.
	 */
	private int page = 0;
	private int pageCount = 20;

	private String searchContentData = "";//搜索匹配条件
	private Handler requestCompanyHandler;

	/**
	 * The three selected ids use 0 for no filter, which selectItem sets when the leading entry of
	 * a drop-down is picked.
	 */
	private int selectReceiptId;
	private int selectServiceTypeId;
	private int selectAccId;

	@Override
	protected int getLayout() {
		return R.layout.fragment_receipt;
	}


	@Override
	public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		init();
	}

	private void init() {
		datas = new ArrayList<>();

		adapter = new ReceiptAdapter(null);
		// The approval check is enabled only if the stored ReceiptApprove flag (true when never
		// stored) and the approve permission both hold; updateView re-evaluates this after company
		// data reloads.
		adapter.setHasPermissionCheck(SpUtils.getBoolean("ReceiptApprove", true) && getPermission(Permission.Model.收款, Permission.Page.收款记录, Permission.Action.审核和反审核));
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(this);

		headView = new View(getContext());
		headView.setBackgroundResource(R.color.colorBackGround);
		adapter.setHeaderView(headView);
		// This must come after setHeaderView, because a View built with new View has no layout
		// params until it is attached, and getLayoutParams would return null.
		headView.getLayoutParams().height = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp06);

		// Index 1 must stay the custom option, since selectItem opens the date dialog for pos 1
		// and loadData sends dates only when window 0 has position 1 selected.
		timeOptions.clear();
		timeOptions.add("全部");
		timeOptions.add("自定义");
		downWindow0 = new PublicPopDownWindow(getContext(), timeOptions, this, 0);
		downWindow0.setWrapContent(true);
		downWindow0.setSelectPos(0);
		// receiptPersonNames is shared with this window and filled later when the employee list
		// arrives.
		downWindow1 = new PublicPopDownWindow(getContext(), receiptPersonNames, this, 1);
		downWindow1.setWrapContent(true);
		downWindow1.setSelectPos(0);
		// Starts with no options; the account response fills it. downWindow3 is not built here but
		// created once service types arrive.
		downWindow2 = new PublicPopDownWindow(getContext(), null, this, 2);
		downWindow2.setWrapContent(true);
		downWindow2.setSelectPos(0);
		container.addOnLayoutChangeListener(this);
		refreshLayout.setOnMultiPurposeListener(new TagRefreshListener(this));
		adapter.setOnLoadMoreListener(this, recyclerView);

		emptyView = LayoutInflater.from(getContext()).inflate(R.layout.public_emty_view, null);
		emptyView.setBackgroundResource(R.color.colorBackGround);
		adapter.setEmptyView(emptyView);
		emptyViewText = (TextView) emptyView.findViewById(R.id.empty_view_text);
		// The empty text stays blank until a list response or failure arrives, so no "no records"
		// message flashes during the first load.
		emptyViewText.setText("");
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) emptyView.findViewById(R.id.empty_top_view).getLayoutParams();
		layoutParams.weight = 0.0f;
		layoutParams.height = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp84);
		adapter.disableLoadMoreIfNotFullPage();

		inputView.addTextChangedListener(new TagTextWatcher(0, this));
		inputView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Pressing Done is routed to onClick with the shadow view; returning false leaves
				// the editor's default handling in place.
				if (actionId == EditorInfo.IME_ACTION_DONE) {
					ReceiptFragment.this.onClick(shadow);
				}
				return false;
			}
		});

		// Debounced search: only reload if the input still matches the queued text
		requestCompanyHandler = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (msg.what == 0) {
					String data = (String) msg.obj;
					// Compares against the trimmed current text, so a message queued for an older
					// input is dropped and only the latest keystroke within the delay triggers a
					// reload.
					if (inputView != null && data != null && data.equals(inputView.getText().toString().trim())) {
						page = 0;
						loadData();
					}
				}
			}
		};

		initAnim();
		initAccList();

		initServiceType();
		initEmployee();

		// Requests the first page right away, with every filter at 0, no dates and the current
		// keyword.
		loadData();
	}

	private void initEmployee() {
		presenter.new Builder()
				.BaseUrl(API.BaseURL_AA)
				.GET("dz_api/Employees/GetEmployees")
				.requestData(TAG, EmployeeListBean.class);
	}


	private void initServiceType() {
		presenter.new Builder()
				.BaseUrl(API.BaseURL_AA)
				.POST("dz_api/BaseData/LoadServiceType?aaId=" + SpUtils.getInt("aaid", -1))
				.requestData(TAG, RecServiceTypeBean.class);

	}

	@OnClick({R.id.receipt_condition1, R.id.receipt_condition2, R.id.receipt_condition3, R.id.receipt_condition4, R.id.receipt_shadow})
	public void onClick(View v) {
		// Each branch opens its window under the condition bar only if it exists and is not
		// already open, and turns that label's arrow blue; dismissWindow turns it back. Before the
		// service types load, downWindow3 is null, so the fourth condition does nothing.
		switch (v.getId()) {
			case R.id.receipt_condition1:
				if (downWindow0 != null && !downWindow0.isShowing()) {
					downWindow0.show(conditionView);
					DrawableRightTool.setDrawBlue(getContext(), conditionTextView0);
				}
				break;
			case R.id.receipt_condition2:
				if (downWindow1 != null && !downWindow1.isShowing()) {
					downWindow1.show(conditionView);
					DrawableRightTool.setDrawBlue(getContext(), conditionTextView1);
				}
				break;
			case R.id.receipt_condition3:
				if (downWindow2 != null && !downWindow2.isShowing()) {
					downWindow2.show(conditionView);
					DrawableRightTool.setDrawBlue(getContext(), conditionTextView2);
				}
				break;
			case R.id.receipt_condition4:
				if (downWindow3 != null && !downWindow3.isShowing()) {
					downWindow3.show(conditionView);
					DrawableRightTool.setDrawBlue(getContext(), conditionTextView3);
				}
				break;
		}
	}

	@Override
	public void selectItem(int position, int pos) {
		// position is the window index given to its constructor, pos the tapped row; row 0 is the
		// "all" entry in every window, so list beans are read at pos - 1 (row 3 maps to bean 2).
		if (position == 0) {
			if (pos == 0) {
				conditionTextView0.setText("收款日期");
				downWindow0.setSelectPos(0);
			} else {
				// The date dialog is created once and reused; this branch returns without
				// refreshing, and callBackDate applies the range and refreshes, so cancelling
				// keeps the previous date choice.
				if (customTimeWindow == null) {
					customTimeWindow = new TimeRangDialog(getContext(), this);
				}
				customTimeWindow.show();
				return;
			}
		} else if (position == 1) {
			if (pos == 0) {
				conditionTextView1.setText("收款人");
				downWindow1.setSelectPos(0);
				selectReceiptId = 0;
			} else {
				conditionTextView1.setText(receiptPersonNames.get(pos));
				downWindow1.setSelectPos(pos);
				selectReceiptId = employeeBeans.get(pos - 1).getEmployeeId();
			}
		} else if (position == 2) {
			if (pos == 0) {
				conditionTextView2.setText("收款账户");
				downWindow2.setSelectPos(0);
				selectAccId = 0;
			} else {
				conditionTextView2.setText(accBeans.get(pos - 1).getAccName());
				downWindow2.setSelectPos(pos);
				selectAccId = accBeans.get(pos - 1).getAccId();
			}
		} else if (position == 3) {
			if (pos == 0) {
				conditionTextView3.setText("服务类型");
				downWindow3.setSelectPos(0);
				selectServiceTypeId = 0;
			} else {
				conditionTextView3.setText(serviceTypesBeans.get(pos - 1).getServiceName());
				downWindow3.setSelectPos(pos);
				selectServiceTypeId = serviceTypesBeans.get(pos - 1).getServiceTypeId();
			}
		}
		// Scrolling by Integer.MIN_VALUE moves the list to the top so the refresh header can show
		// before autoRefresh reloads page 0 with the new filter.
		recyclerView.smoothScrollBy(0, Integer.MIN_VALUE);
		refreshLayout.autoRefresh();
	}

	@Override
	public void dismissWindow(int position) {
		if (position == 0) {
			DrawableRightTool.setDrawBlack(getContext(), conditionTextView0);
		} else if (position == 1) {
			DrawableRightTool.setDrawBlack(getContext(), conditionTextView1);
		} else if (position == 2) {
			DrawableRightTool.setDrawBlack(getContext(), conditionTextView2);
		} else if (position == 3) {
			DrawableRightTool.setDrawBlack(getContext(), conditionTextView3);
		}
	}

	private void initAnim() {
		openAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_in);
		closeAnim = AnimationUtils.loadAnimation(getContext(), R.anim.alpha_out);
		openAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				shadow.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		closeAnim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				shadow.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
	}

	// Shows the shadow while the container is resized (keyboard open), hides it when back to full height
	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		// Example: first layout gives 1200 px, so height is 1200; a keyboard shrinking it to 700
		// starts the fade-in, and returning to 1200 fades the shadow out. The visibility checks
		// stop the same animation from restarting on every layout pass.
		if (height == 0) {
			height = container.getMeasuredHeight();
		}
		if (height == container.getMeasuredHeight()) {
			if (shadow.getVisibility() != View.GONE) {
				shadow.startAnimation(closeAnim);
			}
		} else {
			if (shadow.getVisibility() != View.VISIBLE) {
				shadow.startAnimation(openAnim);
			}
		}
	}

	@Override
	public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
		// The size check keeps a position beyond the loaded items from reading past the end of
		// datas.
		if (datas.size() > position) {
			ReceiptListBean.DataBean.ReceiptBean bean = datas.get(position);
			// Request code 1 identifies the detail screen in onActivityResult.
			startActivityForResult(new Intent(getContext(), ReceiptDetailActivity.class).putExtra("id", bean.getRecId()), 1);
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The list is refreshed only when the detail screen reports a deletion or an approval
		// change, but company data and permissions are reloaded on every return from it.
		if (requestCode == 1) {
			if (resultCode == Activity.RESULT_OK && data != null) {
				boolean isDelete = data.getBooleanExtra("isDelete", false);
				boolean isApproveChange = data.getBooleanExtra("isCheckChange", false);
				if (isDelete || isApproveChange) {
					recyclerView.smoothScrollBy(0, Integer.MIN_VALUE);
					refreshLayout.autoRefresh();
				}
			}
			getCompanyMsgAndPermission();
		}
	}

	private void getCompanyMsgAndPermission() {
		presenter.new Builder()
				.BaseUrl(API.BaseURL_AA)
				.POST("dz_api/AACompany/InitDataForApp")
				.addHeader("Authorization", Methods.getToken(getContext()))
				.requestData(TAG, InitCompanyBean.class);
	}

	private void initAccList() {
		presenter.new Builder()
				.BaseUrl(API.BaseURL_AA)
				.GET("dz_api/ReceiptAcc/GetRecAccList")
				.requestData(TAG, RecAccListBean.class);

	}

	@Override
	public void updateView(int requestCode, BaseRootBean bean) {
		super.updateView(requestCode, bean);
		// Each response type is recognised by its bean class, so the four setup requests can
		// return in any order.
		if (bean instanceof RecAccListBean) {
			accBeans = ((RecAccListBean) bean).getData();
			List<String> stringList = new ArrayList<>();
			stringList.add("全部");
			for (int i = 0; i < accBeans.size(); i++) {
				stringList.add(accBeans.get(i).getAccName());
			}
			downWindow2.refreshDatas(stringList);
		} else if (bean instanceof RecServiceTypeBean) {
			serviceTypesBeans = ((RecServiceTypeBean) bean).getData().getData().getServiceTypes();
			List<String> stringList = new ArrayList<>();
			stringList.add("全部");
			for (int i = 0; i < serviceTypesBeans.size(); i++) {
				stringList.add(serviceTypesBeans.get(i).getServiceName());
			}
			// The window is rebuilt on every service-type response; it wraps its content when it
			// has fewer than 4 rows, e.g. "all" plus 2 types.
			downWindow3 = new PublicPopDownWindow(getContext(),stringList, this, 3);
			downWindow3.setWrapContent(stringList.size()<4?true:false);
			downWindow3.setSelectPos(0);
		} else if (bean instanceof ReceiptListBean) {
			ReceiptListBean dataBean = (ReceiptListBean) bean;
			// A page-0 response replaces the list, and any later page is appended.
			if (page == 0) {
				datas.clear();
			}
			datas.addAll(dataBean.getData().getItems());
			// Example: with pageCount 20, a page of 20 items keeps load-more on, while 13 items
			// turns it off because the server had no more.
			isLoadMore = dataBean.getData().getItems().size() >= pageCount ? true : false;

			adapter.setSearchData(searchContentData);
			adapter.setEnableLoadMore(isLoadMore);
			adapter.setNewData(datas);
			// Called after setNewData so load-more is switched off when the items don't fill the
			// screen.
			adapter.disableLoadMoreIfNotFullPage();
			refreshLayout.finishRefresh();
			adapter.loadMoreComplete();
			// Moves to the next page index only after the data is applied, so a failed request
			// retries the same page.
			page++;
			emptyViewText.setText("还没有收款记录哦~");

		} else if (bean instanceof EmployeeListBean) {
			employeeBeans = ((EmployeeListBean) bean).getData();
			receiptPersonNames.clear();
			receiptPersonNames.add("全部");
			for (int i = 0; i < employeeBeans.size(); i++) {
				receiptPersonNames.add(employeeBeans.get(i).getEmployeeName());
			}
			downWindow1.refreshDatas(receiptPersonNames);
		} else if (bean instanceof InitCompanyBean) {
			InitCompanyBean companyBean = (InitCompanyBean) bean;
			if (companyBean.isSuccess() && companyBean.getData() != null) {
				SpUtils.setInteger("aaid", companyBean.getData().getCompany().getAaId());
				SpUtils.setString("companyName", companyBean.getData().getCompany().getCompanyName());
				// isCompany is written only when aaId is not -1: 1 when isPersonal is 0, otherwise
				// 2.
				if (companyBean.getData().getCompany().getAaId() != -1) {
					SpUtils.setInteger("isCompany", companyBean.getData().getCompany().getIsPersonal() == 0 ? 1 : 2);
				}
				SpUtils.setString("PermissionJson", GsonUtil.GsonString(companyBean.getData().getPermission()));
				SpUtils.setBoolen("ContractApprove", companyBean.getData().getArguments().getContractApprove() == 1 ? true : false);
				SpUtils.setBoolen("ReceiptApprove", companyBean.getData().getArguments().getReceiptApprove() == 1 ? true : false);
				if (adapter != null) {
					boolean hasPermissionCheck = adapter.isHasPermissionCheck();
					// The adapter flag is flipped and the list redrawn only when the recomputed
					// approval permission differs from the current flag, which avoids a needless
					// redraw.
					if (SpUtils.getBoolean("ReceiptApprove", true) && getPermission(Permission.Model.收款, Permission.Page.收款记录, Permission.Action.审核和反审核) != hasPermissionCheck) {
						adapter.setHasPermissionCheck(!hasPermissionCheck);
						adapter.notifyDataSetChanged();
					}
				}
			}
		}
	}


	@Override
	public void upDateFailure(int requestCode, Class request, JSONObject failureMsg, String serviceException) {
		super.upDateFailure(requestCode, request, failureMsg, serviceException);
		// Only a failed list request needs handling here: it stops the refresh and load-more
		// spinners and restores the empty text so the screen does not stay loading.
		if (request == ReceiptListBean.class) {
			adapter.disableLoadMoreIfNotFullPage();
			adapter.loadMoreComplete();
			refreshLayout.finishRefresh();
			emptyViewText.setText("还没有收款记录哦~");
		}

	}

	private void loadData() {
		ReceiptSearchConditionBean conditionBean = new ReceiptSearchConditionBean();
		conditionBean.setPageIndex(page);
		conditionBean.setPageSize(pageCount);
		conditionBean.setRecAccId(selectAccId);
		conditionBean.setServiceType(selectServiceTypeId);
		conditionBean.setReceipter(selectReceiptId);
		conditionBean.setApproved(-1);
		// The keyword is taken untrimmed from the input, while the adapter gets the trimmed
		// searchContentData.
		conditionBean.setKeyword(inputView.getText().toString());
		// Dates are sent only while the custom option is selected; with position 0 no date range
		// goes to the server.
		if (downWindow0.getSelectPos() == 1) {
			conditionBean.setDateStart(startTime);
			conditionBean.setDateEnd(endTime);
		}
		presenter.new Builder()
				.BaseUrl(API.BaseURL_AA)
				.POST("dz_api/ReceiptList/Search")
				.setDefineRequestBodyForJson(GsonUtil.GsonString(conditionBean))
				.requestData(TAG, ReceiptListBean.class);
	}

	//刷新回调
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// Every refresh starts from page 0, so the page-0 response clears the list before adding
		// items.
		page = 0;
		loadData();
	}

	@Override
	public void onBeforeRefresh(RefreshHeader header, int rate, int offset) {
		// Clears the empty text as the pull begins, so "no records" is hidden while loading.
		emptyViewText.setText("");
	}

	@Override
	public void onLoadMoreRequested() {
		// When the last page was short, load-more is turned off instead of requesting a page past
		// the end.
		if (isLoadMore) {
			loadData();
		} else {
			adapter.setEnableLoadMore(false);
			adapter.loadMoreComplete();
		}
	}

	@Override
	public void onTextChanged(int num, CharSequence s) {
		if (num == 0) {
			// Only the watcher tagged 0 (the keyword box) triggers search; the trimmed text is
			// also what the adapter receives on the next list response.
			searchContentData = s.toString().trim();
			delaySearch();
		}
	}

	private void delaySearch() {
		String data = searchContentData;
		// Removing the pending message first means only the last change within 200 ms runs a
		// search: typing "a" then "ab" quickly cancels the "a" message and searches "ab" once.
		requestCompanyHandler.removeMessages(0);
		Message msg = requestCompanyHandler.obtainMessage();
		msg.obj = data;
		msg.what = 0;
		requestCompanyHandler.sendMessageDelayed(msg, 200);
	}

	@Override
	public void callBackDate(String startDate, String endDate) {
		// The dialog is dismissed before the range is stored, and position 1 is selected only now,
		// so loadData sends these dates.
		customTimeWindow.dismiss();
		startTime = startDate;
		endTime = endDate;
		downWindow0.setSelectPos(1);
		// Row 1 of the date window shows the chosen range joined by 到, while the condition label
		// shows the custom option.
		downWindow0.chagneData(1, startTime + "到" + endTime);
		conditionTextView0.setText("自定义");
		recyclerView.smoothScrollBy(0, Integer.MIN_VALUE);
		refreshLayout.autoRefresh();
	}
}
