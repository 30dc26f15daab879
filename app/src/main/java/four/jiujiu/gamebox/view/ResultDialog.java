/*
 * Static helper that shows a QMUI message dialog with the given title and text and a single 确定
 * button that only dismisses it.
 */
package four.jiujiu.gamebox.view;

import android.app.Activity;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

public class ResultDialog {

    public static void showResult(Activity activity, String title, String text) {
        new QMUIDialog.MessageDialogBuilder(activity)
                .setTitle(title)
                .setMessage(text)
                .addAction("确定", (dialog, index) -> dialog.dismiss())
                .show();
    }
}
