/*
 * Lets the user pick one auxiliary accounting item and returns it to the caller. onCreate parses
 * the cached JSON list once. It keeps items whose status is not 1 and whose type name matches the
 * extra, then shows them. Typing in the search box filters that kept set again and stores the
 * current key under selectaakey. That key is reset to empty when the screen opens and when it is
 * destroyed. Tapping a row returns its id and a "number name" label with RESULT_OK.
 */
package com.lemon.accountagent.accvoucher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.adapter.SelectAAAdapter;
import com.lemon.accountagent.accvoucher.bean.AAItem;
import com.lemon.accountagent.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择辅助核算项：列出凭证页缓存的核算项（SP "AAItems"）中属于 aaTypeName 类别的项目
 */
public class SelectAAActivity extends BaseActivity {

    private EditText etSearch;
    private ListView lvAA;
    private TextView tvNoMsg;
    private SharedPreferences shared;
    private SelectAAAdapter adapter;
    /**
     * Category-filtered items, fixed after onCreate; each search starts again from this full set.
     */
    private final List<AAItem> typeItems = new ArrayList<>();
    /**
     * Rows now shown; the adapter gets this same list, and search clears and refills it in place.
     */
    private final List<AAItem> shownItems = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_select_aa;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        etSearch = (EditText) findViewById(R.id.et_select_aa_search);
        lvAA = (ListView) findViewById(R.id.lv_select_aa);
        tvNoMsg = (TextView) findViewById(R.id.tv_select_aa_nomsg);
        shared = getSharedPreferences("lemonNewsSpName", MODE_PRIVATE);
        // Clears any key left over from an earlier session before this screen starts searching.
        shared.edit().putString("selectaakey", "").apply();

        String aaTypeName = getIntent().getStringExtra("aaTypeName");
        setTitle(aaTypeName == null ? "选择辅助核算" : "选择" + aaTypeName);

        // With no cached value the string is null and Gson returns null, which leaves both lists
        // empty and shows the no-data text.
        List<AAItem> all = new Gson().fromJson(shared.getString("AAItems", null),
                new TypeToken<List<AAItem>>() {
                }.getType());
        if (all != null) {
            for (AAItem item : all) {
                // Status 1 items are always skipped; when aaTypeName is null, every other item is
                // kept.
                if (item.getStatus() != 1 && (aaTypeName == null || aaTypeName.equals(item.getTypeName()))) {
                    typeItems.add(item);
                }
            }
        }
        shownItems.addAll(typeItems);
        adapter = new SelectAAAdapter(this, shownItems, R.layout.item_select_aa);
        lvAA.setAdapter(adapter);
        refreshEmpty();

        lvAA.setOnItemClickListener((parent, view, position, id) -> {
            AAItem item = shownItems.get(position);
            Intent data = new Intent();
            data.putExtra("AAeidSelected", item.getAAEID());
            // The label joins number and name with one space, the same text that search matches
            // against.
            data.putExtra("AASelected", item.getAANum() + " " + item.getAAName());
            setResult(RESULT_OK, data);
            finish();
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit with the trimmed text, so spaces at the start or end do not
                // change the match.
                search(s.toString().trim());
            }
        });
    }

    private void search(String key) {
        shared.edit().putString("selectaakey", key).apply();
        shownItems.clear();
        for (AAItem item : typeItems) {
            String text = item.getAANum() + " " + item.getAAName();
            // An empty key shows everything; otherwise it is a case-sensitive substring match,
            // e.g. key "01" matches "1001 Sales".
            if (key.length() == 0 || text.contains(key)) {
                shownItems.add(item);
            }
        }
        adapter.updateRes(shownItems);
        refreshEmpty();
    }

    private void refreshEmpty() {
        tvNoMsg.setVisibility(shownItems.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        // Resets the stored key on the way out, the same reset that onCreate does.
        shared.edit().putString("selectaakey", "").apply();
        super.onDestroy();
    }
}
