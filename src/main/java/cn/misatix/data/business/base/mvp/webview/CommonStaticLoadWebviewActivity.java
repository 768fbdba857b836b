/*
 * Shows a web page in a WebView under a navigation bar, with the title and URL taken from the
 * launching intent's extras as built by createArguments. initView reads the extras, sets the bar
 * colors, finds the views and wires the close and back controls. initEventAndData then loads the
 * link and configures the WebView, using the link and webView that initView set. The back key,
 * back press and left icon all step back through the WebView history and finish the activity when
 * there is none left. The close text finishes the activity at once.
 */
package cn.misatix.data.business.base.mvp.webview;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import cn.belvotor.pic.compress.AppContextProvider;
import cn.belvotor.pic.compress.BaseClickListener;
import cn.belvotor.pic.compress.R;
import cn.belvotor.pic.compress.LoginHelper;
import cn.belvotor.pic.compress.CommonWebviewContract;
import cn.belvotor.pic.compress.CommonWebviewPresenter;
import cn.misatix.data.business.base.base.BaseActivity;

public class CommonStaticLoadWebviewActivity extends BaseActivity<CommonWebviewPresenter> implements CommonWebviewContract.View {

    public static final String KEY_TITLE = "key_title";
    public static final String KEY_LINK = "key_link";


    @Override
    public FragmentActivity getViewContext() {
        return mActivity;
    }

    public String title;
    public String link;


    public ImageView navigationLeftIcon;
    public TextView closeButton;
    public TextView titleView;
    public WebView webView;

    /**
     * Builds the extras bundle that readIntentExtras later reads, with the link under KEY_LINK and
     * the title under KEY_TITLE.
     */
    public static Bundle createArguments(String link, String title) {
        Bundle args = new Bundle();
        args.putString(KEY_LINK, link);
        args.putString(KEY_TITLE, title);
        return args;
    }

    public static void navigateBack(CommonStaticLoadWebviewActivity activity) {
        activity.goBackOrFinish();
    }

    /**
     * The intent must carry extras, because bundle.get on a null getExtras() result throws. A
     * missing key leaves title or link null.
     */
    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        title = (String) bundle.get(KEY_TITLE);
        link = (String) bundle.get(KEY_LINK);
    }

    /**
     * Stepping back in history also shows the close text, which finishes the activity in one tap
     * no matter how much history remains.
     */
    private void goBackOrFinish() {
        if (webView.canGoBack()) {
            webView.goBack();
            closeButton.setVisibility(View.VISIBLE);
        } else {
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.acty_common_webview;
    }

    @Override
    public void initEventAndData() {
        webView.loadUrl(link);
        // 启用javascript
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);

        // 支持加载本地文件
        settings.setAllowFileAccess(true);
        // Local files may be loaded, but pages opened from file URLs cannot read other file URLs
        // or reach other origins.
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                //处理其他协议
                if (!url.startsWith("http")) {
                    return true;
                }
                return false;
            }
        });
    }

    // 初始化注入
    @Override
    public void inject() {
        // The presenter is created only on the first call, so later inject calls keep the same
        // instance.
        if (presenter == null) {
            presenter = new CommonWebviewPresenter();
        }
    }

    @Override
    public void onBackPressed() {
        goBackOrFinish();
    }

    /**
     * Back is consumed and steps back; other keys, such as volume, keep their normal function.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        goBackOrFinish();
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void initView() {
        readIntentExtras();
        // For that one package name the bars use the white and light-gray colors, and every other
        // package gets the default bar colors.
        if (AppContextProvider.getContext().getPackageName().equals("cn.mashanghudong.picture.recovery")) {
            LoginHelper.applyBarColors(this, getWindow(), R.color.bg_white, R.color.bg_f5f5f5);
        } else {
            LoginHelper.applyDefaultBarColors(this, getWindow());
        }

        // Views are found only after readIntentExtras, and the title is set from the value it just
        // read.
        navigationLeftIcon = findViewById(R.id.iv_navigation_bar_left);
        closeButton = findViewById(R.id.tv_navigation_bar_left_close);
        titleView = findViewById(R.id.tv_navigation_bar_center);
        webView = findViewById(R.id.webView);
        titleView.setText(title);

        // Close finishes the activity straight away and skips any WebView history that is left.
        closeButton.setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View v) {
                CommonStaticLoadWebviewActivity.this.finish();
            }
        });
        // The left icon goes through the same history-aware back path as the back key.
        navigationLeftIcon.setOnClickListener(new BaseClickListener() {
            @Override
            public void onViewClick(View v) {
                CommonStaticLoadWebviewActivity.navigateBack(CommonStaticLoadWebviewActivity.this);
            }
        });
    }
}
