package cn.belvotor.pic.compress;

import java.util.List;

import cn.belvotor.pic.compress.bean.CompressResult;
import cn.misatix.data.business.base.base.BaseView;

public interface CompressContract {
    /**
     * The presenter calls the onCompress* set; by default it reaches the single screen's names
     * (onProgress, onCompressResult, dismissLoading).
     */
    interface View extends BaseView {
        default void onCompressProgress(int current, int total) {
            onProgress(current, total);
        }

        default void onCompressFinished(List<CompressResult> results) {
            onCompressResult(results);
        }

        default void onCompressCancelled() {
            dismissLoading();
        }

        default void onProgress(int current, int total) {
        }

        default void onCompressResult(List<CompressResult> results) {
        }

        default void dismissLoading() {
        }
    }
}
