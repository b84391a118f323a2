/*
 * Binds MyCollectionActivity's refresh layout, list, back button and title from a view tree, and
 * clears them again. The activity-only constructor uses the window's decor view as the search
 * root. The two-argument constructor looks up each view, failing if one is missing or has the
 * wrong type, and installs the back button's click listener. unbind may run only once; afterwards
 * the target's fields are null.
 */
package com.example.administrator.moonlightland.own;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.administrator.moonlightland.R;

public class MyCollectionActivity_ViewBinding implements Unbinder {
  private MyCollectionActivity target;

  /**
   * Keeps the back button so unbind can detach its listener.
   */
  private View view2131624264;

  @UiThread
  public MyCollectionActivity_ViewBinding(MyCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCollectionActivity_ViewBinding(final MyCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.collection_refresh, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView_collect, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.image_top_back, "field 'topBack', method 'backto', and method 'back'");
    target.topBack = Utils.castView(view, R.id.image_top_back, "field 'topBack'", ImageView.class);
    view2131624264 = view;
    // One debounced listener serves two methods: a tap calls backto first, then back with the
    // tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backto();
        target.back(clickedView);
      }
    });
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.text_top_title, "field 'topTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCollectionActivity target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.recyclerView = null;
    target.topBack = null;
    target.topTitle = null;

    view2131624264.setOnClickListener(null);
    view2131624264 = null;
  }
}
