/*
 * Bottom-sheet style popup listing accounts. The caller's list goes into an adapter, and a row tap
 * marks that row selected, reports its model through RecordAccountCallBack and closes the window.
 * A tap on the outer root view closes it without reporting anything.
 */
package com.lemon.accountagent.cash.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.cash.adapter.RecordAccountAdapter;
import com.lemon.accountagent.cash.bean.SubAccountDetailTitleModel;
import com.selritra.popwindow.PopWindow;

import java.util.List;

public class RecordAccountWindow extends PopWindow.Builder implements AdapterView.OnItemClickListener
{
	public interface RecordAccountCallBack
	{
		void selectAccount(SubAccountDetailTitleModel model);
	}
	private RecordAccountAdapter bankAdapter;
	@Bind(R.id.record_LL)
	LinearLayout rootLL;
	@Bind(R.id.record_account_bank_listview)
	ListView bankListView;
	private RecordAccountCallBack callBack;
	public RecordAccountWindow(Context context,List<SubAccountDetailTitleModel> mnList, RecordAccountCallBack callBack)
	{
		// The bound views are used right after this call, so they must already be set by then.
		// They are assigned only by ButterKnife.bind in getContentView.
		super(context);
		this.callBack = callBack;
		bankAdapter = new RecordAccountAdapter(context,mnList);
		// The first row always starts marked, whatever the caller chose before.
		bankAdapter.setSelectPos(0);
		bankListView.setAdapter(bankAdapter);
		setBgColor(R.color.black_30);
		setControlViewAnim(rootLL,R.anim.pop_action_sheet_enter,R.anim.pop_action_sheet_exit,true);
		bankListView.setOnItemClickListener(this);

	}
	@Override
	public View getContentView()
	{
		View contentView = LayoutInflater.from(context).inflate(R.layout.window_record_account,null);
		ButterKnife.bind(this,contentView);
		return contentView;
	}
	@Override
	public PopWindow.PopWindowStyle getStyle()
	{
		return PopWindow.PopWindowStyle.PopCustom;
	}
	@OnClick({R.id.record_root_ll})
	public void onClick(View v){
		if(v.getId() == R.id.record_root_ll)
		{
			dismiss();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
        // The position is stored before getSelectModel, so the model reported is the tapped row.
        // The callback is optional.
        bankAdapter.setSelectPos(position);
		SubAccountDetailTitleModel model = bankAdapter.getSelectModel();
		bankAdapter.notifyDataSetChanged();
		if(callBack!=null){
			callBack.selectAccount(model);
		}
		dismiss();
	}

}
