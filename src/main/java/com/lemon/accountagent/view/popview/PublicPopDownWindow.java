/*
 * Shows a drop-down popup that lists strings, with a text shown in place of the list when there
 * are none. The constructor copies the items into its own list, attaches a selection adapter with
 * nothing selected, and wires item clicks and dismissal back to a caller's PopSelectCallBack. Each
 * callback call passes the tag given at construction, so one callback can serve several popups.
 * Later calls can replace or edit the items, move the selection, and switch the list between
 * wrap-content and a fixed height.
 */
package com.lemon.accountagent.view.popview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.lemon.accountagent.R;
import com.lemon.accountagent.views.popview.adapter.PopSelectAdapterBase;
import com.selritra.popwindow.PopWindow;

import java.util.ArrayList;
import java.util.List;

public class PublicPopDownWindow extends PopWindow.Builder implements AdapterView.OnItemClickListener,
        PopWindow.OnDismissListener {

    private List<String> mDatas;
    private PopSelectAdapterBase selectAdapter;
    /**
     * Passed unchanged to every callback call so callers can tell which popup fired.
     */
    private int tag;
    private PopSelectCallBack callBack;

    @Bind(R.id.sale_order_window_listview)
    ListView bankListView;
    @Bind(R.id.tv_no_data)
    TextView tvNoData;

    public PublicPopDownWindow(Context context, List<String> datas, PopSelectCallBack callBack, int tag) {
        super(context);
        this.tag = tag;
        this.callBack = callBack;
        // Copying keeps later changes to the caller's list out of this popup; a null list gives an
        // empty popup.
        mDatas = new ArrayList<>();
        if(datas != null){
            mDatas.addAll(datas);
        }
        selectAdapter = new PopSelectAdapterBase(context, mDatas);
        selectAdapter.setSelectPos(-1);
        // The bound views are only assigned by getContentView's bind call, so they must already be
        // set by this point.
        bankListView.setAdapter(selectAdapter);

        showView();
        setBgColor(R.color.black_30);
        bankListView.setOnItemClickListener(this);
        setOnDismissListener(this);
    }

    private void showView(){
        if(mDatas != null && mDatas.size() > 0){
            bankListView.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
        }else {
            bankListView.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public View getContentView() {
        View view = LayoutInflater.from(context).inflate(R.layout.window_public_popdown, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public PopWindow.PopWindowStyle getStyle() {
        return PopWindow.PopWindowStyle.PopDown;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int pos, long l) {
        // Only positions inside the item list reach the callback, but dismiss runs either way.
        if(callBack != null && mDatas.size() > pos){
            callBack.selectItem(tag, pos);
        }
        dismiss();
    }

    public void setSelectPos(int pos){
        selectAdapter.setSelectPos(pos);
        selectAdapter.notifyDataSetChanged();
    }

    public int getSelectPos(){
        return selectAdapter.getSelectPos();
    }

    @Override
    public void onDismiss() {
        if(callBack != null){
            callBack.dismissWindow(tag);
        }
    }

    /**
     * 刷新数据源
     */
    public void refreshDatas(List<String> datas){
        mDatas.clear();
        mDatas.addAll(datas);
        selectAdapter.setNewData(datas);
        selectAdapter.notifyDataSetChanged();
        showView();
        // Re-applies the height rule because the item count may have changed.
        resetListView();
    }

    /**
     * 得到当前选中的数据
     */
    public String getCurrentData(){
        // Returns null while the selection is still -1, as set at construction, or points past the
        // end of the list.
        if(mDatas != null && selectAdapter.getSelectPos() >= 0 && mDatas.size() > selectAdapter.getSelectPos()){
            return mDatas.get(selectAdapter.getSelectPos());
        }
        return null;
    }

    /**
     * 列表自适应内容高度
     */
    public void setWrapContent(boolean wrapContent){
        if(bankListView != null){
            if(wrapContent){
                bankListView.getLayoutParams().height = LinearLayout.LayoutParams.WRAP_CONTENT;
            }else {
                if(context != null){
                    bankListView.getLayoutParams().height = (int)context.getResources().getDimension(R.dimen.dp217);
                }
            }
        }
    }

    public interface PopSelectCallBack{
        void selectItem(int tag, int pos);
        void dismissWindow(int tag);
    }

    /**
     * 改变列表中的数据
     */
    public void chagneData(int index, String data){
        // index must be 0 to size-1 or List.set throws; the selection is left as it was.
        mDatas.set(index, data);
        selectAdapter.setNewData(mDatas);
        selectAdapter.notifyDataSetChanged();
    }

    public void resetListView(){
        // For example, six items get the fixed height, while five or fewer wrap their content.
        if(mDatas != null && mDatas.size() > 5){
            setWrapContent(false);
        }else {
            setWrapContent(true);
        }
    }
}
