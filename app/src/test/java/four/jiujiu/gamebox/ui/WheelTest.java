/*
 * Robolectric tests of the wheel feature through its screens. The first test saves options in the
 * editor, after the editor has refused an empty text and a single line, then spins and checks that
 * the result dialog names a saved option. The second test checks that the truth tab spins only the
 * options saved for it and not the wheel's options. The edit helper drives the editor and the spin
 * helper drives the spin. The spin helper advances the main looper by ten seconds so that delayed
 * work posted by the spin has run before the dialog is read.
 */
package four.jiujiu.gamebox.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import four.jiujiu.gamebox.AppTestBase;
import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.ui.second.EditZhutiActivity;
import four.jiujiu.gamebox.ui.second.TurnActivity;

public class WheelTest extends AppTestBase {

    /** Saves the text as the options in the editor that from opens with qib_set. */
    private static EditZhutiActivity edit(Activity from, String text) {
        click(from, R.id.qib_set);
        EditZhutiActivity edit = next(from, EditZhutiActivity.class);
        ((EditText) edit.findViewById(R.id.etContent)).setText(text);
        click(edit, R.id.btnSave);
        return edit;
    }

    /** Spins the wheel and returns the option that the result dialog shows. */
    private static String spin(Activity activity, List<String> options) {
        click(activity, R.id.ivStart);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        String result = dialogText();
        assertTrue(result.contains("转盘结果"));
        // Picks the first listed option whose text appears in the dialog, or null if none appears,
        // so callers can assert on null or on list membership.
        return options.stream().filter(result::contains).findFirst().orElse(null);
    }

    @Test
    public void luckyWheelSpinsTheSavedOptions() {
        startMain();
        tab("转盘");
        click(main, R.id.qib1);
        ActivityController<TurnActivity> turn = launch(main, TurnActivity.class);

        // An empty text and a single line are each refused with a dialog, so only the third save,
        // with three lines, leaves the editor finishing.
        edit(turn.get(), "");
        assertTrue(dialogText().contains("请输入内容选项"));
        edit(turn.get(), "甲");
        assertTrue(dialogText().contains("内容选项不能少于2个"));
        EditZhutiActivity saved = edit(turn.get(), "甲\n乙\n丙");
        assertTrue(saved.isFinishing());

        // The pause and resume run the wheel screen's resume path after the save and before the
        // spin.
        turn.pause().resume();
        idle();
        assertTrue(spin(turn.get(), Arrays.asList("甲", "乙", "丙")) != null);
    }

    @Test
    public void truthTabSpinsItsOwnOptions() {
        startMain();
        tab("转盘");
        click(main, R.id.qib1);
        edit(next(main, TurnActivity.class), "甲\n乙");
        tab("真心话");
        // At this point only the wheel's options are saved, so an empty dialog text shows that the
        // truth tab does not spin the wheel's options.
        click(main, R.id.ivStart);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(dialogText().isEmpty());
        edit(main, "真心话一\n真心话二");
        // Switching away and back shows the truth tab again after its own options are saved.
        tab("转盘");
        tab("真心话");
        List<String> options = Arrays.asList("真心话一", "真心话二");
        assertTrue(options.contains(spin(main, options)));
    }
}
