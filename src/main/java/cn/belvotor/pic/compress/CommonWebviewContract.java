/*
 * Contract for the web view screen: besides BaseView's members, its view only has to supply the
 * FragmentActivity it runs in.
 */
package cn.belvotor.pic.compress;

import androidx.fragment.app.FragmentActivity;

import cn.misatix.data.business.base.base.BaseView;

public interface CommonWebviewContract {
    interface View extends BaseView {
        FragmentActivity getViewContext();
    }
}
