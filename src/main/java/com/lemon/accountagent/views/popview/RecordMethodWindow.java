/*
 * Shows a custom-style pop window with a title and a single-choice list of strings. Tapping a row
 * marks it in the adapter, reports its position and the window's tag through selectMethod, then
 * closes the window; the cancel button only closes it. The views come from getContentView, and the
 * constructor, setTitle and setSelectPos all rely on them.
 */
package com.lemon.accountagent.views.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.views.popview.adapter.RecordMethodAdapter;
import com.selritra.popwindow.PopWindow;

import java.util.List;

/**
 * 从底部弹出的单选列表（结算方式、会计准则、纳税人类型等）
 */
public class RecordMethodWindow extends PopWindow.Builder implements AdapterView.OnItemClickListener {

    public interface RecordMethodCallBack {
        void selectMethod(int pos, int tag);
    }

    private RecordMethodAdapter adapter;
    private RecordMethodCallBack callBack;
    /**
     * Passed back in selectMethod so one callback can tell several windows apart.
     */
    private int tag;
    private TextView titleView;
    private ListView listView;

    public RecordMethodWindow(Context context, List<String> datas, int tag, RecordMethodCallBack callBack) {
        super(context);
        this.tag = tag;
        this.callBack = callBack;
        adapter = new RecordMethodAdapter(context, datas);
        // listView is set in getContentView, which must have run first.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        setBgColor(R.color.black_30);
    }

    @Override
    public View getContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.window_record_method, null);
        titleView = (TextView) view.findViewById(R.id.record_method_title);
        listView = (ListView) view.findViewById(R.id.record_method_listview);
        view.findViewById(R.id.record_method_cancel).setOnClickListener(v -> dismiss());
        return view;
    }

    @Override
    public PopWindow.PopWindowStyle getStyle() {
        return PopWindow.PopWindowStyle.PopCustom;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSelectPos(int pos) {
        // The adapter keeps the marked row, and notifyDataSetChanged redraws the list to show it.
        adapter.setSelectPos(pos);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The row is marked before the callback, so the adapter keeps the last choice.
        setSelectPos(position);
        if (callBack != null) {
            callBack.selectMethod(position, tag);
        }
        dismiss();
    }
}
