/*
 * Lets the user compress one photo, whose path comes from the PHOTO_INFO extra, in one of two
 * ways: by an output percentage chosen on a seek bar, or to a typed width and height with an
 * optional locked aspect ratio. initEventAndData checks the input, shows the original size and
 * attaches listeners, and each listener calls presenter.compress with a one-item source list.
 * Results come back through onCompressFinished, where the seekBarCompressing flag decides between
 * two paths: updating the before/after text in place for a preview, or opening a result screen and
 * closing this one. The two dimension watchers share textSyncing so that one programmatic edit
 * does not loop back into the other.
 */
package cn.belvotor.pic.compress.ui.main.activity;

import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import cn.belvotor.pic.compress.R;
import cn.belvotor.pic.compress.app.App;
import cn.belvotor.pic.compress.bean.CompressResult;
import cn.belvotor.pic.compress.FileSizeFormatter;
import cn.belvotor.pic.compress.LoginHelper;
import cn.belvotor.pic.compress.FileUtils;
import cn.belvotor.pic.compress.CompressOptions;
import cn.belvotor.pic.compress.CompressContract;
import cn.belvotor.pic.compress.CompressPresenter;
import cn.misatix.data.business.base.base.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PhotoSizeCompressActivity extends BaseActivity<CompressPresenter> implements CompressContract.View {


    /**
     * Extras key whose string value is the path of the photo to compress; without it the activity
     * closes as soon as it starts.
     */
    public static final String photoInfoKey = "PHOTO_INFO";
    @BindView(R.id.mWidthInputEt)
    public EditText mWidthInputEt;
    @BindView(R.id.mHeightInputEt)
    public EditText mHeightInputEt;
    @BindView(R.id.mRateCb)
    public CheckBox mRateCb;
    @BindView(R.id.mPhotoIv)
    public ImageView mPhotoIv;
    @BindView(R.id.mStartCompressTv)
    public TextView mStartCompressTv;
    @BindView(R.id.mCompressTypeRg)
    public RadioGroup mCompressTypeRg;
    @BindView(R.id.mOutputSizeSb)
    public SeekBar mOutputSizeSb;
    @BindView(R.id.mDbCompressCl)
    public ConstraintLayout mDbCompressCl;
    @BindView(R.id.mCustomSizeCl)
    public ConstraintLayout mCustomSizeCl;
    @BindView(R.id.mInfoTv)
    public TextView mInfoTv;
    @BindView(R.id.mDescTv)
    public TextView mDescTv;
    @BindView(R.id.mOutputSizeTv)
    public TextView mOutputSizeTv;
    @BindView(R.id.mLeftIv)
    public ImageView mLeftIv;


    public String photoPath;
    /**
     * Holds {width, height} of the source as returned by presenter.getImageSize; the ratio math,
     * the info text and the input resets all read [0] as width and [1] as height.
     */
    public int[] imageSize;
    // Guards against the width/height watchers re-triggering each other
    public boolean textSyncing = false;
    // Set while a preview compression started from the seek bar is running
    public boolean seekBarCompressing = false;


    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_size_compress;
    }

    @Override
    public void initEventAndData() {

        // A missing extras bundle, path or readable image size ends the activity before any
        // listener is attached, so every listener below can rely on photoPath and imageSize being
        // set.
        Bundle bundle = getIntent().getExtras();

        if (null == bundle) {
            finish();
            return;
        }

        photoPath = bundle.getString(photoInfoKey);

        if (null == photoPath) {
            finish();
            return;
        }

        imageSize = presenter.getImageSize(photoPath);


        if (null == imageSize) {
            showErrorMsg("图像文件损坏或不存在");
            finish();
            return;
        }

        long fileSize = new File(photoPath).length();

        String fileSizeFormat = FileSizeFormatter.formatSize(fileSize);

        // Before any compression both lines show the original dimensions and size; only a seek-bar
        // preview rewrites the second line.
        mInfoTv.setText("压缩前：" + imageSize[0] + "X" + imageSize[1] + "   大小：" + fileSizeFormat + "\n压缩后：" + imageSize[0] + "X" + imageSize[1] + "   大小：" + fileSizeFormat);

        Uri uri = Uri.fromFile(new File(photoPath));

        mPhotoIv.setImageURI(uri);

        mWidthInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Programmatic setText calls from either watcher also land here; returning early
                // stops them from recomputing the other field.
                if (textSyncing) {
                    return;
                }
                try {
                    if (mRateCb.isChecked()) {
                        String sText = s.toString();

                        // Empty input counts as 0, so clearing the width also sets the height to
                        // 0. Example: a 1000x2000 photo with width 300 gives 300 * 2.0 = 600 for
                        // the height. Non-numeric or out-of-range text makes parseInt throw, which
                        // is caught below.
                        int heightNum = (int) (Integer.parseInt((sText.isEmpty() ? "0" : sText)) * ((float) imageSize[1] / imageSize[0]));

                        textSyncing = true;

                        // Dimensions are capped at 9999; shrink the edited side to keep the ratio
                        if (heightNum > 9999) {
                            // Example: a 1000x2000 photo with width 6000 gives a height of 12000,
                            // which is over the cap, so the width is rewritten to (int)(9999 /
                            // 2.0) = 4999 and the height to 9999.
                            int widthNum = (int) (9999 / ((float) imageSize[1] / imageSize[0]));
                            mWidthInputEt.setText("" + widthNum);
                            mHeightInputEt.setText("" + 9999);
                        } else {
                            mHeightInputEt.setText("" + heightNum);
                        }
                        textSyncing = false;
                    }
                } catch (Exception e) {
                    // Clears the guard whichever step failed, so later edits are still synced.
                    textSyncing = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });


        mHeightInputEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (textSyncing) {
                    return;
                }
                try {
                    if (mRateCb.isChecked()) {
                        String sText = s.toString();

                        // Mirror of the width watcher with the ratio inverted: a 1000x2000 photo
                        // with height 600 gives a width of (int)(600 * 0.5) = 300.
                        int widthNum = (int) (Integer.parseInt((sText.isEmpty() ? "0" : sText)) * ((float) imageSize[0] / imageSize[1]));

                        textSyncing = true;

                        if (widthNum > 9999) {
                            int heightNum = (int) (9999 / ((float) imageSize[0] / imageSize[1]));
                            mHeightInputEt.setText("" + heightNum);
                            mWidthInputEt.setText("" + 9999);
                        } else {
                            mWidthInputEt.setText("" + widthNum);
                        }

                        textSyncing = false;
                    }
                } catch (Exception e) {
                    textSyncing = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mStartCompressTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (null == photoPath) {
                    return;
                }

                int checkId = mCompressTypeRg.getCheckedRadioButtonId();

                // NO_ID means no mode is selected, so a click does nothing.
                if (checkId == View.NO_ID) {
                    return;
                }

                // The options start from fixed defaults; each mode then overwrites only the output
                // size or the target size.
                CompressOptions options = new CompressOptions(0, 76, 100, new int[]{0, 0}, 0);

                showLoading();
                if (checkId == R.id.mDbCompressRb) {

                    // In this mode the seek bar's current progress is passed as the output size.
                    options.setOutputSize(mOutputSizeSb.getProgress());

                    List<String> sources = new ArrayList<>();
                    sources.add(photoPath);

                    presenter.compress(sources, options);
                } else if (checkId == R.id.mCustomSizeCompressRb) {

                    int width;
                    int height;
                    try {
                        // Both fields must parse as integers; empty or non-numeric text shows the
                        // size error instead of compressing.
                        width = Integer.parseInt(mWidthInputEt.getText().toString());
                        height = Integer.parseInt(mHeightInputEt.getText().toString());
                    } catch (Exception e) {
                        showErrorMsg("请输入正确的尺寸");
                        return;
                    }

                    // Zero or negative dimensions are rejected, for example a width that the ratio
                    // watcher set to 0 after the other field was cleared.
                    if (width > 0 && height > 0) {
                        // Output size is forced to 0 here, and the size array carries the typed
                        // width and height.
                        options.setOutputSize(0);
                        options.setSize(new int[]{width, height});

                        List<String> sources = new ArrayList<>();
                        sources.add(photoPath);

                        presenter.compress(sources, options);

                    } else {
                        showErrorMsg("请输入正确的尺寸");

                    }
                }
            }
        });

        mCompressTypeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.mDbCompressRb) {
                    mDbCompressCl.setVisibility(View.VISIBLE);
                    mCustomSizeCl.setVisibility(View.GONE);
                } else if (checkedId == R.id.mCustomSizeCompressRb) {
                    mCustomSizeCl.setVisibility(View.VISIBLE);
                    mDbCompressCl.setVisibility(View.GONE);

                    // Switching to custom size resets both fields to the original dimensions;
                    // while the ratio box is checked, these setText calls also pass through the
                    // watchers.
                    mWidthInputEt.setText("" + imageSize[0]);
                    mHeightInputEt.setText("" + imageSize[1]);
                }
            }
        });


        mOutputSizeSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Label mapping: 1 shows the minimum label, 100 shows the original-image label and
                // 2 to 99 show a percentage; 0 leaves the label unchanged.
                if (progress > 1 && progress < 100) {
                    mOutputSizeTv.setText(progress + "%");
                }
                if (progress == 1) {
                    mOutputSizeTv.setText("最小");
                }
                if (progress == 100) {
                    mOutputSizeTv.setText("原图");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Releasing the thumb starts a preview compression at the chosen progress,
                // separate from the start button.
                if (null == photoPath) {
                    return;
                }

                List<String> sources = new ArrayList<>();
                sources.add(photoPath);


                // Preview run. The flag must be set before compress so onCompressFinished updates
                // the info text instead of leaving the screen.
                CompressOptions options = new CompressOptions(1, 76, seekBar.getProgress(), new int[]{}, 0, true);
                seekBarCompressing = true;
                showLoading();
                presenter.compress(sources, options);
            }
        });

        mRateCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The description text is visible only while the ratio lock is off.
                mDescTv.setVisibility(isChecked ? View.GONE : View.VISIBLE);

                if (isChecked) {

                    // Turning the lock on restores the original dimensions so the ratio starts
                    // from a consistent pair, then places the cursor at the end of the width
                    // field.
                    mWidthInputEt.setText("" + imageSize[0]);
                    mHeightInputEt.setText("" + imageSize[1]);

                    mWidthInputEt.requestFocus();

                    mWidthInputEt.setSelection(mWidthInputEt.getText().toString().length());

                }
            }
        });

        mLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void inject() {
        // The presenter is created only when none is assigned yet; an existing one is kept.
        if (null == presenter) {
            presenter = new CompressPresenter();
        }
    }

    @Override
    public void initStatusBar() {
        LoginHelper.setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.C_FFFFFF), 1.0f);
    }


    @Override
    public void onCompressProgress(int weight, int total) {


    }

    @Override
    public void onCompressCancelled() {
        // A cancelled run only hides the loading indicator and stays on this screen.
        hideLoading();
    }

    @Override
    public void onCompressFinished(List<CompressResult> result) {

        hideLoading();

        // Preview path: only the first result is read, and it is compared with the original file,
        // whose size is read from disk again.
        if (seekBarCompressing) {
            CompressResult cResult = result.get(0);
            long oFileSize = new File(photoPath).length();
            String oFileSizeFormat = FileSizeFormatter.formatSize(oFileSize);
            String fileSizeFormat = FileSizeFormatter.formatSize(cResult.getCompressedSize());

            mInfoTv.setText("压缩前：" + imageSize[0] + "X" + imageSize[1] + "   大小：" + oFileSizeFormat + "\n压缩后：" + cResult.getWidth() + "X" + cResult.getHeight() + "   大小：" + fileSizeFormat);

            // Deletes TempCompressDir under the app files directory and clears the flag, so the
            // next run, such as one from the start button, takes the result-screen path.
            FileUtils.deleteFile(new File(App.getInstance().getFilesDir(), "TempCompressDir"));
            seekBarCompressing = false;
        } else {
            Bundle bundle = new Bundle();
            ArrayList<CompressResult> arrayList = new ArrayList<>(result);

            // Exactly one result opens SingleResultActivity and any other count opens
            // BitchResultActivity; each receives the list under its own key.
            if (result.size() == 1) {
                bundle.putParcelableArrayList(SingleResultActivity.resultKey, arrayList);
                startActivity(SingleResultActivity.class, bundle);
            } else {
                bundle.putParcelableArrayList(BitchResultActivity.resultKey, arrayList);
                startActivity(BitchResultActivity.class, bundle);
            }

            // This screen closes once the results are handed off.
            finish();
        }


    }
}
