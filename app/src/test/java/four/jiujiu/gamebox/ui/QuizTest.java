/*
 * Steps through the quiz screen opened from the main list. It checks how an answer is marked,
 * counted and locked, how moving between questions resets or keeps that state, and what happens at
 * either end. Option state is read from each view's background resource and enabled flag, and the
 * right and wrong counts from their text views.
 */
package four.jiujiu.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import four.jiujiu.gamebox.AppTestBase;
import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.ui.second.AskActivity;

public class QuizTest extends AppTestBase {

    private static String text(AskActivity ask, int id) {
        return ((TextView) ask.findViewById(id)).getText().toString();
    }

    private static int background(AskActivity ask, int id) {
        // The drawable itself does not reveal which state it shows, so the test compares the
        // resource it was created from.
        return shadowOf(ask.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void answersAreMarkedAndCountedWhileMovingThroughTheQuestions() {
        startMain();
        // The third list entry opens the quiz on the water question.
        clickItem(main.findViewById(R.id.rv), 2);
        AskActivity ask = next(main, AskActivity.class);
        assertEquals("水的化学式是？", text(ask, R.id.tvQuestion));

        // B is wrong here: the wrong count goes to 1, A and B get two different marked
        // backgrounds, and the options lock.
        click(ask, R.id.optionB);
        assertEquals("1", text(ask, R.id.update_rong));
        assertEquals(R.mipmap.ask_item_double_sel, background(ask, R.id.optionA));
        assertEquals(R.mipmap.ask_item_double_nor, background(ask, R.id.optionB));
        assertFalse(ask.findViewById(R.id.optionA).isEnabled());

        // A new question re-enables the options and restores their plain background.
        click(ask, R.id.tvNext);
        assertEquals("太阳系中体积最大的行星是？", text(ask, R.id.tvQuestion));
        assertTrue(ask.findViewById(R.id.optionD).isEnabled());
        assertEquals(R.mipmap.ask_option, background(ask, R.id.optionB));
        // D is right, so only the right count moves.
        click(ask, R.id.optionD);
        assertEquals("1", text(ask, R.id.update_right));
        assertEquals("1", text(ask, R.id.update_rong));

        click(ask, R.id.tvNext);
        // The next question has three options, so D is hidden.
        assertEquals(View.GONE, ask.findViewById(R.id.optionD).getVisibility());
        // Five back steps run past the first question, and the extra steps show a dialog and stay
        // put.
        for (int i = 0; i < 5; i++) {
            click(ask, R.id.tvPre);
        }
        assertEquals("中国最长的河流是哪一条？", text(ask, R.id.tvQuestion));
        assertTrue(dialogText().contains("已经是第一题了"));

        // After two steps forward from the first question, B's answered background and a wrong
        // count of 1 are expected again, so revisiting neither clears an answer nor counts it
        // twice.
        click(ask, R.id.tvNext);
        click(ask, R.id.tvNext);
        assertEquals(R.mipmap.ask_item_double_nor, background(ask, R.id.optionB));
        assertEquals("1", text(ask, R.id.update_rong));
    }

    @Test
    public void theLastQuestionStays() {
        startMain();
        RecyclerView rv = main.findViewById(R.id.rv);
        // The twelfth entry opens the last question, and stepping forward keeps it and shows a
        // dialog.
        clickItem(rv, 11);
        AskActivity ask = next(main, AskActivity.class);
        click(ask, R.id.tvNext);
        assertTrue(text(ask, R.id.tvQuestion).startsWith("珠穆朗玛峰"));
        assertTrue(dialogText().contains("已经是最后一题了"));
    }

    @Test
    public void openedWithoutAPositionStartsAtTheFirstQuestion() {
        startMain();
        // Started this way, the quiz opens on the first question.
        AskActivity.startJump(main, 1);
        AskActivity ask = next(main, AskActivity.class);
        assertEquals("中国最长的河流是哪一条？", text(ask, R.id.tvQuestion));
    }
}
