package four.jiujiu.gamebox.game;

import android.view.SoundEffectConstants;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.base.BaseActivity;
import four.jiujiu.gamebox.ui.second.SettingActivity;
import four.jiujiu.gamebox.util.SpUtil;

/**
 * The shared Gomoku screen: top bar, board, status line and the restart / setting / back buttons.
 * Each game starts with the choices saved by SettingActivity. Subclasses give the title, handle a
 * tapped point and word the result.
 */
public abstract class BaseGameActivity extends BaseActivity {
    protected final GomokuRules rules = new GomokuRules();
    private GomokuView board;
    private TextView status;
    private boolean soundEnable;

    protected abstract String getGameTitle();

    protected abstract void onPoint(int x, int y);

    /** The result text for the given winner (GomokuRules.EMPTY for a draw). */
    protected abstract String getResultText(int winner);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_game;
    }

    @Override
    protected void init() {
        QMUITopBarLayout topBar = findViewById(R.id.topbar);
        topBar.setTitle(getGameTitle());
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
        board = findViewById(R.id.board);
        status = findViewById(R.id.tv_status);
        board.setRules(rules);
        board.setOnPointListener(this::onPoint);
        findViewById(R.id.btn_restart).setOnClickListener(v -> {
            newGame();
            update();
        });
        findViewById(R.id.btn_setting).setOnClickListener(v -> SettingActivity.showSetting(this));
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        newGame();
        update();
    }

    /** Starts a game with the sound, handicap and piece style saved in the settings. */
    protected void newGame() {
        soundEnable = SpUtil.INSTANCE.getBoolean(SettingActivity.KEY_SOUND);
        board.setPieceInCell(SettingActivity.getIndex(SettingActivity.KEY_PIECE_STYLE) == 1);
        rules.restart(SettingActivity.getIndex(SettingActivity.KEY_HANDICAP));
    }

    /** Places the mover's stone at (x, y) as GomokuRules.place does, with a click when the sound is on. */
    protected boolean place(int x, int y) {
        boolean placed = rules.place(x, y);
        if (placed && soundEnable) {
            board.playSoundEffect(SoundEffectConstants.CLICK);
        }
        return placed;
    }

    /** Redraws the board and shows whose turn it is, or the result once the game has ended. */
    protected void update() {
        board.invalidate();
        if (rules.isOver()) {
            String text = getResultText(rules.getWinner());
            status.setText(text);
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        } else {
            status.setText(rules.getTurn() == GomokuRules.BLACK ? "轮到黑方" : "轮到白方");
        }
    }
}
