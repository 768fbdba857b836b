/*
 * Presenter for the web view screen, with no behaviour beyond what BasePresenter gives.
 */
package cn.belvotor.pic.compress;

import cn.misatix.data.business.base.base.BasePresenter;

public class CommonWebviewPresenter extends BasePresenter<CommonWebviewContract.View> {
}
