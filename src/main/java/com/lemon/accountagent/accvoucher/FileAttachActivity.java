/*
 * Lets the user pick attachments from a paged server file tree and returns their names or paths
 * and ids to the calling activity. openActivity stores the prior selection in a static field and
 * starts the screen for a result. onCreate moves that selection into the adapter, builds the list
 * and requests page 0. Each page response is appended to mList and pushed to the adapter. A scroll
 * listener requests the next page near the list end while isLoading is false and pageIndex is not
 * -1, and confirm collects the adapter's selection into two parallel lists before finishing with
 * RESULT_OK.
 */
package com.lemon.accountagent.accvoucher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.adapter.FileAttachAdapter;
import com.lemon.accountagent.accvoucher.bean.FileCenterTree;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SpUtils;
import com.lemon.api.API;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** 附件分类选择 */
public class FileAttachActivity extends BaseActivity {

    /**
     * Request code used by openActivity to start this screen and by onActivityResult to recognise
     * forwarded results.
     */
    public static final int RESULT_CODE = 18;
    /**
     * Hand-off slot between openActivity and initIntent; it holds the previous selection only
     * until the new activity reads it.
     */
    private static ArrayList<FileCenterTree> tempSelectList;
    private FileAttachAdapter mAdapter;
    private int fileId;

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_ok)
    TextView tvOk;
    @Bind(R.id.rv_file_attach)
    RecyclerView rvFileAttach;
    private ArrayList<FileCenterTree> mSelectList;
    /**
     * Next page to request; -1 means the last page has arrived and paging stops.
     */
    private int pageIndex =0;
    /**
     * Set while a request is in flight so scrolling cannot send a duplicate request; cleared on
     * both success and failure.
     */
    private boolean isLoading;
    private int lastVisibleItem;
    private LinearLayoutManager mLayoutManager;
    private ArrayList<FileCenterTree> mList;

    @Override
    protected int getLayout() {
        return R.layout.activity_file_attach;
    }

    /**
     * 打开选择附件页面
     */
    public static void openActivity(Activity context, ArrayList<FileCenterTree> selectList,int folderId) {
        tempSelectList = selectList; // 上次传递过来的选择结果
        Intent intent = new Intent(context, FileAttachActivity.class);
        intent.putExtra("fileId", folderId);
        context.startActivityForResult(intent, RESULT_CODE);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: initIntent sets mSelectList before initList hands it to the adapter, and
        // initList creates mList and mAdapter before initData's response reaches updateView.
        initIntent();
        initList();
        initData();
    }

    /**
     * 初始化意图传参据
     */
    private void initIntent() {
        // If the screen was not opened through openActivity, the static is null and the adapter
        // receives null.
        mSelectList = tempSelectList;
        tempSelectList = null; // 清空静态变量，释放内存
        fileId = getIntent().getIntExtra("fileId",0);
    }

    /**
     * 请求接口数据
     */
    private void initData() {
        isLoading = true;
        // Sends the current pageIndex with a page size of 20; updateView relies on that same 20 to
        // tell whether more pages exist.
        presenter.new Builder()
                .BaseUrl(API.BaseURL_jmaa)
                .POST("Voucher/GetFileCenterTree")
                .addHeader("Authorization", Methods.getToken(this))
                .addHeader("aaid",SpUtils.getInt("aaid",0)+"")
                .addHeader("AsId", SpUtils.getInt("AsId",0)+"")
                .put("fileId",fileId)
                .put("loadFolderOnly",false)
                .put("pageIndex",pageIndex)
                .put("pageSize",20)
                .requestJsonArray(TAG, FileCenterTree.class);
        
    }

    @Override
    public void updateView(int apiAction, Class c, List list) {
        super.updateView(apiAction, c, list);
        if (c==FileCenterTree.class){
            isLoading = false;
            // A full page means more may follow, so after 20 items pageIndex goes from 0 to 1; a
            // short page such as 7 items sets -1 so no further load is triggered.
            if (list.size()==20){
                pageIndex++;
            }else {
                pageIndex = -1;
            }
            mList.addAll(list);
            mAdapter.refresh(mList);
        }
    }

    @Override
    public void upDateFailure(int what, Class clazz, JSONObject jsonObject, String msg) {
        super.upDateFailure(what, clazz, jsonObject, msg);
        if (clazz==FileCenterTree.class){
            isLoading = false;
        }
    }
    private void initList() {
        mList = new ArrayList<>();
        rvFileAttach.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new FileAttachAdapter(this, mList, mSelectList);
        mAdapter.setOnImageSelectListener(new FileAttachAdapter.OnImageSelectListener() {
            @Override
            public void OnImageSelect(FileCenterTree selectBean) {
            }
        });
        rvFileAttach.setAdapter(mAdapter);

        mLayoutManager = (LinearLayoutManager) rvFileAttach.getLayoutManager();
        rvFileAttach.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads when scrolling stops within two items of the end; with 20 items and last
                // visible position 18, 18 + 2 >= 20 triggers the next page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem + 2 >= mLayoutManager.getItemCount() && pageIndex != -1
                        && !isLoading) {
                    initData(); // 上拉加载更多
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                super.onScrolled(recyclerView, dx, dy);
                // 记录最后一个显示的条目索引
                lastVisibleItem = mLayoutManager.findLastVisibleItemPosition();
            }
        });
    }


    /**
     * 点击事件处理
     */
    @OnClick({R.id.iv_back, R.id.tv_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_ok:
                confirm();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes through a result from a screen started with the same request code, returning it
        // unchanged to this activity's own caller.
        if (requestCode == RESULT_CODE && resultCode == Activity.RESULT_OK) {
            ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
            ArrayList<Integer> idss = data.getIntegerArrayListExtra("select_ids");
            setResult(resultList,idss);
        }
    }

    /**
     * 点击完成按钮，保存数据
     */
    private void confirm() {
        if (mAdapter == null) return;

        ArrayList<FileCenterTree> selectImages = mAdapter.getSelectImages();
        // With nothing selected the screen stays open and no result is set.
        if (selectImages == null || selectImages.size() == 0) return;
        ArrayList<String> resultList = new ArrayList<>();
        ArrayList<Integer> idss = new ArrayList<>();
        for (FileCenterTree position : selectImages) {
            // Items of type 3010 report their web path; all others report their file name.
            if (position.getFileType() ==3010){
                resultList.add(position.getWebPath());
            }else {
                resultList.add(position.getFileName());
            }
            // ids stays index-aligned with resultList, one entry per selected item.
            idss.add(position.getFileId());
        }
        setResult(resultList,idss);
    }

    /**
     * 选择结果返回至主界面
     * @param resultList 选择的结果
     */
    private void setResult(ArrayList<String> resultList,ArrayList<Integer> ids) {
        Intent intent = new Intent();
        intent.putStringArrayListExtra("select_result", resultList);
        intent.putIntegerArrayListExtra("select_ids", ids);
        // finish follows immediately so the caller receives this result in its onActivityResult.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }
}
