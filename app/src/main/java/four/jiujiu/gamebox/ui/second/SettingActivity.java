/*
 * Settings screen with two toggles and two choices, all stored through SpUtil under the KEY_
 * constants. loadDefaultConfig reads every value into a field and then redraws each view. Each
 * click flips or picks a value, saves it at once and redraws only that view. getIndex is public
 * and static, so it can be called without an instance to read a stored choice.
 */
package four.jiujiu.gamebox.ui.second;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;

import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.base.BaseActivity;
import four.jiujiu.gamebox.util.SpUtil;

public class SettingActivity extends BaseActivity {
    /**
     * Sound and computer flip are stored as booleans; handicap and piece style are stored as the
     * string form of the chosen index.
     */
    public static final String KEY_SOUND = "sound_enable";
    public static final String KEY_COMPUTER_FLIP = "computer_flip";
    public static final String KEY_HANDICAP = "handicap_index";
    public static final String KEY_PIECE_STYLE = "piece_style";
    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.check1)
    ImageView checkYinxiao;
    @BindView(R.id.check3)
    ImageView checkXianzou;
    @BindView(R.id.tv3)
    TextView tvRangzi;
    @BindView(R.id.tv6)
    TextView tvStyle;
    /**
     * These four fields mirror the stored values. The two index fields must stay within their
     * string arrays, because the update methods index the arrays with them.
     */
    private boolean mSoundEnable;
    private boolean mComputerFlip;
    private int mHandicapIndex;
    private int mPieceStyle;

    @Override
    protected int getContentViewId() {
        return R.layout.setting_ui;
    }

    @Override
    protected void init() {
        topBar.setTitle("设置");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        loadDefaultConfig();
    }

    public static void showSetting(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    /** The saved choice of the dialog kept under key, as its index; 0 until one is chosen. */
    public static int getIndex(String key) {
        String value = SpUtil.INSTANCE.getString(key);
        // An empty or missing value maps to 0; otherwise the text is parsed, so "2" gives 2.
        // Non-numeric text would make parseInt throw NumberFormatException. This class only ever
        // writes String.valueOf of an int.
        return TextUtils.isEmpty(value) ? 0 : Integer.parseInt(value);
    }

    @OnClick({R.id.check1, R.id.check3, R.id.view2, R.id.view4})
    void onViewClick(View v) {
        // Toggles flip their field, persist it and redraw their icon. The two rows open a
        // single-choice dialog instead.
        switch (v.getId()) {
            case R.id.check1:
                // For example, false becomes true, true is saved under KEY_SOUND, and the icon
                // switches to the checked image.
                mSoundEnable = !mSoundEnable;
                SpUtil.INSTANCE.putBoolean(KEY_SOUND, mSoundEnable);
                updateSoundEnable();
                break;
            case R.id.check3:
                mComputerFlip = !mComputerFlip;
                SpUtil.INSTANCE.putBoolean(KEY_COMPUTER_FLIP, mComputerFlip);
                updateComputerFlip();
                break;
            case R.id.view2:
                showHandicapDialog();
                break;
            case R.id.view4:
                showPieceStyleDialog();
                break;
        }
    }

    private void showHandicapDialog() {
        // setCheckedIndex preselects the current choice. In the callback, which is the tapped
        // item's index, so tapping the third item saves "2".
        final QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(mContext);
        builder.setTitle("先走让子")
                .setCheckedIndex(mHandicapIndex)
                .addItems(getResources().getStringArray(R.array.open_board_types), (dialog, which) -> {
                    mHandicapIndex = which;
                    SpUtil.INSTANCE.putString(KEY_HANDICAP, String.valueOf(which));
                    updateHandicapIndex();
                    // The dialog closes only after the value is saved and the label redrawn.
                    dialog.dismiss();
                })
                .show();
    }

    private void showPieceStyleDialog() {
        // Works the same way as the handicap dialog, but uses the piece style array and key.
        final QMUIDialog.CheckableDialogBuilder builder = new QMUIDialog.CheckableDialogBuilder(mContext);
        builder.setTitle("棋子样式")
                .setCheckedIndex(mPieceStyle)
                .addItems(getResources().getStringArray(R.array.layout_piece_style), (dialog, which) -> {
                    mPieceStyle = which;
                    SpUtil.INSTANCE.putString(KEY_PIECE_STYLE, String.valueOf(which));
                    updatePieceStyle();
                    dialog.dismiss();
                })
                .show();
    }

    private void loadDefaultConfig() {
        mSoundEnable = SpUtil.INSTANCE.getBoolean(KEY_SOUND);
        mComputerFlip = SpUtil.INSTANCE.getBoolean(KEY_COMPUTER_FLIP);
        mHandicapIndex = getIndex(KEY_HANDICAP);
        mPieceStyle = getIndex(KEY_PIECE_STYLE);
        // The fields must be loaded before these calls, because every update method reads them.
        updateSoundEnable();
        updateComputerFlip();
        updateHandicapIndex();
        updatePieceStyle();
    }

    private void updateHandicapIndex() {
        // The saved index is looked up in the current array. An index past the array's end throws
        // ArrayIndexOutOfBoundsException.
        String text = "先走一方让子(重开局生效)：" + getResources().getStringArray(R.array.open_board_types)[mHandicapIndex];
        tvRangzi.setText(text);
    }

    private void updatePieceStyle() {
        // The label combines fixed text with the style name at mPieceStyle in the style array.
        String text = "棋子在棋盘中的样式：" + getResources().getStringArray(R.array.layout_piece_style)[mPieceStyle];
        tvStyle.setText(text);
    }

    private void updateSoundEnable() {
        if (mSoundEnable) {
            // The on or off state is shown by swapping the background image between checked and
            // uncheck.
            checkYinxiao.setBackgroundResource(R.mipmap.checked);
        } else {
            checkYinxiao.setBackgroundResource(R.mipmap.uncheck);
        }
    }

    private void updateComputerFlip() {
        if (mComputerFlip) {
            // Works the same way as the sound toggle, but for the computer flip setting.
            checkXianzou.setBackgroundResource(R.mipmap.checked);
        } else {
            checkXianzou.setBackgroundResource(R.mipmap.uncheck);
        }
    }
}
