/*
 * Feeds a grid of labelled icons from two parallel arrays, names and image resource ids, where
 * names sets the item count and each position reads the same index from both. getView recycles
 * rows through a ViewHolder kept in the view's tag, then chooses per label which of the row's
 * image views show: one label swaps in the robot image, and the invoice label may add a badge
 * depending on a stored flag read through SpUtils. setNewData replaces both arrays and refreshes
 * the grid.
 */
package com.lemon.accountagent;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lemon.accountagent.util.SpUtils;

public class MoreGvAdapter extends BaseAdapter {
    private Context context;
    /**
     * Image resource ids matched by index to names; must hold at least names.length entries or
     * getView throws ArrayIndexOutOfBoundsException.
     */
    private int[] images;
    private String[] names;
	SharedPreferences shared;

    public MoreGvAdapter(Context context, int[] images, String[] names) {
        this.context = context;
        this.images = images;
        this.names = names;
		shared=context.getSharedPreferences("lemonNewsSpName", Context.MODE_PRIVATE);
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself rather than a data object, so getItem callers receive an
        // Integer.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled row: inflate one and store its holder in the tag so
        // later reuse skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gv_home, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String name = names[position];
        // These two labels are limited to 4 ems of width instead of 6, so their text wraps sooner.
        if ("核算项目余额表".equals(name) || "核算项目明细账".equals(name)  ) {
            holder.textView.setMaxEms(4);
        } else {
            holder.textView.setMaxEms(6);
        }
        holder.textView.setText(name);
		// Recycled rows keep the previous label's visibility settings, so each branch sets the
		// visibility of the image views it relies on.
		if("智能财务管家".equals(name)){
			holder.iv_icon.setVisibility(View.GONE);
			holder.iv_icon2.setVisibility(View.GONE);
			holder.imageView.setVisibility(View.GONE);
			holder.ivRobot.setVisibility(View.VISIBLE);
			holder.ivRobot.setImageResource(images[position]);
		}else{
			holder.ivRobot.setVisibility(View.GONE);
			holder.ivNew.setVisibility(View.GONE);
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageView.setImageResource(images[position]);
			holder.iv_icon.setVisibility(View.GONE);
			holder.iv_icon2.setVisibility(View.GONE);
			// Invoice badge: when OPENinvoice is false, including when it was never stored since
			// false is the default, iv_icon2 shows more_invoice; when true both icons stay hidden
			// as set just above.
			if("发票".equals(name)&&SpUtils.getBoolean("OPENinvoice", false)){
				holder.iv_icon.setVisibility(View.GONE);
				holder.iv_icon2.setVisibility(View.GONE);
			}else if("发票".equals(name)&& !SpUtils.getBoolean("OPENinvoice", false)){
				holder.iv_icon2.setVisibility(View.VISIBLE);
				holder.iv_icon.setVisibility(View.GONE);
				holder.iv_icon2.setImageResource(R.drawable.more_invoice);
			}
		}

   
        return convertView;
    }

    // 设置新的数据源
    public void setNewData(int[] images, String[] names) {
        this.images = images;
        this.names = names;
        notifyDataSetChanged();
    }
	
	/**
	 * Returns the names array itself, so a caller can map a clicked position back to its label.
	 */
	public String[] getData(){
		return names;
	}

    class ViewHolder {
        private ImageView imageView;
        private TextView textView;
		private ImageView ivRobot;
		private ImageView ivNew;
		private ImageView iv_icon;
		private ImageView iv_icon2;

        public ViewHolder(View convertView) {
            imageView = (ImageView) convertView.findViewById(R.id.iv_gv_home);
			ivRobot = (ImageView) convertView.findViewById(R.id.iv_gv_robot);
			ivNew = (ImageView) convertView.findViewById(R.id.iv_gv_new);
            textView = (TextView) convertView.findViewById(R.id.tv_gv_home);
			iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
			iv_icon2 = (ImageView) convertView.findViewById(R.id.iv_icon2);
		}
    }
	/**
	 * Moves the image on Y from 13 to 3 pixels and back over 1400 ms, repeating until the animator
	 * is cancelled.
	 */
	private void animNew(ImageView img) {
		ObjectAnimator animator = new ObjectAnimator();
		animator = ObjectAnimator.ofFloat(img, "translationY", 13, 3, 13);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setDuration(1400);
		animator.start();
	}
}
