/*
 * Connects MainActivity's eight tab icon and label fields and its four tab click handlers to the
 * layout, and undoes that on unbind. The constructor looks up each view and stores it in the
 * activity. It then gives each of the four tab containers a debouncing listener that calls the
 * matching jump method. The containers are kept in fields so unbind can clear their listeners.
 * unbind clears the target first and throws on a second call.
 */
package com.example.administrator.moonlightland;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind. The check at the top of unbind relies on this.
   */
  private MainActivity target;

  /**
   * Holds the container wired to jumpToFindFragment. The next three fields hold the video, live
   * and own containers in that order, matching the listener setup below.
   */
  private View view2131624258;

  private View view2131624255;

  private View view2131624252;

  private View view2131624261;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches from the window's decor view, so any view in the activity's window can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the quoted field if the ID is absent or the view is
    // of another type. A renamed or removed layout view therefore fails at bind time.
    target.findIcon = Utils.findRequiredViewAsType(source, R.id.find_icon, "field 'findIcon'", ImageView.class);
    target.meIcon = Utils.findRequiredViewAsType(source, R.id.me_icon, "field 'meIcon'", ImageView.class);
    target.liveIcon = Utils.findRequiredViewAsType(source, R.id.zhibo_icon, "field 'liveIcon'", ImageView.class);
    target.videoIcon = Utils.findRequiredViewAsType(source, R.id.video_icon, "field 'videoIcon'", ImageView.class);
    target.meText = Utils.findRequiredViewAsType(source, R.id.me_text, "field 'meText'", TextView.class);
    target.findText = Utils.findRequiredViewAsType(source, R.id.found_text, "field 'findText'", TextView.class);
    target.liveText = Utils.findRequiredViewAsType(source, R.id.live_text, "field 'liveText'", TextView.class);
    target.videoText = Utils.findRequiredViewAsType(source, R.id.vido_text, "field 'videoText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.find_layout, "method 'jumpToFindFragment'");
    view2131624258 = view;
    // Debouncing drops clicks that arrive before the listener's reset has run on the main thread,
    // so a fast double tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToFindFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.video_layout, "method 'jumpToVideoFragment'");
    view2131624255 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToVideoFragment();
      }
    });
    // Clicks are taken on the zhibo_layout container, not on liveIcon itself.
    view = Utils.findRequiredView(source, R.id.zhibo_layout, "method 'jumpToLiveFragment'");
    view2131624252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToLiveFragment();
      }
    });
    view = Utils.findRequiredView(source, R.id.me_layout, "method 'jumpToOwnFragment'");
    view2131624261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToOwnFragment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind is refused here instead of failing on the nulled view fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.findIcon = null;
    target.meIcon = null;
    target.liveIcon = null;
    target.videoIcon = null;
    target.meText = null;
    target.findText = null;
    target.liveText = null;
    target.videoText = null;

    // Removing each listener drops the container's reference to the activity, which the anonymous
    // listener holds through target.
    view2131624258.setOnClickListener(null);
    view2131624258 = null;
    view2131624255.setOnClickListener(null);
    view2131624255 = null;
    view2131624252.setOnClickListener(null);
    view2131624252 = null;
    view2131624261.setOnClickListener(null);
    view2131624261 = null;
  }
}
