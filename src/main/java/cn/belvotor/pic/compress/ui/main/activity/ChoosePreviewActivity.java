/*
 * Loads the string in the PREVIEW_PHOTO extra into mPreviewIv with Glide; tapping the image
 * finishes the activity.
 */
package cn.belvotor.pic.compress.ui.main.activity;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

import cn.belvotor.pic.compress.R;
import cn.chongqing.zldkj.baselibrary.base.activity.AbstractSimpleActivity;

/** Shows the photo in extra "PREVIEW_PHOTO"; a tap closes it. */
public class ChoosePreviewActivity extends AbstractSimpleActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_preview;
    }

    @Override
    public void initEventAndData() {
        ImageView photo = findViewById(R.id.mPreviewIv);
        Glide.with(this).load(getIntent().getStringExtra("PREVIEW_PHOTO")).into(photo);
        // The whole image acts as the close control.
        photo.setOnClickListener(v -> finish());
    }
}
