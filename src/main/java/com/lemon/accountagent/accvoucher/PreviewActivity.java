/*
 * Shows a list of attachment images in a swipeable pager with a "current/total" counter.
 * openActivity puts the list in a static field and sends only the start position in the Intent.
 * onCreate copies the non-null entries into its own list, moves the position back for each null it
 * skips before that position, and then clears the static field. The pager adapter builds one
 * ImageView per page and loads it with Glide. The counter is set once after setup and again on
 * each page change.
 */
package com.lemon.accountagent.accvoucher;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.bean.Image;
import com.lemon.accountagent.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片预览：左右滑动查看附件图片
 */
public class PreviewActivity extends BaseActivity {

    private static final String EXTRA_POSITION = "position";

    // 图片列表经静态字段交给预览页（Image 不能放进 Intent）
    private static ArrayList<Image> tempImages;

    /**
     * Non-null images taken from tempImages; the adapter and the counter both read this list, so
     * its size is the page count.
     */
    private final List<Image> images = new ArrayList<>();
    private TextView tvIndicator;

    /**
     * 预览 images 中的图片，从 position 开始；此处只浏览，selectImages 与 maxSelectCount 不参与
     */
    public static void openActivity(Activity activity, ArrayList<Image> images,
                                    ArrayList<Image> selectImages, int maxSelectCount, int position) {
        tempImages = images;
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra(EXTRA_POSITION, position);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_preview;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewPager vpImage = (ViewPager) findViewById(R.id.vp_image);
        tvIndicator = (TextView) findViewById(R.id.tv_indicator);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());

        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        if (tempImages != null) {
            // 列表末尾的 null 是“添加图片”格子，不预览
            for (int i = 0; i < tempImages.size(); i++) {
                Image image = tempImages.get(i);
                if (image != null) {
                    images.add(image);
                } else if (i < position) {
                    // Each null before the tapped item moves later items one slot left in images,
                    // so the start index drops by one; e.g. [null, a, b] with position 2 maps to
                    // index 1, which is b.
                    position--;
                }
            }
        }
        // Cleared right after reading; if onCreate runs again it finds null and shows an empty
        // pager with "0/0".
        tempImages = null;

        vpImage.setAdapter(new ImagePagerAdapter());
        vpImage.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int pos) {
                showIndicator(pos);
            }
        });
        // An out-of-range position is ignored and the pager stays on its first page, or shows
        // nothing when images is empty.
        if (position >= 0 && position < images.size()) {
            vpImage.setCurrentItem(position, false);
        }
        // The page listener covers only later changes, so the first counter value is set here from
        // whatever page the pager is on.
        showIndicator(vpImage.getCurrentItem());
    }

    private void showIndicator(int pos) {
        // Shows a 1-based position, e.g. page index 2 of 5 reads 3/5; an empty list reads 0/0.
        tvIndicator.setText(images.isEmpty() ? "0/0" : (pos + 1) + "/" + images.size());
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity check
            // is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(PreviewActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Image image = images.get(position);
            // Source 1 marks a local file, so Glide gets a File; any other value passes the path
            // as a plain string.
            if (image.getFilesource() == 1) {
                Glide.with(PreviewActivity.this).load(new File(image.getPath())).into(imageView);
            } else {
                Glide.with(PreviewActivity.this).load(image.getPath()).into(imageView);
            }
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
