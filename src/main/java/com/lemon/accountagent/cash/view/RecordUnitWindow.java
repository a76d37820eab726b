/*
 * Two-level picker popup. The left list shows RecordUnitBean groups and the right list shows the
 * entries of the selected group. Choosing an entry reports it through RecordCallBack and closes
 * the window. Both lists use this class as their item-click listener and are told apart by which
 * list sent the event, while a tap on the outer root only dismisses.
 */
package com.lemon.accountagent.cash.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.cash.adapter.RecordUnitAdapter1;
import com.lemon.accountagent.cash.adapter.RecordUnitAdapter2;
import com.lemon.accountagent.cash.bean.RecordUnitBean;
import com.selritra.popwindow.PopWindow;

import java.util.List;

public class RecordUnitWindow extends PopWindow.Builder implements AdapterView.OnItemClickListener
{
	public interface RecordCallBack
	{
		void selectUnit(RecordUnitBean.EntriesBean entity);
	}

	@Bind(R.id.record_pop_rl)
	RelativeLayout rootLL;
	@Bind(R.id.record_unit_class1)
	ListView classLV1;
	@Bind(R.id.record_unit_class2)
	ListView classLV2;

	private RecordUnitAdapter1 adapter1;
	private RecordUnitAdapter2 adapter2;
	private RecordCallBack callBack;

	public RecordUnitWindow(Context context, List<RecordUnitBean> list, RecordCallBack callBack)
	{
		super(context);
		this.callBack = callBack;
		adapter1 = new RecordUnitAdapter1(context, list);
		classLV1.setAdapter(adapter1);
		classLV1.setOnItemClickListener(this);
		// list must be non-null because size() is called on it. With no groups, the right adapter
		// is built with null data; otherwise the first group starts selected with its entries
		// shown.
		if (list.size() > 0)
		{
			adapter1.setSelectPos(0);
			adapter2 = new RecordUnitAdapter2(context, list.get(0).getEntries());
		}
		else
		{
			adapter2 = new RecordUnitAdapter2(context, null);
		}
		classLV2.setAdapter(adapter2);
		classLV2.setOnItemClickListener(this);
		setBgColor(R.color.black_30);
		setControlViewAnim(rootLL, R.anim.pop_action_sheet_enter, R.anim.pop_action_sheet_exit, true);
	}

	@Override
	public View getContentView()
	{
		View contentView = LayoutInflater.from(context).inflate(R.layout.window_record_unit, null);
		ButterKnife.bind(this, contentView);
		return contentView;
	}

	@Override
	public PopWindow.PopWindowStyle getStyle()
	{
		return PopWindow.PopWindowStyle.PopCustom;
	}

	@OnClick({R.id.record_pop_root_rl})
	public void onClick(View view)
	{
		if (view.getId() == R.id.record_pop_root_rl)
		{
			dismiss();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int pos, long id)
	{
		// The parent is compared by identity with the two bound lists to decide which level was
		// tapped.
		if (parent == classLV1)
		{
			adapter1.setSelectPos(pos);
			adapter1.notifyDataSetChanged();
			RecordUnitBean bean = adapter1.getSelectBean();
			if (bean != null)
			{
				// Switching groups sets the right-hand selection to -1 before swapping in the new
				// group's entries, so no entry of the old group stays marked. A null bean leaves
				// the right list unchanged.
				adapter2.setSelectPos(-1);
				adapter2.setmDatas(bean.getEntries());
			}
		}
		else if (parent == classLV2)
		{
			adapter2.setSelectPos(pos);
			adapter2.notifyDataSetChanged();

			if (callBack != null)
			{
				// getData reads the tapped position within the entries of the group currently
				// shown on the right.
				callBack.selectUnit(adapter2.getData(pos));
			}
			dismiss();
		}
	}
	public void setSelectNull(){
		// adapter2 is assigned on both constructor branches, so this can be called any time after
		// construction. It only clears the right-hand mark and leaves the window open.
		adapter2.setSelectPos(-1);
		adapter2.notifyDataSetChanged();
	}
}
