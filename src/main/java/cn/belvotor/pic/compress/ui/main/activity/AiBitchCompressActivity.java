/*
 * Lets the user review a list of image paths received in the launch extras, add more from a
 * gallery picker, choose compression mode, quality, output size and format, and then run
 * compression through the presenter. photoPaths and compressParams are the shared state: list
 * callbacks, picker results and the height updater read and change photoPaths, while the radio
 * groups and seek bars write compressParams. Pressing start first requires login, then a
 * membership or trial check. That check either compresses at once, charges one trial use, shows a
 * per-run limit, or offers purchase, praise or a reward video. When the presenter reports
 * completion, the results open a single-result or multi-result screen and this activity finishes.
 */
package cn.belvotor.pic.compress.ui.main.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.chongqing.zldkj.zldadlibrary.AdManager;
import cn.chongqing.zldkj.zldadlibrary.listener.RewardVideoADListener;
import cn.belvotor.pic.compress.AdPolicy;
import cn.belvotor.pic.compress.AppUpdateHelper;
import cn.belvotor.pic.compress.CompressContract;
import cn.belvotor.pic.compress.CompressOptions;
import cn.belvotor.pic.compress.CompressPresenter;
import cn.belvotor.pic.compress.LoginHelper;
import cn.belvotor.pic.compress.PictureImageEngine;
import cn.belvotor.pic.compress.R;
import cn.belvotor.pic.compress.bean.CompressResult;
import cn.belvotor.pic.compress.ui.login.AccountActivity;
import cn.belvotor.pic.compress.ui.my.activity.BuyVipActivity;
import cn.belvotor.pic.compress.ui.my.adapter.BitchCompressPhotoAdapter;
import cn.misatix.data.business.base.base.BaseActivity;
import cn.misatix.data.http.core.utils.SimplifyUtil;
import cn.misatix.data.http.core.utils.sp.SPCommonUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureSelectorUIStyle;
import com.luck.picture.lib.style.PictureWindowAnimationStyle;
import com.shehuan.nicedialog.BaseNiceDialog;
import com.shehuan.nicedialog.NiceDialog;
import com.shehuan.nicedialog.ViewConvertListener;
import com.shehuan.nicedialog.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * AI压缩
 */
public class AiBitchCompressActivity extends BaseActivity<CompressPresenter> implements CompressContract.View {


    /**
     * Request code passed to the picker's forResult and matched again in onActivityResult, so only
     * picker results are merged into the list.
     */
    public static final int PICK_PHOTO_REQUEST_CODE = 542;
    /**
     * Extras key for the initial paths; initEventAndData reads it with getStringArrayList, so
     * callers must put an ArrayList of String under it or the activity finishes at once.
     */
    public static final String EXTRA_PHOTO_INFO = "BITCH_PHOTO_INFO";

    @BindView(R.id.mRightTv)
    public TextView mRightTv;
    @BindView(R.id.mCompressModeRg)
    public RadioGroup mCompressModeRg;
    @BindView(R.id.mPhotoRlv)
    public RecyclerView mPhotoRlv;
    @BindView(R.id.mCompressParamsCl)
    public ConstraintLayout mCompressParamsCl;
    @BindView(R.id.mQualitySb)
    public SeekBar mQualitySb;
    @BindView(R.id.mQualityTv)
    public TextView mQualityTv;
    @BindView(R.id.mOutputSizeSb)
    public SeekBar mOutputSizeSb;
    @BindView(R.id.mOutputSizeTv)
    public TextView mOutputSizeTv;
    @BindView(R.id.mOriginFormatRb)
    public RadioButton mOriginFormatRb;
    @BindView(R.id.mPhotoFormatRg)
    public RadioGroup mPhotoFormatRg;

    /**
     * Stays true until the first picker result adds photos. While it is true the height updater
     * applies the new height directly even when shrinking, so removals made before any addition
     * jump rather than animate.
     */
    public boolean firstLayout = true;

    public BitchCompressPhotoAdapter photoAdapter;
    /**
     * Same reference handed to the adapter in initEventAndData; every add or remove here is
     * followed by a notify call on the adapter so the list view matches it.
     */
    public List<String> photoPaths;
    /**
     * Chooses a target height from the photo count: 0 gives px_20, 1 to 4 give px_100, 5 to 8 give
     * px_180, 9 or more give px_210. It is posted to mPhotoRlv so it runs after layout and reads a
     * measured current height. Example: with firstLayout false, removing one of five photos gives
     * target px_100 below the current px_180, so the height animates down.
     */
    public Runnable photoListHeightUpdater = new Runnable() {
        @Override
        public void run() {
            int photoCount = photoPaths.size();
            int targetHeight;
            int currentHeight = mPhotoRlv.getHeight();

            if (photoCount == 0) {
                targetHeight = getResources().getDimensionPixelSize(R.dimen.px_20);
            } else if (photoCount <= 4) {
                targetHeight = getResources().getDimensionPixelSize(R.dimen.px_100);
            } else if (photoCount <= 8) {
                targetHeight = getResources().getDimensionPixelSize(R.dimen.px_180);
            } else {
                targetHeight = getResources().getDimensionPixelSize(R.dimen.px_210);
            }

            // Growth and the first layout are applied in one step; only shrinking after a picker
            // addition takes the 400 ms decelerating animation in the else branch.
            if (targetHeight >= currentHeight || firstLayout) {
                // 直接更新
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                        ConstraintLayout.LayoutParams.MATCH_PARENT,
                        targetHeight
                );
                // A freshly built LayoutParams carries no constraints, so the left, right and top
                // anchors must be set again or the list would lose its position under the title
                // bar.
                params.leftToLeft = R.id.mBitchCompressRootCl;
                params.rightToRight = R.id.mBitchCompressRootCl;
                params.topToBottom = R.id.mTitleBarCl;
                mPhotoRlv.setLayoutParams(params);
            } else {
                // 使用动画过渡
                ValueAnimator animator = ValueAnimator.ofInt(currentHeight, targetHeight);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int height = (int) animation.getAnimatedValue();
                        // Animation frames can still arrive after the activity starts finishing,
                        // so layout changes are skipped then.
                        if (!isFinishing() && mPhotoRlv != null) {
                            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                                    height);
                            params.leftToLeft = R.id.mBitchCompressRootCl;
                            params.rightToRight = R.id.mBitchCompressRootCl;
                            params.topToBottom = R.id.mTitleBarCl;
                            mPhotoRlv.setLayoutParams(params);
                        }
                    }
                });
                animator.setDuration(400);
                animator.setInterpolator(new DecelerateInterpolator());
                animator.start();
            }
        }
    };
    /**
     * Starting options used until a mode or format is chosen. Checking a mode overwrites mode,
     * quality and output size, the seek bars overwrite quality and output size, and the format
     * group overwrites the format.
     */
    public CompressOptions compressParams = new CompressOptions(0, 76, 100, new int[]{0, 0}, 0);
    // 标记是否获得奖励
    public boolean rewardEarned = false;

    /**
     * VIP dialog with purchase, praise and reward-video options. When checkMode is true both
     * praise and ad options are hidden. Otherwise the ad option is hidden when the ad policy is
     * off, and the praise option is hidden when praise is closed or already given. The purchase
     * option is never hidden here. The dialog is not cancelable, so it only goes away through one
     * of its buttons.
     */
    private void showVipDialog() {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_vip)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                        boolean isRecommendIsGone = SimplifyUtil.checkMode();
                        boolean isAdShow = AdPolicy.isAdEnabled(4);
                        boolean isPraise = SimplifyUtil.isFiveStar();
                        boolean isClosePraise = SimplifyUtil.isPraiseClose();

                        ConstraintLayout mShowAdCl = holder.getView(R.id.mShowAdCl);
                        ConstraintLayout mPraiseCl = holder.getView(R.id.mPraiseCl);
                        ConstraintLayout mBuyVipCl = holder.getView(R.id.mBuyVipCl);

                        if (isRecommendIsGone) {
                            mPraiseCl.setVisibility(View.GONE);
                            mShowAdCl.setVisibility(View.GONE);
                        } else {
                            if (!isAdShow) {
                                mShowAdCl.setVisibility(View.GONE);
                            }
                            if (isClosePraise) {
                                mPraiseCl.setVisibility(View.GONE);
                            }
                            if (isPraise) {
                                mPraiseCl.setVisibility(View.GONE);
                            }
                        }

                        holder.setOnClickListener(R.id.mBuyVipCl, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(BuyVipActivity.class);
                                dialog.dismiss();
                            }
                        });

                        holder.setOnClickListener(R.id.mCloseIv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.mPraiseCl, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                                // The praise flag and time are stored before the app market opens,
                                // so they are saved even if the user leaves the app.
                                savePraised(true);
                                savePraiseTime(System.currentTimeMillis());
                                AppUpdateHelper.openAppMarket(mActivity);
                            }
                        });


                        holder.setOnClickListener(R.id.mShowAdCl, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The loading indicator stays up until the ad shows, loads or
                                // fails; each of those callbacks hides it.
                                showLoading();
                                dialog.dismiss();
                                // Cleared before every video so a reward from an earlier video
                                // cannot start compression after this one.
                                rewardEarned = false;
                                AdManager.getInstance().showVideoAd(AiBitchCompressActivity.this, 1, new RewardVideoADListener() {
                                    @Override
                                    public void onAdShow() {
                                        hideLoading();
                                    }

                                    @Override
                                    public void onCached() {
                                    }

                                    @Override
                                    public void onVideoComplete() {
                                    }

                                    @Override
                                    public void onADLoad() {
                                        hideLoading();
                                    }

                                    @Override
                                    public void onAdClicked() {
                                    }

                                    @Override
                                    public void onADClosed() {
                                        // Compression starts only when onReward fired before
                                        // close; closing early just leaves the screen as it was.
                                        // This path does not touch the stored trial count.
                                        if (rewardEarned) {
                                            startCompress();
                                        }
                                    }

                                    @Override
                                    public void onAdError() {
                                        hideLoading();
                                    }

                                    @Override
                                    public void onReward() {
                                        rewardEarned = true;
                                    }
                                });
                            }
                        });

                    }
                })
                .setMargin(20)
                .setCancelable(false)
                .show(getSupportFragmentManager());
    }


    /**
     * Does nothing for a null or empty list. Otherwise it shows the progress dialog and hands the
     * current paths and options to the presenter, whose callbacks below finish the flow.
     */
    private void startCompress() {
        if (photoPaths == null || photoPaths.isEmpty()) {
            return;
        }
        showLoadingDialog(0, "正在压缩...");
        presenter.compress(photoPaths, compressParams);

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_bitch_compress;
    }

    @Override
    public void inject() {
        // Creates the presenter only when none has been set yet, so an existing instance is kept.
        if (presenter == null) {
            presenter = new CompressPresenter();
        }
    }

    @Override
    public void initEventAndData() {
        // The screen needs at least one path, so missing extras or a null or empty list close it
        // before any view is wired.
        Bundle extras = getIntent().getExtras();
        if (extras == null) {
            finish();
            return;
        }
        photoPaths = extras.getStringArrayList(EXTRA_PHOTO_INFO);
        if (photoPaths == null || photoPaths.isEmpty()) {
            finish();
            return;
        }


        // The add button is hidden once the list holds twenty or more photos, matching the limit
        // checked in onViewClicked.
        mRightTv.setVisibility(photoPaths.size() >= 20 ? View.GONE : View.VISIBLE);


        photoAdapter = new BitchCompressPhotoAdapter(R.layout.item_bitch_compress_photo, photoPaths);
        mPhotoRlv.setAdapter(photoAdapter);
        // The close icon must be registered as a child click view, or onItemChildClick never fires
        // for it.
        photoAdapter.addChildClickViewIds(R.id.mCloseIv);
        photoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // The item is removed from the shared list first, then the adapter is told about
                // that same position, and the height update is posted for after the row is gone.
                photoPaths.remove(position);
                adapter.notifyItemRemoved(position);
                mPhotoRlv.post(photoListHeightUpdater);
                mRightTv.setVisibility(photoPaths.size() >= 20 ? View.GONE : View.VISIBLE);
            }
        });
        photoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Tapping a photo opens the preview screen with its path under the PREVIEW_PHOTO
                // key.
                String path = photoAdapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("PREVIEW_PHOTO", path);
                startActivity(ChoosePreviewActivity.class, bundle);
            }
        });

        // Sets the initial list height once the first layout pass has measured the view.
        mPhotoRlv.post(photoListHeightUpdater);


        mCompressModeRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // AI mode sets mode 0, quality 90 with the seek bar kept in sync, and output size
                // 100. It also checks the original-format button, which through the format
                // listener sets format 0, and hides the manual parameter panel.
                if (checkedId == R.id.mAICompressRb) {
                    compressParams.setMode(0);
                    compressParams.setQuality(90);
                    mQualitySb.setProgress(90);
                    compressParams.setOutputSize(100);
                    mOriginFormatRb.setChecked(true);
                    mCompressParamsCl.setVisibility(View.GONE);
                } else if (checkedId == R.id.mCommonCompressRb) {
                    // Common mode sets mode 1, quality 50 and output size 100, and shows the
                    // parameter panel. It leaves the chosen format as it was.
                    compressParams.setMode(1);
                    compressParams.setQuality(50);
                    mQualitySb.setProgress(50);
                    compressParams.setOutputSize(100);
                    mOutputSizeSb.setProgress(100);
                    mCompressParamsCl.setVisibility(View.VISIBLE);
                }
            }
        });
        mQualitySb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Android also calls this for programmatic setProgress, so the mode switches above
                // update the label and the stored quality too.
                mQualityTv.setText(progress + "%");
                compressParams.setQuality(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        mOutputSizeSb.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Output size label: 1 shows the minimum text, 100 shows the original-size text,
                // and 2 to 99 show a percent. For example, 35 shows 35%. Progress 0 leaves the
                // label unchanged but is still stored below.
                if (progress > 1 && progress < 100) {

                    mOutputSizeTv.setText(progress + "%");
                }
                if (progress == 1) {
                    mOutputSizeTv.setText("最小");
                }
                if (progress == 100) {
                    mOutputSizeTv.setText("原图");
                }
                compressParams.setOutputSize(progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        mPhotoFormatRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps each format button to a stored code (original 0, PNG 1, JPG 2, WEBP 4); an
                // unmatched id leaves the format unchanged.
                switch (checkedId) {
                    case R.id.mOriginFormatRb:
                        compressParams.setFormat(0);
                        break;
                    case R.id.mPNGFormatRb:
                        compressParams.setFormat(1);
                        break;
                    case R.id.mJPGFormatRb:
                        compressParams.setFormat(2);
                        break;
                    case R.id.mWEBPFormatRb:
                        compressParams.setFormat(4);
                        break;
                }
            }
        });
    }

    @Override
    public void initStatusBar() {
        // Status bar is tinted with the white color resource at full strength.
        LoginHelper.setStatusBarColor(getWindow(), ContextCompat.getColor(this, R.color.C_FFFFFF),1.0f);
    }


    @OnClick({R.id.mLeftIv, R.id.mStartCompressTv, R.id.mRightTv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mRightTv:
                //添加照片
                if (photoAdapter == null) {
                    return;
                }
                if (photoPaths == null) {
                    return;
                }
                if (photoPaths.size() >= 20) {
                    showErrorMsg("您最多添加20张照片");
                    return;
                }
                // Number-style picker theme: blue bars, white bottom and nav bars, numbered check
                // marks, and grey or blue text for the disabled and enabled states of complete and
                // preview.
                PictureSelectorUIStyle selectorUIStyle = PictureSelectorUIStyle.ofSelectNumberStyle();
                selectorUIStyle.picture_statusBarBackgroundColor = getResources().getColor(R.color.C_1393FC, null);
                selectorUIStyle.picture_navBarColor = getResources().getColor(R.color.C_FFFFFF, null);
                selectorUIStyle.picture_top_titleBarBackgroundColor = getResources().getColor(R.color.C_1393FC, null);
                selectorUIStyle.picture_bottom_barBackgroundColor = getResources().getColor(R.color.C_FFFFFF, null);
                selectorUIStyle.picture_check_style = R.drawable.selector_picture_item;
                selectorUIStyle.picture_bottom_completeRedDotBackground = R.drawable.shape_picture_selected;

                selectorUIStyle.picture_bottom_completeNormalText = R.string.use;
                selectorUIStyle.picture_bottom_previewNormalText = R.string.preview;
                selectorUIStyle.picture_switchSelectTotalStyle = false;//关闭切换模式
                selectorUIStyle.picture_switchSelectNumberStyle = true;//开始数字编号模式
                selectorUIStyle.isCompleteReplaceNum = false;//关闭使用(1/9)
                selectorUIStyle.picture_bottom_completeTextColor = new int[]{Color.parseColor("#9b9b9b"), Color.parseColor("#1393FC")};
                selectorUIStyle.picture_bottom_previewTextColor = new int[]{Color.parseColor("#9b9b9b"), Color.parseColor("#1393FC")};
                selectorUIStyle.picture_album_checkDotStyle = R.drawable.shape_album_checked_tag;
                selectorUIStyle.picture_bottom_completeTextSize = 16;
                selectorUIStyle.picture_bottom_previewTextSize = 16;
                selectorUIStyle.picture_top_titleRightTextSize = 16;

                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage()) // 图片
                        .selectionMode(PictureConfig.MULTIPLE) // 多选
                        .imageEngine(PictureImageEngine.create())
                        .isCamera(false) // 是否显示拍照按钮
                        .isZoomAnim(true) // 图片列表点击 缩放效果
                        .maxSelectNum(20 - photoAdapter.getData().size()) // 最大图片选择数量
                        .imageSpanCount(3) // 每行显示个数
                        .filterMinFileSize(100) // 过滤最小文件
                        .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)// 仅竖屏
                        .queryMimeTypeConditions(PictureMimeType.ofJPEG(), PictureMimeType.ofPNG())// 只展示jpg和png格式
                        .isPageStrategy(true, 30, true)
                        .isPreviewEggs(true)
                        .isGif(false)
                        .isPreviewImage(true)
                        .setPictureWindowAnimationStyle(PictureWindowAnimationStyle.ofCustomWindowAnimationStyle(R.anim.right_enter_anim, R.anim.right_exit_anim)) // 自定义相册启动退出动画
                        .isEnableCrop(false) // 是否裁剪 true or false
                        .setPictureUIStyle(selectorUIStyle) // 设置相册主题风格
                        .isSingleDirectReturn(false) // 单选模式下是否直接返回
                        .forResult(PICK_PHOTO_REQUEST_CODE);
                break;
            case R.id.mLeftIv:
                finish();
                break;
            case R.id.mStartCompressTv:
                // Start flow: refuse an empty list, send logged-out users to the account screen,
                // and then apply the membership or trial rules.
                if (photoPaths == null) {
                    return;
                }
                if (photoPaths.isEmpty()) {
                    showErrorMsg("请添加照片");
                    return;
                }
                if (!SimplifyUtil.checkLogin()) {
                    startActivity(AccountActivity.class);
                    return;
                }

                if (SimplifyUtil.checkIsGoh()) {
                    // Members compress right away and no trial use is counted.
                    startCompress();
                } else {
                    // Non-members with no trial uses left, or with a per-run cap of zero or less,
                    // get the VIP dialog. More photos than the cap shows the limit dialog without
                    // using a trial. Otherwise the decremented count is written to free_use_num
                    // before compressing. Example: 3 uses, cap 5, 4 photos stores 2 and
                    // compresses; with 6 photos the limit dialog shows 5.
                    int freeUseNum = SimplifyUtil.getTrialCount();
                    if (freeUseNum <= 0) {
                        showVipDialog();
                    } else {
                        int onceTrialMaxChooseCount = SimplifyUtil.getOnceTrialMaxChooseCount();
                        if (onceTrialMaxChooseCount <= 0) {
                            showVipDialog();
                        } else {
                            if (photoAdapter.getData().size() > onceTrialMaxChooseCount) {
                                showTrialLimitDialog(onceTrialMaxChooseCount);
                            } else {
                                SPCommonUtil.set("free_use_num", freeUseNum - 1);
                                startCompress();
                            }
                        }

                    }
                }


                break;
        }
    }

    /**
     * Limit dialog shows the per-run cap in its text and offers only purchase or close; it is not
     * cancelable.
     */
    private void showTrialLimitDialog(int onceTrialMaxChooseCount) {
        NiceDialog.init()
                .setLayoutId(R.layout.dialog_trial_limit)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(ViewHolder holder, BaseNiceDialog dialog) {

                        holder.setOnClickListener(R.id.mBuyVipTv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                startActivity(BuyVipActivity.class);
                                dialog.dismiss();
                            }
                        });

                        holder.setText(R.id.mLimitDescTv, "非会员用户一次只能压缩 " + onceTrialMaxChooseCount + " 张照片，开通会员后可无限制压缩");

                        holder.setOnClickListener(R.id.mCloseIv, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .setMargin(40)
                .setCancelable(false)
                .show(getSupportFragmentManager());
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picker results that came back OK with data are merged; any other result is ignored.
        if (requestCode == PICK_PHOTO_REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            List<String> pathList = new ArrayList<>();
            for (LocalMedia entity : selectList) {
                // Each selected item contributes its real file path, matching the plain paths the
                // list already holds.
                pathList.add(entity.getRealPath());
            }
            if (pathList.isEmpty()) {
                return;
            }
            // New paths are appended after the existing ones, and the adapter is refreshed in
            // full.
            photoPaths.addAll(pathList);
            photoAdapter.notifyDataSetChanged();
            // After the first addition, later shrinks animate instead of jumping.
            firstLayout = false;
            mPhotoRlv.post(photoListHeightUpdater);
            mRightTv.setVisibility(photoPaths.size() >= 20 ? View.GONE : View.VISIBLE);
        }
    }


    /**
     * Per-image progress is ignored; the loading dialog from startCompress stays shown meanwhile.
     */
    @Override
    public void onCompressProgress(int current, int total) {
    }

    @Override
    public void onCompressFinished(List<CompressResult> results) {
        // Exactly one result opens the single-result screen; any other count, zero included, opens
        // the batch screen. Results are copied into an ArrayList because the bundle call needs
        // one.
        Bundle bundle = new Bundle();
        ArrayList<CompressResult> resultList = new ArrayList<>(results);
        if(results.size()==1){
            bundle.putParcelableArrayList(SingleResultActivity.resultKey, resultList);
            startActivity(SingleResultActivity.class, bundle);
        }else{
            bundle.putParcelableArrayList(BitchResultActivity.resultKey, resultList);
            startActivity(BitchResultActivity.class, bundle);
        }
        // Closes this screen so going back from the result screen does not return to the finished
        // batch.
        finish();
    }

    /**
     * A cancelled compression does nothing here.
     */
    @Override
    public void onCompressCancelled() {
    }


}
