/*
 * Binds Page2Fragment's flFeed and wires qib1 to its onClick through a debouncing listener,
 * keeping qib1 in viewQib1. unbind clears the fragment field, detaches that listener and drops the
 * view; it can run only once.
 */
package four.jiujiu.gamebox.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import four.jiujiu.gamebox.R;

@SuppressWarnings("ALL")
public class Page2Fragment_ViewBinding implements Unbinder {
  private Page2Fragment target;

  private View viewQib1;

  public Page2Fragment_ViewBinding(final Page2Fragment target, View source) {
    this.target = target;

    View view;
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
    // Kept so unbind can remove the listener attached just below.
    viewQib1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Page2Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFeed = null;

    // Detaching the listener keeps a late click from calling onClick after the fragment's fields
    // are cleared.
    viewQib1.setOnClickListener(null);
    viewQib1 = null;
  }
}
