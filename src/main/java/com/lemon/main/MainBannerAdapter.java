/*
 * Shows the home banner list as a carousel that never runs out of pages. getCount reports
 * Integer.MAX_VALUE, and instantiateItem maps each pager position onto the list by modulo. Each
 * page gets its image loaded through CacheManager and the shared click and touch listeners. Each
 * page is tagged with its pager position so that getItemPosition can tell whether it is the page
 * on screen. The list must not be empty, because the modulo divides by its size.
 */
package com.lemon.main;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lemon.accountagent.R;
import com.lemon.accountagent.util.CacheManager;
import com.lemon.main.bean.HomeBannerBean;

import java.util.List;

public class MainBannerAdapter extends PagerAdapter {
    private Context context;
    private List<HomeBannerBean.BannerBean> datas;
    private View.OnClickListener listener;
    private View.OnTouchListener touchListener;
    private ViewPager viewPager;
    private String TAG = MainFragment.class.getSimpleName();

    public MainBannerAdapter(Context context, List<HomeBannerBean.BannerBean> datas, View.OnClickListener listener, View.OnTouchListener touchListener, ViewPager viewPager) {
        this.datas = datas;
        this.context = context;
        this.listener = listener;
        this.viewPager = viewPager;
        this.touchListener = touchListener;
    }

    public List<HomeBannerBean.BannerBean> getDatas() {
        return datas;
    }

    public void setDatas(List<HomeBannerBean.BannerBean> datas) {
        this.datas = datas;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // Inflated with a null parent, so the item becomes a child only through the addView call
        // below.
        final View itemView = LayoutInflater.from(context).inflate(R.layout.header_toutiao_item, null);
        final ImageView imgView = (ImageView) itemView.findViewById(R.id.toutiao_head_item_img);
        container.addView(itemView);
        imgView.setOnClickListener(listener);
        imgView.setOnTouchListener(touchListener);
        // Maps the unbounded pager position back into the list; for example, with 3 banners,
        // position 7 shows banner 7 % 3 = 1.
        CacheManager.loadImage(context, datas.get(position % datas.size()).getImgUrl(), imgView);
        // The tag stores the pager position, not the list index; getItemPosition compares it with
        // the pager's current item.
        itemView.setTag(position);
        return itemView;
    }

    @Override
    public int getItemPosition(Object object) {
        View itemView = (View) object;
        int currViewPagerItem = viewPager.getCurrentItem();
        int currItem = (int) itemView.getTag();
        // After notifyDataSetChanged, only the page on screen is reported as POSITION_NONE. The
        // pager then destroys and re-creates that page, reloading its image from the current
        // datas. Pages off screen are kept as they are.
        if (currViewPagerItem == currItem) {
            return POSITION_NONE;
        } else {
            return POSITION_UNCHANGED;
        }
    }

    @Override
    public int getCount() {
        // Reporting Integer.MAX_VALUE pages lets the user keep swiping, and the modulo in
        // instantiateItem wraps through the banners.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
