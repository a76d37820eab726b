/*
 * Shows a list of image URLs as swipeable, zoomable pages and can save the page on screen to the
 * device gallery. onCreate reads the URL list and start index from the intent, then builds a
 * ViewPager whose adapter loads each page with Glide. A page listener keeps the one-based
 * "n/total" label and mPosition in step. Tapping save asks for storage write permission under
 * request code 0. Once granted, the image at mPosition is loaded as a bitmap into simpleTarget,
 * which writes it out. A refusal or a failed load shows a toast, and tapping back or any page
 * closes the screen with a fade.
 */
package com.lemon.accountagent.accvoucher;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.chrisbanes.photoview.PhotoView;
import com.jaeger.library.StatusBarUtil;
import com.lemon.accountagent.R;
import com.lemon.accountagent.base.SwipeBackActivity;
import com.lemon.accountagent.util.Constants;
import com.lemon.accountagent.util.GsonUtil;
import com.lemon.accountagent.util.Methods;
import com.lemon.accountagent.util.SDCardHelper;

import java.util.ArrayList;

public class ImageActivity extends SwipeBackActivity implements View.OnClickListener {

    private String TAG = "ImageActivity";

    private ViewPager vpImage;
    private TextView tvPage;
    private TextView tvSave;
    private ArrayList<String> imageList;
    private ImageView ivBack;
    /**
     * Index of the page on screen, which picks the URL to save; it starts at index and follows
     * every page selection.
     */
    private int mPosition;
    /**
     * Start page taken from the intent; it defaults to 0.
     */
    private int index;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Methods.setStatusBar(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.transparent), 0);
        StatusBarUtil.setLightMode(this);
        // Must run before intiView, which reads imageList and index.
        initInten(getIntent());
        getSwipeBackLayout().setEdgeTrackingEnabled(5);
        intiView();
    }

    /**
     * A JSON string extra takes precedence over the string-list extra. If both are present the
     * JSON wins, and if neither is present imageList is left unassigned.
     */
    private void initInten(Intent intent) {
        index = intent.getIntExtra(Constants.imageIndex, 0);
        mPosition = index;
        String strUrls = intent.getStringExtra(Constants.imageUrls);
        Log.i(TAG,"#strUrls:"+strUrls+"#index:"+index);
        ArrayList<String> imgList = getIntent().getStringArrayListExtra(Constants.imgList);
        if(strUrls!=null){
            imageList = GsonUtil.jsonToList(strUrls,String.class);
        }else if(imgList!=null){
            imageList = imgList;
        }
    }

    private void intiView() {
        vpImage = (ViewPager) findViewById(R.id.vp_image);
        tvSave = (TextView) findViewById(R.id.tv_save);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        tvPage = (TextView) findViewById(R.id.tv_page);

        // Defaults to false, so the save button shows unless the caller passes true.
        boolean notneedsave = getIntent().getBooleanExtra("notneedsave", false);
        if(notneedsave){
            tvSave.setVisibility(View.GONE);
        }
        tvSave.setOnClickListener(this);
        ivBack.setOnClickListener(this);

        vpImage.setAdapter(new GuidePagerAdapter(imageList));
        vpImage.setCurrentItem(index);
        // The label is one-based: with index 2 and five images it reads "3/5".
        tvPage.setText(index +1 +"/"+imageList.size());
        vpImage.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvPage.setText(position +1 +"/"+imageList.size());
                // Updating this here makes a later save target the page being viewed, not the
                // start page.
                mPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_image;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_save:
                // The code 0 passed here is the one the three permission callbacks below check
                // before acting.
                requestPermission(0,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.iv_back:
                finish();
                // Called right after finish so the closing uses a fade instead of the default
                // transition.
                overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                break;
        }
    }

    @Override
    public void usePermission(String[] allPermissions, int requestCode) {
        super.usePermission(allPermissions, requestCode);
        if (requestCode==0){
            // Uses mPosition as it is when permission arrives; the bitmap is delivered later and
            // asynchronously to simpleTarget.
            Glide.with(this)
                    .load(imageList.get(mPosition))
                    .asBitmap()
                    .into(simpleTarget);
        }
    }

    @Override
    public void onPermissionRefuse(int requestCode) {
        super.onPermissionRefuse(requestCode);
        if (requestCode==0){
            showShortToast("存储权限被拒绝");
        }
    }

    @Override
    public void onNeverAsk(int requestCode) {
        super.onNeverAsk(requestCode);
        if (requestCode==0){
            // Shows a different message from onPermissionRefuse for the same request code.
            showShortToast("存储权限被禁止");
        }
    }

    /**
     * 异步加载图片
     */
    SimpleTarget<Bitmap> simpleTarget = new SimpleTarget<Bitmap>() {
        // A single field instance receives every save request and hands the decoded bitmap to
        // SDCardHelper.saveImageToGallery.
        @Override
        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
        Log.i(TAG,"simpleTarget");
            SDCardHelper.saveImageToGallery(ImageActivity.this, resource);
        }

        @Override
        public void onLoadFailed(Exception e, Drawable errorDrawable) {
            // The failure is logged with its exception and reported to the user as a failed save.
            super.onLoadFailed(e, errorDrawable);
            Log.e(TAG,"加载图片失败",e);
            showShortToast("图片保存失败");
        }
    };

    /**
     * Makes one page per URL, inflating it when the pager needs it and removing it when the pager
     * discards it.
     */
    private class GuidePagerAdapter extends PagerAdapter {
        private ArrayList<String>imageAdapList;
        public GuidePagerAdapter(ArrayList<String>  imageList) {
            imageAdapList = imageList;
        }

        public void setData(ArrayList<String>  imageList) {
            // Replacing the list only takes effect after notifyDataSetChanged makes the pager ask
            // for getCount again.
            imageAdapList = imageList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list gives zero pages instead of failing.
            return imageAdapList == null ? 0 : imageAdapList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so an identity check
            // matches a view to its page.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup view, int position, Object object) {
            // Removes the view that instantiateItem added for this position.
            view.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Inflated without a parent, so it only joins the pager through the addView call at
            // the end.
            View view = LayoutInflater.from(ImageActivity.this).inflate(R.layout.item_image, null);
            PhotoView imageView = (PhotoView )view.findViewById(R.id.iv_image);
            // Tapping the image closes the screen the same way as the back button.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    overridePendingTransition(android.R.anim.fade_in,android.R.anim.fade_out);
                }
            });
            Glide.with(ImageActivity.this)
                    .load(imageAdapList.get(position))
                    .asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(imageView);
            container.addView(view);
            return view;
        }
    }

}
