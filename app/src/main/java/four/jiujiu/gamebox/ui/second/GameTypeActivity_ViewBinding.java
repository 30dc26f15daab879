/*
 * Binds GameTypeActivity's top bar and back button by id. It also gives the qib1 and qib2 buttons
 * debounced listeners that both call onClick, which tells them apart by view id. unbind nulls the
 * fields and removes both listeners, and it may run only once.
 */
package four.jiujiu.gamebox.ui.second;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import four.jiujiu.gamebox.R;

public class GameTypeActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value means the binding is already released.
   */
  private GameTypeActivity target;

  /**
   * Held only so unbind can detach this button's listener.
   */
  private View viewQib1;

  private View viewQib2;

  public GameTypeActivity_ViewBinding(GameTypeActivity target) {
    // Uses the decor view as the search root, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public GameTypeActivity_ViewBinding(final GameTypeActivity target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.qibBack = Utils.findRequiredViewAsType(source, R.id.qib_back, "field 'qibBack'", QMUIAlphaImageButton.class);
    view = Utils.findRequiredView(source, R.id.qib1, "method 'onClick'");
    viewQib1 = view;
    // Debouncing ignores a second tap before the first is handled, so one burst of taps requests
    // only one video ad.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qib2, "method 'onClick'");
    viewQib2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameTypeActivity target = this.target;
    // A repeated unbind throws here rather than nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.qibBack = null;

    // Detaching the listeners stops the buttons from holding the captured activity.
    viewQib1.setOnClickListener(null);
    viewQib1 = null;
    viewQib2.setOnClickListener(null);
    viewQib2 = null;
  }
}
