/*
 * Each button opens PictureSelector's image gallery with a request code, single or multiple mode
 * and a limit, with the camera off. onActivityResult ignores cancelled or foreign results and
 * collects the picked paths. It then starts the matching compress screen: the whole list for the
 * batch code, or only the first path for the size code. An empty pick starts nothing.
 */
package cn.belvotor.pic.compress.ui.main.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;

import cn.belvotor.pic.compress.BaseFragment;
import cn.belvotor.pic.compress.PictureImageEngine;
import cn.belvotor.pic.compress.R;
import cn.belvotor.pic.compress.ui.main.activity.AiBitchCompressActivity;
import cn.belvotor.pic.compress.ui.main.activity.PhotoSizeCompressActivity;

/**
 * The two compress entries: batch picks up to 20 photos for AiBitchCompressActivity, size picks
 * one for PhotoSizeCompressActivity.
 */
public class HomeFragment extends BaseFragment {
    /**
     * onActivityResult uses these request codes to tell the two picks apart, so they must differ
     * from each other and from any other code this fragment requests.
     */
    public static final int REQUEST_BATCH = 101;
    public static final int REQUEST_SIZE = 102;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initView(View root) {
        root.findViewById(R.id.tv_home_batch).setOnClickListener(v -> openGallery(PictureConfig.MULTIPLE, 20, REQUEST_BATCH));
        root.findViewById(R.id.tv_home_size).setOnClickListener(v -> openGallery(PictureConfig.SINGLE, 1, REQUEST_SIZE));
    }

    /**
     * max caps how many photos the picker lets through, for example 20 for batch. mode picks
     * single or multiple selection.
     */
    public void openGallery(int mode, int max, int requestCode) {
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(mode)
                .maxSelectNum(max)
                .imageEngine(PictureImageEngine.create())
                .isCamera(false)
                .forResult(requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other codes have already reached super above; here they simply stop.
        if (resultCode != Activity.RESULT_OK || (requestCode != REQUEST_BATCH && requestCode != REQUEST_SIZE)) {
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        // Each item's real path is what both compress screens are given, as plain strings.
        for (LocalMedia media : PictureSelector.obtainMultipleResult(data)) {
            paths.add(media.getRealPath());
        }
        if (paths.isEmpty()) {
            return;
        }
        Intent intent;
        if (requestCode == REQUEST_BATCH) {
            intent = new Intent(getActivity(), AiBitchCompressActivity.class)
                    .putStringArrayListExtra(AiBitchCompressActivity.EXTRA_PHOTO_INFO, paths);
        } else {
            // Single mode yields one item, so paths.get(0) is the only pick.
            intent = new Intent(getActivity(), PhotoSizeCompressActivity.class)
                    .putExtra(PhotoSizeCompressActivity.photoInfoKey, paths.get(0));
        }
        startActivity(intent);
    }
}
