/*
 * Shows the stored nickname when logged in, or a guest label with a hint otherwise. It refreshes
 * this when the view is created, on resume, and when the fragment is shown again after being
 * hidden. Tapping the user row opens login only for guests; the membership row always opens
 * BuyVipActivity.
 */
package cn.belvotor.pic.compress.ui.main.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cn.belvotor.pic.compress.BaseFragment;
import cn.belvotor.pic.compress.R;
import cn.belvotor.pic.compress.ui.login.AccountActivity;
import cn.belvotor.pic.compress.ui.my.activity.BuyVipActivity;
import cn.misatix.data.http.core.utils.SimplifyUtil;

/** The stored user (or the guest state) and the way to membership. */
public class MyFragment extends BaseFragment {
    public TextView tvName;
    public TextView tvHint;

    public static MyFragment newInstance() {
        return new MyFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my;
    }

    @Override
    public void initView(View root) {
        tvName = root.findViewById(R.id.tv_my_name);
        tvHint = root.findViewById(R.id.tv_my_hint);
        // A tap while logged in does nothing. The name updates when this fragment resumes after
        // AccountActivity finishes.
        root.findViewById(R.id.ll_my_user).setOnClickListener(v -> {
            if (!SimplifyUtil.checkLogin()) {
                startActivity(new Intent(getActivity(), AccountActivity.class));
            }
        });
        root.findViewById(R.id.tv_my_vip).setOnClickListener(v -> startActivity(new Intent(getActivity(), BuyVipActivity.class)));
        refreshStatus();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshStatus();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            refreshStatus();
        }
    }

    @Override
    public void refreshStatus() {
        // Guards against calls that arrive before initView has set the views.
        if (tvName == null) {
            return;
        }
        boolean login = SimplifyUtil.checkLogin();
        tvName.setText(login ? SimplifyUtil.getNickName() : "游客模式");
        tvHint.setVisibility(login ? View.GONE : View.VISIBLE);
    }
}
