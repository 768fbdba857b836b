/*
 * Base presenter that keeps one view reference and a CompositeDisposable. BaseActivity calls
 * attachView before its hooks and detachView when it is destroyed.
 */
package cn.misatix.data.business.base.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the presenter's running requests, which end with the view.
 */
public class BasePresenter<V extends BaseView> {
    public V mView;
    public CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        mView = null;
        // clear disposes every added request but, unlike dispose, leaves the container usable for
        // a later attach.
        disposables.clear();
    }

    /**
     * Only requests added here are cancelled by detachView.
     */
    public void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }
}
