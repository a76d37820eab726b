/*
 * Shows a drop-down pop window listing selectable items; tapping an item flips its isSelected flag
 * and the adapter redraws. Reset clears every flag without reporting, while Sure reports the
 * selected ids through selectItem and then closes the window. onDismiss, registered in the
 * constructor, reports the same kind of id list through dismissWindow. The beans are shared with
 * the caller and the adapter, so selection state lives in them, and tag is passed back so one
 * callback can serve several windows.
 */
package com.lemon.accountagent.views.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.views.popview.adapter.PopSelectWithButtonAdapterBase;
import com.selritra.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 下拉多选框：点击项切换选中，"重置"清空选择，"确定"回调所选项的 id；关闭时也回调所选 id
 */
public class PublicPopDownWithButtonWindow extends PopWindow.Builder implements AdapterView.OnItemClickListener,
        PopWindow.OnDismissListener {

    public interface PopSelectCallBack {
        void selectItem(int tag, List<Integer> selectId);

        void dismissWindow(int tag, List<Integer> selectId);
    }

    private List<PopSelectWithButtonBaseBean> mDatas;
    private PopSelectWithButtonAdapterBase selectAdapter;
    private PopSelectCallBack callBack;
    private int tag;
    private ListView listView;

    public PublicPopDownWithButtonWindow(Context context, List<PopSelectWithButtonBaseBean> datas,
                                         PopSelectCallBack callBack, int tag) {
        super(context);
        this.tag = tag;
        this.callBack = callBack;
        // A null list becomes an empty one; a given list is used directly, so toggles change the
        // caller's beans.
        mDatas = datas == null ? new ArrayList<PopSelectWithButtonBaseBean>() : datas;
        selectAdapter = new PopSelectWithButtonAdapterBase(context, mDatas);
        // listView is assigned in getContentView, which must have run before this line.
        listView.setAdapter(selectAdapter);
        listView.setOnItemClickListener(this);
        setBgColor(R.color.black_30);
        setOnDismissListener(this);
    }

    @Override
    public View getContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.window_public_popdown_button, null);
        listView = (ListView) view.findViewById(R.id.pop_with_button_listview);
        view.findViewById(R.id.pop_with_button_reset).setOnClickListener(v -> {
            for (PopSelectWithButtonBaseBean bean : mDatas) {
                bean.setSelected(false);
            }
            // Reset only clears the flags; no callback runs until the window is confirmed or
            // closed.
            selectAdapter.notifyDataSetChanged();
        });
        view.findViewById(R.id.pop_with_button_sure).setOnClickListener(v -> {
            if (callBack != null) {
                // Ids are gathered at click time, before dismiss.
                callBack.selectItem(tag, getSelectIds());
            }
            dismiss();
        });
        return view;
    }

    @Override
    public PopWindow.PopWindowStyle getStyle() {
        return PopWindow.PopWindowStyle.PopDown;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        PopSelectWithButtonBaseBean bean = mDatas.get(position);
        // A toggle, so tapping a selected item deselects it and several items can be selected at
        // once.
        bean.setSelected(!bean.isSelected);
        selectAdapter.notifyDataSetChanged();
    }

    /**
     * 只选中 pos 这一项
     */
    public void setSelectPos(int pos) {
        // Every other item is cleared; a pos outside the list, such as -1, leaves nothing
        // selected.
        for (int i = 0; i < mDatas.size(); i++) {
            mDatas.get(i).setSelected(i == pos);
        }
        selectAdapter.setSelectPos(pos);
        selectAdapter.notifyDataSetChanged();
    }

    /**
     * 列表自适应内容高度，否则为固定高度
     */
    public void setWrapContent(boolean wrapContent) {
        if (wrapContent) {
            listView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
        } else {
            // Otherwise the list gets the fixed height of the R.dimen.dp217 dimension, converted
            // to pixels by getDimension.
            listView.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.dp217);
        }
    }

    private List<Integer> getSelectIds() {
        // Ids come in list order, not tap order: for items with ids 3, 7 and 9, tapping 9 and then
        // 7 gives [7, 9]. With nothing selected the list is empty.
        List<Integer> ids = new ArrayList<>();
        for (PopSelectWithButtonBaseBean bean : mDatas) {
            if (bean.isSelected) {
                ids.add(bean.getId());
            }
        }
        return ids;
    }

    @Override
    public void onDismiss() {
        if (callBack != null) {
            callBack.dismissWindow(tag, getSelectIds());
        }
    }
}
