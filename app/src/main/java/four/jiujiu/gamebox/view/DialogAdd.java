/*
 * Each call to show() builds a new QMUI message dialog with two actions; both dismiss it and then
 * pass 0 or 1 to the listener, which must be set before either button is pressed.
 */
package four.jiujiu.gamebox.view;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * Says the guess was right. Its buttons close it and report 0 (close) or 1 (next).
 */
public class DialogAdd {
    private final Context context;
    private ImgListener imgListener;

    public DialogAdd(Context context) {
        this.context = context;
    }

    public DialogAdd setImgListener(ImgListener imgListener) {
        this.imgListener = imgListener;
        return this;
    }

    public void show() {
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("恭喜你")
                .setMessage("答对了！")
                .addAction("关闭", (dialog, index) -> {
                    dialog.dismiss();
                    // The dialog is already dismissed when the listener runs, so the listener can
                    // open the next question or another dialog.
                    imgListener.onClick(0);
                })
                .addAction("下一题", (dialog, index) -> {
                    dialog.dismiss();
                    imgListener.onClick(1);
                })
                .show();
    }

    public interface ImgListener {
        void onClick(int which);
    }
}
