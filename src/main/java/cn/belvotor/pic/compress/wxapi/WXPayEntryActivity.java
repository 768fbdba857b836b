/*
 * Receives WeChat SDK intents and turns payment results into WXPayEvent posts on the default
 * EventBus. onCreate builds the api handle and passes it the launching intent, and onNewIntent
 * reuses that same handle for later intents, so it relies on onCreate having run first. The SDK
 * then calls back into onResp, which acts only on pay responses and closes the screen for the
 * outcomes it handles.
 */
package cn.belvotor.pic.compress.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import cn.belvotor.pic.compress.R;
import cn.belvotor.pic.compress.ToastUtil;
import cn.misatix.data.http.core.event.WXPayEvent;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	/**
	 * Assigned in onCreate and read again in onNewIntent; it is null before onCreate runs.
	 */
	public IWXAPI api;
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wx_pay);

    	// The handle has to exist before handleIntent, because handleIntent is what routes the
    	// intent to onReq or onResp on this object.
    	api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
        api.handleIntent(getIntent(), this);
    }

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this newer intent instead of the launching
		// one.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Responses of any other type are ignored, and the activity stays open.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// Error codes other than the three cases below match no branch, so nothing is posted
			// and the activity is not finished.
			switch (resp.errCode){
				case BaseResp.ErrCode.ERR_OK:
					EventBus.getDefault().post(new WXPayEvent(BaseResp.ErrCode.ERR_OK));
					finish();
					break;
				case BaseResp.ErrCode.ERR_COMM:
					// Logs an analytics event before notifying listeners and showing a toast, then
					// closes the screen.
					MobclickAgent.onEvent(this,"wx_pay_erro");
					EventBus.getDefault().post(new WXPayEvent(BaseResp.ErrCode.ERR_COMM));
					ToastUtil.show("支付失败");
					finish();
					break;
				// A cancel closes the screen without posting any event, so EventBus subscribers
				// are not told about it.
				case BaseResp.ErrCode.ERR_USER_CANCEL:
					finish();
					break;
			}

		}
	}
}
