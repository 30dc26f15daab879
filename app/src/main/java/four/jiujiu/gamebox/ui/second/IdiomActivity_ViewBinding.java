/*
 * Binds IdiomActivity's RecyclerView and back button by id, and nulls them on unbind. A second
 * unbind throws IllegalStateException.
 */
package four.jiujiu.gamebox.ui.second;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

import four.jiujiu.gamebox.R;

public class IdiomActivity_ViewBinding implements Unbinder {
  private IdiomActivity target;

  public IdiomActivity_ViewBinding(IdiomActivity target) {
    // The lookups start at the decor view, so the content view must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  public IdiomActivity_ViewBinding(IdiomActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.qibBack = Utils.findRequiredViewAsType(source, R.id.qib_back, "field 'qibBack'", QMUIAlphaImageButton.class);
  }

  @Override
  public void unbind() {
    IdiomActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.qibBack = null;
  }
}
