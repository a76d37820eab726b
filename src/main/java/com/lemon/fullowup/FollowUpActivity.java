/*
 * Shows one follow-up record passed in through an Intent: the customer name, the text, image
 * thumbnails and a list of file attachments. init reads the record and finishes at once if it is
 * missing; otherwise setDetail builds the views. setDetail splits the attachments: images move
 * into imgBeans, and the rest stay in the record's own list. onClick then reads these two lists by
 * the index stored in each view's tag, so the split must happen before any view is clicked.
 */
package com.lemon.fullowup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.lemon.accountagent.R;
import com.lemon.accountagent.accvoucher.ImageActivity;
import com.lemon.accountagent.base.BaseActivity;
import com.lemon.accountagent.util.CacheManager;
import com.lemon.accountagent.util.Constants;
import com.lemon.api.API;
import com.lemon.custom.bean.FollowListBean;

import java.util.ArrayList;
import java.util.List;

public class FollowUpActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.follow_up_name)
    TextView name;
    @Bind(R.id.follow_up_detail_content)
    TextView content;
    @Bind(R.id.follow_up_photo_container)
    LinearLayout photoContainer;
    @Bind(R.id.follow_up_file_container)
    LinearLayout fileContainer;
    @Bind(R.id.record_file_title)
    TextView subFile;
    @Bind(R.id.follow_up_horizontal_scroll_view)
    HorizontalScrollView scrollView;

    /**
     * Parcelable record from the "followBean" extra; setDetail later removes its image attachments
     * from its list.
     */
    private FollowListBean.Followbean followbean;
    /**
     * Image attachments taken out of followbean; its order gives the indexes stored in the
     * thumbnail tags.
     */
    private List<FollowListBean.Followbean.AttachmentsBean> imgBeans;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    /**
     * Must run after super.onCreate so the bound views exist; without a record, setDetail is never
     * reached.
     */
    private void init() {
        setTitle("查看跟进记录");
        followbean = getIntent().getParcelableExtra("followBean");
        if(followbean==null){
            finish();
            return;
        }
        setDetail();
    }

    /**
     * Matches by the end of the name only, ignoring case, so "Scan.JPG" counts as an image and
     * "scan.gif" does not.
     */
    private boolean isPic(String fileName) {
        String s = fileName.toLowerCase();
        return s.endsWith("png") || s.endsWith("jpeg") || s.endsWith("jpg");
    }

    private void setDetail() {
        name.setText("客户名称:" + getIntent().getStringExtra("custName"));
        content.setText(followbean.getContent() + "");
        imgBeans = new ArrayList<>();
        // With no attachments, the file title and both containers are hidden; the loops below then
        // do nothing.
        if(followbean.getAttachments().size()==0){
            subFile.setVisibility(View.GONE);
            photoContainer.setVisibility(View.GONE);
            fileContainer.setVisibility(View.GONE);
        }
        // Move image attachments into imgBeans; the rest stay as file attachments
        for (int i = 0; i < followbean.getAttachments().size(); i++) {
            FollowListBean.Followbean.AttachmentsBean attachment = followbean.getAttachments().get(i);
            if (isPic(attachment.getSavedName())) {
                imgBeans.add(attachment);
                // Removing shifts the next item into slot i, so i is stepped back to check it
                // again. For [a.png, b.pdf], a.png is removed at i=0, i becomes -1 then 0, and
                // b.pdf is checked and kept.
                followbean.getAttachments().remove(i);
                i--;
            }
        }
        // With no images the whole horizontal scroller is hidden, not just the photo row.
        if(imgBeans.size()==0){
            scrollView.setVisibility(View.GONE);
        }else {
            // getDimension returns pixels for the current density, cut to int; the same size is
            // used for both width and height, so thumbnails are square.
            int singlePicWidth = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp101);
            int horizontalMargin = (int) getResources().getDimension(com.lemon.dimen.R.dimen.dp06);
            for (int j = 0; j < imgBeans.size(); j++) {
                ImageView imageView = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(singlePicWidth, singlePicWidth);
                imageView.setLayoutParams(params);
                // Setting margins after setLayoutParams still works, because the view holds this
                // same params object.
                params.setMargins(horizontalMargin, 0, horizontalMargin, 0);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                CacheManager.loadImage(this, API.BaseURL_AA + imgBeans.get(j).getSavedPath(), imageView);
                // All thumbnails share one id, so onClick tells them apart only by the tag.
                imageView.setId(R.id.post_detail_img);
                imageView.setOnClickListener(this);
                // The tag is the index into imgBeans; onClick sends it as the starting image
                // index.
                imageView.setTag(j);
                photoContainer.addView(imageView);
            }
        }
        // At this point the list holds only non-image attachments, so tag i matches the index
        // onClick uses on the same list.
        for (int i = 0; i < followbean.getAttachments().size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_follow_up_file, null);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            fileContainer.addView(view, layoutParams);
            TextView name = view.findViewById(R.id.follow_up_item_file_name);
            ImageView fileTypeImg = view.findViewById(R.id.follow_up_item_file_type_img);
            name.setText("" + followbean.getAttachments().get(i).getFileName());
            fileTypeImg.setImageResource(getFileType(followbean.getAttachments().get(i).getSavedName()));
            View ll = view.findViewById(R.id.follow_up_item_file_ll);
            ll.setOnClickListener(this);
            ll.setTag(i);
        }
    }

    /**
     * Picks an icon by file extension, ignoring case. Anything not listed, such as "xls" or "png",
     * gets the PDF icon.
     */
    private int getFileType(String s) {
        String s1 = s.toLowerCase();
        if (s1.endsWith("txt")) {
            return R.drawable.icon_file_txt;
        } else if (s1.endsWith("pdf")) {
            return R.drawable.icon_file_pdf;
        } else if (s1.endsWith("xlsx")) {
            return R.drawable.icon_file_excel;
        } else if (s1.endsWith("zip")) {
            return R.drawable.icon_file_zip;
        } else if (s1.endsWith("doc") || s1.endsWith("docx")) {
            return R.drawable.icon_file_word;
        } else {
            return R.drawable.icon_file_pdf;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.post_detail_img:
                // The full list of image URLs is rebuilt on each click so the viewer can page
                // through all images, starting at the tapped one.
                ArrayList<String> imgPaths = new ArrayList<>();
                for (int i = 0; i < imgBeans.size(); i++) {
                    imgPaths.add(API.BaseURL_AA + imgBeans.get(i).getSavedPath());
                }
                Intent intent = new Intent(this, ImageActivity.class);
                intent.putExtra(Constants.imageIndex, (int) v.getTag());
                intent.putStringArrayListExtra(Constants.imgList, imgPaths);
                intent.putExtra("notneedsave", true);
                startActivity(intent);
                break;
            case R.id.follow_up_item_file_ll:
                int pos = (int) v.getTag();
                // pos indexes the filtered attachment list, so it always points at a non-image
                // file.
                startActivity(new Intent(this, ShowFileActivity.class).putExtra("fileUrl",
                        API.BaseURL_AA + followbean.getAttachments().get(pos).getSavedPath()));
                break;
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_record;
    }
}
