/*
 * Binds DbDetailActivity's top bar, progress web view and banner container by id, and clears them
 * on unbind. A second unbind call throws IllegalStateException.
 */
package four.jiujiu.gamebox.ui.second;

import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.view.ProgressWebView;

public class DbDetailActivity_ViewBinding implements Unbinder {
  private DbDetailActivity target;

  public DbDetailActivity_ViewBinding(DbDetailActivity target) {
    // Searches under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DbDetailActivity_ViewBinding(DbDetailActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    // The banner id comes from pickmedialib's R class and is cast to ViewGroup to match the
    // activity's field.
    target.bannerView = Utils.findRequiredViewAsType(source, com.quexin.pickmedialib.R.id.bannerView, "field 'bannerView'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DbDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.webView = null;
    target.bannerView = null;
  }
}
