// Stand-in for Android-PickerView (com.bigkoo.pickerview.OptionsPickerView): a one-level options picker. It
// shows the items (IPickerViewData text, else toString()) as a list in a bottom dialog; tapping a row selects
// it, and returnData() (or the default "确定") reports the selected position to the listener. A custom layout
// (setLayoutRes) replaces the default title bar and is handed to the CustomListener to wire its own buttons.
package com.bigkoo.pickerview;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a single level of options as a tappable list, where the library uses scrolling wheels that
 * can link up to three levels, so only the first level is ever chosen.
 */
public class OptionsPickerView<T> extends BasePickerView {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    private static final int ITEM_TEXT_COLOR = 0xFFA8A8A8;
    private static final int ITEM_SELECTED_TEXT_COLOR = 0xFF2A2A2A;
    private static final float ITEM_TEXT_SIZE_SP = 18;

    private final OnOptionsSelectListener listener;
    private final float lineSpacingMultiplier;
    private final List<T> items = new ArrayList<>();
    private final ItemAdapter adapter = new ItemAdapter();
    private int selected;

    private OptionsPickerView(Builder builder) {
        super(builder.context);
        this.listener = builder.listener;
        this.lineSpacingMultiplier = builder.lineSpacingMultiplier;
        if (builder.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(builder.layoutRes, root, false);
            root.addView(custom);
            if (builder.customListener != null) {
                builder.customListener.customLayout(custom);
            }
        } else {
            root.addView(createTitleBar(DEFAULT_BUTTON_COLOR, builder.submitColor, DEFAULT_TITLE_BG_COLOR,
                    this::returnData));
        }
        root.addView(createDivider(builder.dividerColor));
        ListView list = new ListView(context);
        list.setDivider(new ColorDrawable(builder.dividerColor));
        list.setDividerHeight(1);
        list.setAdapter(adapter);
        // A tap selects the row; the library selects by scrolling a wheel.
        list.setOnItemClickListener((parent, view, position, id) -> {
            selected = position;
            adapter.notifyDataSetChanged();
        });
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(240)));
    }

    public void setPicker(List<T> options) {
        items.clear();
        if (options != null) {
            items.addAll(options);
        }
        selected = 0;
        adapter.notifyDataSetChanged();
    }

    /** Reports the selected position to the listener (levels 2 and 3 are not used: 0). */
    public void returnData() {
        if (listener != null && selected < items.size()) {
            listener.onOptionsSelect(selected, 0, 0, null);
        }
    }

    private String textOf(T item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView text = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
            text.setGravity(android.view.Gravity.CENTER);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, ITEM_TEXT_SIZE_SP);
            // Line spacing becomes padding here rather than wheel item spacing: with the default
            // 1.6 and 18sp text, each side gets 0.3 times the text size in pixels plus 4dp.
            int pad = (int) (text.getTextSize() * (lineSpacingMultiplier - 1) / 2) + dp(4);
            text.setPadding(0, pad, 0, pad);
            text.setText(textOf(items.get(position)));
            text.setTextColor(position == selected ? ITEM_SELECTED_TEXT_COLOR : ITEM_TEXT_COLOR);
            return text;
        }
    }

    /**
     * Only a few of the library Builder's setters exist here, and the cancel button keeps the
     * default blue.
     */
    public static class Builder {

        private final Context context;
        private final OnOptionsSelectListener listener;
        private int layoutRes;
        private CustomListener customListener;
        private int submitColor = DEFAULT_BUTTON_COLOR;
        private int dividerColor = DEFAULT_DIVIDER_COLOR;
        private float lineSpacingMultiplier = 1.6f;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setLayoutRes(int layoutRes, CustomListener customListener) {
            this.layoutRes = layoutRes;
            this.customListener = customListener;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setDividerColor(int color) {
            this.dividerColor = color;
            return this;
        }

        public Builder setLineSpacingMultiplier(float multiplier) {
            this.lineSpacingMultiplier = multiplier;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
