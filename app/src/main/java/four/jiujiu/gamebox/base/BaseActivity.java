/*
 * Base activity. onCreate stores the activity as mContext and activity, sets the layout from
 * getContentViewId(), binds ButterKnife, then calls the init() hook, so subclasses find views and
 * bound fields ready inside init(). At most one loading dialog is referenced at a time; tip
 * dialogs are not tracked and close on a timer.
 */
package four.jiujiu.gamebox.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Sets the content view, binds it with ButterKnife, then calls init(). Loading and tip dialogs are
 * QMUITipDialogs; a tip dismisses itself after a short delay posted on the given view.
 */
public abstract class BaseActivity extends AppCompatActivity {
    protected Context mContext;
    protected Activity activity;
    /**
     * The loading dialog currently shown, or null when none is showing.
     */
    private QMUITipDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        activity = this;
        setContentView(getContentViewId());
        ButterKnife.bind(this);
        init();
    }

    protected abstract int getContentViewId();

    protected void init() {
    }

    public void showLoading(String msg) {
        // Any earlier loading dialog is dismissed first, because only the newest one stays
        // referenced and could be hidden later.
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(msg)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showErrorTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_FAIL, msg);
    }

    public void showSuccessTip(View view, String msg) {
        showTip(view, QMUITipDialog.Builder.ICON_TYPE_SUCCESS, msg);
    }

    private void showTip(View view, int iconType, String msg) {
        QMUITipDialog tipDialog = new QMUITipDialog.Builder(this)
                .setIconType(iconType)
                .setTipWord(msg)
                .create();
        tipDialog.show();
        // The dismiss is posted through the given view 1500 ms later; the tip dialog itself is not
        // kept anywhere.
        view.postDelayed(tipDialog::dismiss, 1500);
    }
}
