/*
 * Hosts four fragments declared in the layout and switches between them with a bottom tab bar.
 * Each tab click hides all four fragments in one new transaction, shows the chosen one, resets
 * every tab icon and label to the idle style through restartButton, then marks the chosen tab with
 * its selected drawable and buttonColor. The live fragment starts visible with its tab marked. The
 * personal tab opens only when App holds a current user; otherwise a toast appears and the login
 * screen starts. Pressing back finishes the activity.
 */
package com.example.administrator.moonlightland;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.moonlightland.base.BaseActivity;
import com.example.administrator.moonlightland.global.App;
import com.example.administrator.moonlightland.login.LoginActivity;

public class MainActivity extends BaseActivity {
    @BindView(R.id.me_icon)
    ImageView meIcon;
    @BindView(R.id.zhibo_icon)
    ImageView liveIcon;
    @BindView(R.id.video_icon)
    ImageView videoIcon;
    @BindView(R.id.find_icon)
    ImageView findIcon;
    @BindView(R.id.me_text)
    TextView meText;
    @BindView(R.id.found_text)
    TextView findText;
    @BindView(R.id.live_text)
    TextView liveText;
    @BindView(R.id.vido_text)
    TextView videoText;
    /**
     * Replaced on every switch because a committed transaction cannot be reused.
     */
    FragmentTransaction mTransaction;
    FragmentManager mFragmentManager;
    /**
     * The index order is 0 live, 1 find, 2 own, 3 video, which differs from the order of the tab
     * handlers. Every show call must use these indexes.
     */
    private Fragment[] fragments = new Fragment[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFragmentManager = getSupportFragmentManager();
        // All four IDs must resolve to fragments in the layout, because each result is passed to
        // hide below.
        fragments[0] = mFragmentManager.findFragmentById(R.id.fragment_live);
        fragments[1] = mFragmentManager.findFragmentById(R.id.fragment_find);
        fragments[2] = mFragmentManager.findFragmentById(R.id.fragment_own);
        fragments[3] = mFragmentManager.findFragmentById(R.id.fragment_video);
        mTransaction = mFragmentManager.beginTransaction();
        // Hiding all four before showing one leaves exactly one visible, whatever was showing
        // before.
        mTransaction.hide(fragments[0]).hide(fragments[1]).hide(fragments[2]).hide(fragments[3]);
        mTransaction.show(fragments[0]).commit();
        // Only the live tab is marked at start. restartButton is not called here, so the other
        // tabs keep the look their layout gives them.
        liveIcon.setBackgroundResource(R.drawable.living_pre);
        liveText.setTextColor(getResources().getColor(R.color.buttonColor));
    }

    @OnClick(R.id.find_layout)
    public void jumpToFindFragment() {
        Log.v("MainActivity", "click find icon");
        mTransaction = mFragmentManager.beginTransaction();
        mTransaction.hide(fragments[0]).hide(fragments[1]).hide(fragments[2]).hide(fragments[3]);
        mTransaction.show(fragments[1]).commit();
        // The reset must come before the highlight. In the reverse order the idle style would
        // overwrite the selected one, and the same order holds in every tab handler.
        restartButton();
        findIcon.setBackgroundResource(R.drawable.found_pre);
        findText.setTextColor(getResources().getColor(R.color.buttonColor));
    }
    @OnClick(R.id.video_layout)
    public void jumpToVideoFragment() {
        Log.v("MainActivity", "click find icon");
        mTransaction = mFragmentManager.beginTransaction();
        mTransaction.hide(fragments[0]).hide(fragments[1]).hide(fragments[2]).hide(fragments[3]);
        mTransaction.show(fragments[3]).commit();
        restartButton();
        videoIcon.setBackgroundResource(R.drawable.video_pre);
        videoText.setTextColor(getResources().getColor(R.color.buttonColor));
    }

    @OnClick(R.id.zhibo_layout)
    public void jumpToLiveFragment() {
        Log.v("MainActivity", "click zhibo icon");
        mTransaction = mFragmentManager.beginTransaction();
        mTransaction.hide(fragments[0]).hide(fragments[1]).hide(fragments[2]).hide(fragments[3]);
        mTransaction.show(fragments[0]).commit();
        restartButton();
        liveIcon.setBackgroundResource(R.drawable.living_pre);
        liveText.setTextColor(getResources().getColor(R.color.buttonColor));
    }

    @OnClick(R.id.me_layout)
    public void jumpToOwnFragment() {
        Log.v("MainActivity", "click own icon");
        // Without a current user, the visible fragment and the tab styles stay unchanged and the
        // login screen opens instead.
        if (App.getCurrentUser()!=null) {
            mTransaction = mFragmentManager.beginTransaction();
            mTransaction.hide(fragments[0]).hide(fragments[1]).hide(fragments[2]).hide(fragments[3]);
            mTransaction.show(fragments[2]).commit();
            restartButton();
            meIcon.setBackgroundResource(R.drawable.mine_pre);
            meText.setTextColor(getResources().getColor(R.color.buttonColor));
        }else {
            Toast.makeText(this,"请先登陆后观看！",Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * Sets all four tabs to their idle drawable and the color_847A7A text color. Callers then mark
     * the selected tab again.
     */
    public void restartButton() {
        findIcon.setBackgroundResource(R.drawable.found);
        findText.setTextColor(getResources().getColor(R.color.color_847A7A));
        meIcon.setBackgroundResource(R.drawable.mine);
        meText.setTextColor(getResources().getColor(R.color.color_847A7A));
        liveText.setTextColor(getResources().getColor(R.color.color_847A7A));
        liveIcon.setBackgroundResource(R.drawable.living);
        videoIcon.setBackgroundResource(R.drawable.video);
        videoText.setTextColor(getResources().getColor(R.color.color_847A7A));
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back finishes at once, with no confirmation, and skips the superclass handler. Other
        // keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
