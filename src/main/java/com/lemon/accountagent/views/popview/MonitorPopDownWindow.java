/*
 * A drop-down filter panel with three grids of choices: service types set from outside, a fixed
 * status list and a fixed completion list. Each tap marks the tapped cell as selected in that
 * grid's adapter and reports which grid and position to the callback. Reports carry the tag given
 * at construction, so one callback can serve several panels, and closing the panel reports the
 * same tag.
 */
package com.lemon.accountagent.views.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lemon.accountagent.R;
import com.lemon.monitor.adapter.MonitorSelectAdapter;
import com.selritra.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.List;

public class MonitorPopDownWindow extends PopWindow.Builder implements AdapterView.OnItemClickListener, PopWindow.OnDismissListener {
    @Bind(R.id.monitor_select_item_grid_view1)
    GridView gridView1;
    @Bind(R.id.monitor_select_item_grid_view2)
    GridView gridView2;
    @Bind(R.id.monitor_select_item_grid_view3)
    GridView gridView3;

    private List<String> datas1;
    private List<String> datas2;
    private List<String> datas3;
    private MonitorSelectCallback callback;
    private MonitorSelectAdapter adapter1;
    private MonitorSelectAdapter adapter2;
    private MonitorSelectAdapter adapter3;

    /**
     * Caller-chosen id passed back unchanged in every callback.
     */
    private int tag;

    /**
     * Replaces the first grid's items, with pos as the initially selected index. Until this runs,
     * gridView1 has no adapter and shows nothing.
     */
    public void setServiceType(List<String> type,int pos){
        datas1=type;
        adapter1 = new MonitorSelectAdapter(context, datas1,pos);
        gridView1.setAdapter(adapter1);
    }

    public MonitorPopDownWindow(Context context,MonitorSelectCallback callback,int tag,int type3) {
        super(context);
        this.callback=callback;
        this.tag=tag;
        datas2 = new ArrayList<>();
        datas2.add("全部");datas2.add("执行中");datas2.add("已完成");datas2.add("已停止");
        // The grids are used right after super(context), so they must already be bound through
        // getContentView by then. Status labels are all, in progress, completed and stopped, and
        // index 0 (all) starts selected.
        adapter2 = new MonitorSelectAdapter(context, datas2,0);
        gridView2.setAdapter(adapter2);

        datas3= new ArrayList<>();
        datas3.add("全部");datas3.add("未完成");datas3.add("已完成");
        adapter3 = new MonitorSelectAdapter(context, datas3,type3);
        gridView3.setAdapter(adapter3);

        gridView1.setOnItemClickListener(this);
        gridView2.setOnItemClickListener(this);
        gridView3.setOnItemClickListener(this);

        setOnDismissListener(this);
    }

    @Override
    public View getContentView() {
        View view= LayoutInflater.from(context).inflate(R.layout.window_select_monitor,null);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public PopWindow.PopWindowStyle getStyle() {
        return PopWindow.PopWindowStyle.PopDown;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid index 0, 1 or 2. For example, a tap on the third cell of gridView3 calls
        // selectItem(tag, 2, 2).
        int type=0;
        if (parent==gridView1){
            adapter1.setSelectPos(position);
            adapter1.notifyDataSetChanged();
        }else if (parent==gridView2){
            type=1;
            adapter2.setSelectPos(position);
            adapter2.notifyDataSetChanged();
        }else if (parent==gridView3){
            type=2;
            adapter3.setSelectPos(position);
            adapter3.notifyDataSetChanged();
        }
        // callback is used without a null check, so the constructor must receive a non-null one.
        callback.selectItem(tag,type,position);
    }

    @Override
    public void onDismiss() {
        callback.dismiss(tag);
    }

    public interface  MonitorSelectCallback{
        void selectItem(int tag, int type, int pos);
        void dismiss(int tag);
    }
}
