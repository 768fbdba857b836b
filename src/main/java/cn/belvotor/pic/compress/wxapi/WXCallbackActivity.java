/*
 * Only onResp is overridden; everything else, including passing the intent to the SDK, comes from
 * WXPayEntryActivity.
 */
package cn.belvotor.pic.compress.wxapi;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat's share callback: the SDK hands the intent over as for a payment (see WXPayEntryActivity),
 * and any response closes the screen.
 */
public class WXCallbackActivity extends WXPayEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        finish();
    }
}
