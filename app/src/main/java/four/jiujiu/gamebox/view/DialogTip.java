/*
 * Shows a QMUI message dialog titled 提示 whose message is text, followed by text2 on a new line
 * unless text2 is empty. Its single action dismisses the dialog and then calls the listener, which
 * must be set by then.
 */
package four.jiujiu.gamebox.view;

import android.content.Context;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

/**
 * Shows text (the answer) and text2 under it; its button closes it and reports onClick().
 */
public class DialogTip {
    private final Context context;
    private final String text;
    private final String text2;
    private ImgListener imgListener;

    public DialogTip(Context context, String text, String text2) {
        this.context = context;
        this.text = text;
        this.text2 = text2;
    }

    public DialogTip setImgListener(ImgListener imgListener) {
        this.imgListener = imgListener;
        return this;
    }

    public void show() {
        new QMUIDialog.MessageDialogBuilder(context)
                .setTitle("提示")
                .setMessage(text2.isEmpty() ? text : text + "\n" + text2)
                .addAction("知道了", (dialog, index) -> {
                    dialog.dismiss();
                    imgListener.onClick();
                })
                .show();
    }

    public interface ImgListener {
        void onClick();
    }
}
