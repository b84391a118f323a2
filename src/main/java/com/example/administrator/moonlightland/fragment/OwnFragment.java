package com.example.administrator.moonlightland.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.example.administrator.moonlightland.KaMiActivity;
import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.base.BaseFragment;
import com.example.administrator.moonlightland.global.App;
import com.example.administrator.moonlightland.own.AboutActivity;
import com.example.administrator.moonlightland.own.AdviceActivity;
import com.example.administrator.moonlightland.own.AnimationActivity;
import com.example.administrator.moonlightland.own.ModifySecretActivity;
import com.example.administrator.moonlightland.own.MyCollectionActivity;
import com.example.administrator.moonlightland.own.MyDataActivity;
import com.example.administrator.moonlightland.tools.SharedPreferenceTools;

import java.io.File;

/**
 * The own (me) tab: the user's avatar, nickname and membership date, and a row for each own screen.
 */
public class OwnFragment extends BaseFragment {
    @BindView(R.id.own_head)
    ImageView headIcon;
    @BindView(R.id.own_nickname)
    TextView nickName;
    @BindView(R.id.own_vip)
    TextView vipDate;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_own;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showUser();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        showUser();
    }

    private void showUser() {
        if (App.getCurrentUser() != null) {
            SharedPreferenceTools prefs = SharedPreferenceTools.getInstance(getActivity());
            String avatar = prefs.getString("img_avatar");
            if (avatar.contains("http")) {
                Glide.with(this).load(avatar).error(R.mipmap.head).into(headIcon);
            } else {
                Glide.with(this).load(new File(avatar)).error(R.mipmap.head).into(headIcon);
            }
            nickName.setText(prefs.getString("nickName"));
            vipDate.setText(App.getVIPDate());
        }
    }

    @OnClick(R.id.own_data)
    public void myData() {
        openActivity(MyDataActivity.class);
    }

    @OnClick(R.id.own_collection)
    public void myCollection() {
        openActivity(MyCollectionActivity.class);
    }

    @OnClick(R.id.own_renew)
    public void renew() {
        openActivity(KaMiActivity.class);
    }

    @OnClick(R.id.own_password)
    public void modifySecret() {
        openActivity(ModifySecretActivity.class);
    }

    @OnClick(R.id.own_advice)
    public void advice() {
        openActivity(AdviceActivity.class);
    }

    @OnClick(R.id.own_about)
    public void about() {
        openActivity(AboutActivity.class);
    }

    @OnClick(R.id.own_animation)
    public void animation() {
        openActivity(AnimationActivity.class);
    }
}
