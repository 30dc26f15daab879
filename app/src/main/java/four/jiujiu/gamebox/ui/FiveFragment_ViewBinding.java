/*
 * Looks up FiveFragment's flFeed and qib_start views in the root view and casts them to their
 * field types, failing if either is missing. The fragment's init sets a listener on qibStart, so
 * this binding must be done first. unbind clears both fields and can run only once.
 */
package four.jiujiu.gamebox.ui;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import four.jiujiu.gamebox.R;

@SuppressWarnings("ALL")
public class FiveFragment_ViewBinding implements Unbinder {
  private FiveFragment target;

  public FiveFragment_ViewBinding(FiveFragment target, View source) {
    this.target = target;

    target.flFeed = Utils.findRequiredViewAsType(source, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
    target.qibStart = Utils.findRequiredViewAsType(source, R.id.qib_start, "field 'qibStart'", QMUIAlphaImageButton.class);
  }

  @Override
  public void unbind() {
    FiveFragment target = this.target;
    // A null target means unbind has already run, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFeed = null;
    target.qibStart = null;
  }
}
