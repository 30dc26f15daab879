/*
 * Sets AskFragment's rv and flFeed fields to the views with those ids in the given root, casting
 * each to its field type, and clears them again on unbind. The constructor has to run on the
 * inflated layout before the fragment's init uses these fields.
 */
package four.jiujiu.gamebox.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import four.jiujiu.gamebox.R;

@SuppressWarnings("ALL")
public class AskFragment_ViewBinding implements Unbinder {
  private AskFragment target;

  public AskFragment_ViewBinding(AskFragment target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.flFeed = Utils.findRequiredViewAsType(source, R.id.flFeed, "field 'flFeed'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AskFragment target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.flFeed = null;
  }
}
