/*
 * Wires SettingActivity's views to its fields and its click handler, and undoes that wiring. The
 * constructor looks up each view by id in the source view, stores typed references on the target,
 * and keeps the four clickable views so unbind can detach their listeners. Each of the four
 * listeners forwards to target.onViewClick through a debouncing listener. unbind works only once,
 * because a second call throws.
 */
package four.jiujiu.gamebox.ui.second;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import four.jiujiu.gamebox.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The four clickable views are held here as well as on target because view2 and view4 have no
   * target field, and unbind still needs them to clear their listeners.
   */
  private View viewCheck1;

  private View viewCheck3;

  private View viewView2;

  private View viewView4;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the source, so ids are searched in the activity's whole view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    View view;
    // The description string is only used in the exception findRequiredView raises when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.check1, "field 'checkYinxiao' and method 'onViewClick'");
    target.checkYinxiao = Utils.castView(view, R.id.check1, "field 'checkYinxiao'", ImageView.class);
    viewCheck1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view =Utils.findRequiredView(source, R.id.check3, "field 'checkXianzou' and method 'onViewClick'");
    target.checkXianzou = Utils.castView(view, R.id.check3, "field 'checkXianzou'", ImageView.class);
    viewCheck3=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.tvRangzi = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tvRangzi'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv6, "field 'tvStyle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view2, "method 'onViewClick'");
    viewView2=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view4, "method 'onViewClick'");
    viewView4=view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Nulling target before clearing fields makes a repeated unbind fail at once instead of
    // silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.checkYinxiao = null;
    target.checkXianzou = null;
    target.tvRangzi = null;
    target.tvStyle = null;

    // Removing each listener drops the anonymous class that captured target, so the views stop
    // referencing the activity.
    viewCheck1.setOnClickListener(null);
    viewCheck1 = null;
    viewCheck3.setOnClickListener(null);
    viewCheck3 = null;
    viewView2.setOnClickListener(null);
    viewView2 = null;
    viewView4.setOnClickListener(null);
    viewView4 = null;
  }
}
