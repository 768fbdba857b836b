/*
 * Base RxJava observer for requests bound to a BaseView. Subclasses write onNext, while onError
 * and onComplete are handled here.
 */
package cn.misatix.data.http.core.utils;

import io.reactivex.observers.DisposableObserver;

import cn.misatix.data.business.base.base.BaseView;

/**
 * An observer bound to a screen: an error shows the message there, which also ends its loading
 * state. Without a view the error is only dropped.
 */
public abstract class BaseObserver<T> extends DisposableObserver<T> {
    public BaseView mView;

    public BaseObserver(BaseView view) {
        mView = view;
    }

    @Override
    public void onError(Throwable e) {
        if (mView != null) {
            // A throwable with no message shows 请求失败 ("request failed") instead of null.
            mView.showErrorMsg(e.getMessage() == null ? "请求失败" : e.getMessage());
        }
    }

    /**
     * Left empty so subclasses need only onNext.
     */
    @Override
    public void onComplete() {
    }
}
