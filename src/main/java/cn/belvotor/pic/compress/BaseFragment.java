/*
 * Base for tab fragments: the subclass names its layout, onCreateView inflates it, and initView
 * receives the root once onViewCreated runs, so views can be looked up there.
 */
package cn.belvotor.pic.compress;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * A tab: inflates getLayoutId() and hands the root to initView; refreshStatus shows the stored
 * user again.
 */
public abstract class BaseFragment extends Fragment {

    public abstract int getLayoutId();

    public abstract void initView(View root);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    /**
     * Empty here, so tabs that don't override it do nothing when it is called.
     */
    public void refreshStatus() {
    }
}
