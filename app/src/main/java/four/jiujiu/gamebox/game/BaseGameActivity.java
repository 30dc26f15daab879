package four.jiujiu.gamebox.game;

import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.base.BaseActivity;
import four.jiujiu.gamebox.ui.second.SettingActivity;

/**
 * The shared Gomoku screen: top bar, board, status line and the restart / setting / back buttons.
 * Subclasses give the title, handle a tapped point and word the result.
 */
public abstract class BaseGameActivity extends BaseActivity {
    protected final GomokuRules rules = new GomokuRules();
    private GomokuView board;
    private TextView status;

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
            rules.restart();
            update();
        });
        findViewById(R.id.btn_setting).setOnClickListener(v -> SettingActivity.showSetting(this));
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        update();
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
