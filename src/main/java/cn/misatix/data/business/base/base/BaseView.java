/*
 * Implemented by BaseActivity; BaseObserver calls showErrorMsg when a request fails.
 */
package cn.misatix.data.business.base.base;

/**
 * What every presenter may ask of its screen.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void showErrorMsg(String msg);
}
