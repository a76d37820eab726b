/*
 * Shows cash categories as swipeable pages of up to six grid cells each, and tracks one selected
 * category across all pages. The constructor splits the full list into six-item sublists, and each
 * page gets its own GridAdapter over one sublist. Every grid reports taps back to this pager
 * adapter. The selection lives in selectBean and is compared by reference when cells are drawn, so
 * both setSelectSubKey and taps change it and then refresh the grids.
 */
package com.lemon.accountagent.cash.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.cash.bean.CashTypeModel;

import java.util.ArrayList;
import java.util.List;

public class RecordIncomeViewPagerAdapter extends PagerAdapter implements AdapterView.OnItemClickListener {

    /**
     * Full category list, kept so its last element can be recognised as the "other" entry and so
     * setSelectSubKey can search every page.
     */
    private List<CashTypeModel.ResultBean.RowsBean> mDatas;
    private List<List<CashTypeModel.ResultBean.RowsBean>> subDatas;
    private Context mContext;
    private RecordClassTypeCallBack callBack;
    /**
     * Category currently highlighted, where null means nothing is selected; it is matched by
     * identity against the objects in mDatas.
     */
    private CashTypeModel.ResultBean.RowsBean selectBean;


    /**
     * mDatas must not be null, since its size is read here. Each outer pass starts a page with one
     * item, and the inner loop adds more until the index reaches a multiple of six or the list
     * ends. For 14 items this gives pages of 6, 6 and 2, and an empty list gives no pages.
     */
    public RecordIncomeViewPagerAdapter(Context context, List<CashTypeModel.ResultBean.RowsBean> mDatas, RecordClassTypeCallBack callBack){
        mContext = context;
        this.callBack = callBack;
        this.mDatas = mDatas;
        subDatas = new ArrayList<>();
        int flag = 0;
        while (flag<mDatas.size()){
            List<CashTypeModel.ResultBean.RowsBean> sub = new ArrayList<>();
            sub.add(mDatas.get(flag));
            flag++;
            while (flag%6 != 0 && mDatas.size()>flag){
                sub.add(mDatas.get(flag));
                flag++;
            }
            subDatas.add(sub);
        }
    }

    //设置选中分类标识
    public void setSelectSubKey(String subKey){
        //为""、-1时、找不到数据时则都不选中
        if (mDatas!=null&&mDatas.size()>0){
            for (CashTypeModel.ResultBean.RowsBean rowsBean:mDatas){
                // The key is turned into a string before comparing, so a numeric SUBKEY of 12
                // matches "12", and the first match wins.
                if ((""+rowsBean.getSUBKEY()).equals(subKey)){
                    selectBean = rowsBean;
                    notifyDataSetChanged();
                    return;
                }
            }
        }
        selectBean = null;
        notifyDataSetChanged();
    }
    public CashTypeModel.ResultBean.RowsBean getSelectBean(){
        return selectBean;
    }



    @Override
    public int getCount() {
        return subDatas==null?0:subDatas.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as changed makes the ViewPager destroy and re-create its pages on
        // notifyDataSetChanged, which is how a new selection from setSelectSubKey reaches grids
        // already on screen.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.record_income_viewpager_grid, null);
        container.addView(view);
        GridView gridView = (GridView) view.findViewById(R.id.income_gridview);
        GridAdapter adapter = new GridAdapter(subDatas.get(position));
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(parent instanceof GridView){
            GridAdapter adapter = (GridAdapter) ((GridView) parent).getAdapter();
            // The position is relative to this page's sublist, so the item comes from the grid's
            // own adapter rather than from mDatas.
            CashTypeModel.ResultBean.RowsBean clickBean = adapter.getmDatas().get(position);
            //点击其它
            if (mDatas.get(mDatas.size()-1)==clickBean){
                if (callBack!=null)callBack.selectOtherClassType();
            }else {//点击具体分类
                selectBean = clickBean;
                if (callBack!=null)callBack.selectClassType(adapter.getmDatas().get(position));
                // Refreshes the adapters of GridView children found directly under the ViewPager,
                // so the highlight moves to the tapped cell without re-creating the pages.
                if (parent.getParent()!=null&&parent.getParent() instanceof ViewPager){
                    ViewPager vp = (ViewPager) parent.getParent();
                    for(int i =0;i<vp.getChildCount();i++){
                        View child = vp.getChildAt(i);
                        if(child instanceof GridView){
                            ((GridAdapter)((GridView) child).getAdapter()).notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    public interface RecordClassTypeCallBack{
        //选择分类
        void selectClassType(CashTypeModel.ResultBean.RowsBean rowsBean);
        //选择其它
        void selectOtherClassType();
    }
    public class GridAdapter extends BaseAdapter {
        List<CashTypeModel.ResultBean.RowsBean> mDatas;

        public GridAdapter(List<CashTypeModel.ResultBean.RowsBean> list){
            mDatas = list;
        }
        @Override
        public int getCount() {
            return mDatas==null?0:mDatas.size();
        }

        @Override
        public Object getItem(int position) {
            return mDatas.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            TextView textView =  (TextView) inflater.inflate(R.layout.record_grid_item,null);

            setClassData(textView,mDatas.get(position).getVALUE2());
            // Highlight is decided by reference equality with the outer adapter's selectBean.
            if (mDatas.get(position)==selectBean){
                textView.setBackgroundResource(R.drawable.shape_solid_green_corner3);
                textView.setTextColor(ContextCompat.getColor(mContext,R.color.white));
            }else{
                textView.setBackgroundResource(R.drawable.shape_solid_white_corner3);
                textView.setTextColor(ContextCompat.getColor(mContext,R.color.colorText));
            }
            return textView;
        }

        /**
         * Shows at most five characters: "ABCDEFG" becomes "ABCDE..." while "ABCDE" is shown as
         * is, and a null or empty name gives an empty label.
         */
        public void setClassData(TextView tvClassName,String className) {
            if (tvClassName!=null){
                if (TextUtils.isEmpty(className)){
                    tvClassName.setText("");
                }else {
                    if (className.length() > 5) {
                        tvClassName.setText(className.substring(0, 5) + "...");
                    } else {
                        tvClassName.setText(className);
                    }
                }
            }
        }


        public List<CashTypeModel.ResultBean.RowsBean> getmDatas() {
            return mDatas;
        }

        public void setmDatas(List<CashTypeModel.ResultBean.RowsBean> mDatas) {
            this.mDatas = mDatas;
        }
    }

}
