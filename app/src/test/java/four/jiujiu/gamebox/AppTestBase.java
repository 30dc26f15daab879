/*
 * Gives the Robolectric UI tests a shared way to drive the app. Each test calls startMain and then
 * uses tab, click, clickItem and next, which fire real clicks and drain the main looper so the
 * app's reactions have run before the test asserts. Screens do not switch by themselves: a click
 * only records an Intent, and next or launch takes that Intent from the shadow and builds the
 * target activity from it. find and text walk view trees depth first, dialogText reads the dialog
 * Robolectric saw last, and waitUntil covers work that completes asynchronously.
 */
package four.jiujiu.gamebox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app from MainActivity and taps through it as a user would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * Set by startMain; tab and any click on the main screen use it, so startMain must come first.
     */
    protected MainActivity main;

    /** As an install does on a device: the app's data directory exists and holds no stale data.db. */
    @Before
    public void install() {
        // mkdirs also creates the missing parent directories, so the database folder can be
        // written on a first run.
        new File("/data/data/four.jiujiu.gamebox").mkdirs();
        new File("/data/data/four.jiujiu.gamebox/databases/data.db").delete();
    }

    protected MainActivity startMain() {
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // views are laid out and clickable as soon as this returns.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return main;
    }

    /** Shows the tab with that title. */
    protected void tab(String title) {
        // Matches the tab by its exact visible text and clicks its nearest clickable ancestor, as
        // click(View, String) does.
        click(main, title);
    }

    /** Starts the activity that from asked for, as the system would. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        return launch(from, type).get();
    }

    protected static <T extends Activity> ActivityController<T> launch(Activity from, Class<T> type) {
        // Draining the looper first makes sure a start posted by the last click has been recorded.
        // getNextStartedActivity removes the Intent it returns, so each call consumes one start in
        // order, and a second call for the same click fails the null check.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building from the captured Intent hands its extras to the new activity, so it sees
        // exactly what the caller put in.
        return Robolectric.buildActivity(type, intent).setup();
    }

    protected static void idle() {
        // Runs the tasks already due on the main looper; work on other threads is not waited for,
        // which is what waitUntil is for.
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void waitUntil(BooleanSupplier condition) {
        // Polls up to 500 times, draining the looper and sleeping 10 ms each round, so roughly
        // five seconds plus looper time pass before the final assertion fails; a condition already
        // true costs nothing.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
        assertTrue(condition.getAsBoolean());
    }

    protected static void click(Activity activity, int id) {
        // The id must be in this activity's current view tree.
        activity.findViewById(id).performClick();
        idle();
    }

    protected static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    protected static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // The matched TextView is often only a label, so climbing to the first clickable ancestor
        // reaches the view that holds the listener; if nothing up the chain is clickable, the
        // topmost view is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle();
    }

    protected static TextView find(View root, String text) {
        // Matches the whole text, not a substring, searching depth first in child order, so the
        // first match in layout order wins.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** All the text that the view and its children show. */
    protected static String text(View root) {
        // Each TextView adds its text plus a newline in depth-first order, so callers can check
        // with contains regardless of layout.
        StringBuilder all = new StringBuilder(root instanceof TextView ? ((TextView) root).getText() + "\n" : "");
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                all.append(text(((ViewGroup) root).getChildAt(i)));
            }
        }
        return all.toString();
    }

    protected static String title(QMUITopBarLayout topBar) {
        return topBar.getTopBar().getTitleView().getText().toString();
    }

    protected static Dialog dialog() {
        // The most recently created dialog, whether or not it still shows; dialogText filters out
        // stale ones.
        return ShadowDialog.getLatestDialog();
    }

    /** The text of the dialog on screen, or "" when none is: a finished activity's dialogs go with it. */
    protected static String dialogText() {
        Dialog dialog = dialog();
        // The dialog's context is expected to wrap the activity that made it, and unwrapping one
        // level gives that activity, so a dialog left behind by a finishing activity counts as
        // gone.
        Context owner = dialog == null ? null : ((ContextWrapper) dialog.getContext()).getBaseContext();
        boolean gone = dialog == null || !dialog.isShowing() || owner instanceof Activity && ((Activity) owner).isFinishing();
        return gone ? "" : text(dialog.getWindow().getDecorView());
    }

    protected static void clickItem(RecyclerView rv, int position) {
        // Waits for the adapter to hold the row, scrolls so the row gets a view holder, waits for
        // it to be bound, then clicks its itemView; positions are adapter positions, so 2 is the
        // third row.
        waitUntil(() -> rv.getAdapter().getItemCount() > position);
        rv.scrollToPosition(position);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }
}
