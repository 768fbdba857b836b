/*
 * Callbacks that CompressPresenter.compress makes on the main thread: progress after each photo,
 * the result list at the end, or cancellation when the run fails.
 */
package cn.belvotor.pic.compress;

import java.util.List;

import cn.belvotor.pic.compress.bean.CompressResult;
import cn.misatix.data.business.base.base.BaseView;

public interface CompressContract {
    interface View extends BaseView {
        /**
         * current counts finished photos starting from 1; total is the number of paths passed in.
         */
        void onCompressProgress(int current, int total);

        void onCompressFinished(List<CompressResult> results);

        void onCompressCancelled();
    }
}
