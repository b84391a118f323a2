/*
 * Demo screen that plays animations on one image. One button sets a frame animation from a
 * drawable resource; the others run alpha, scale, translate and rotate view animations, each
 * loaded from an anim resource when its button is clicked.
 */
package com.example.administrator.moonlightland.own;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.administrator.moonlightland.R;
import com.example.administrator.moonlightland.base.BaseActivity;

public class AnimationActivity extends BaseActivity {
    @BindView(R.id.imageShow)
    ImageView imageShow;

    /**
     * Overwritten on every button press; startAnimation replaces any animation already running on
     * the image.
     */
    private Animation myAnimations;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.activity_animation;
    }

    @OnClick(R.id.randomAnimation)
    public void showAnimationDrawable() {
        // 使用xml形式
        imageShow.setImageResource(R.drawable.my_animation);
        // The cast holds only if the resource is a frame-animation list. start() then steps
        // through its frames.
        AnimationDrawable mAnimationDrawable = (AnimationDrawable) imageShow.getDrawable();
        mAnimationDrawable.start();
    }

    @OnClick(R.id.alpha)
    public void alpha() {
        // View animations move only how the image is drawn, not the view's layout bounds, so the
        // view's touch area stays where it was.
        myAnimations = AnimationUtils.loadAnimation(this, R.anim.my_alpha);
        imageShow.startAnimation(myAnimations);
    }

    @OnClick(R.id.scale)
    public void scale() {
        myAnimations = AnimationUtils.loadAnimation(this, R.anim.my_scale);
        imageShow.startAnimation(myAnimations);
    }

    @OnClick(R.id.translate)
    public void transparent() {
        myAnimations = AnimationUtils.loadAnimation(this, R.anim.my_translate);
        imageShow.startAnimation(myAnimations);
    }

    @OnClick(R.id.rotate)
    public void rotate() {
        myAnimations = AnimationUtils.loadAnimation(this, R.anim.my_rotate);
        imageShow.startAnimation(myAnimations);
    }

}
