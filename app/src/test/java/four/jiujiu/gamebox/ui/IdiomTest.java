/*
 * Drives the idiom guessing game and compares it with rows read straight from the database. The
 * tests guess in order from the first row, open the explanation page, start from the idiom grid,
 * and start from a given idiom. The picture, the grid's contents and the explanation page arrive
 * asynchronously, so those steps poll with waitUntil.
 */
package four.jiujiu.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import four.jiujiu.gamebox.AppTestBase;
import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.adapter.GuessAdapter;
import four.jiujiu.gamebox.model.DataModel;
import four.jiujiu.gamebox.ui.second.DbDetailActivity;
import four.jiujiu.gamebox.ui.second.GuessActivity;
import four.jiujiu.gamebox.ui.second.IdiomActivity;
import four.jiujiu.gamebox.util.SQLdm;

public class IdiomTest extends AppTestBase {

    @Test
    public void guessTheIdiomsInTurnWithTheirExplanation() {
        startMain();
        tab("猜成语");
        click(main, R.id.qib1);
        GuessActivity guess = next(main, GuessActivity.class);
        List<DataModel> idioms = SQLdm.queryData();
        RecyclerView list = guess.findViewById(R.id.list2);
        List<String> options = ((GuessAdapter) list.getAdapter()).getData();
        // The first question is built from the first row, and its picture appears only after
        // loading, hence the wait that follows.
        assertEquals(idioms.get(0).img, guess.getModel().img);
        waitUntil(() -> ((ImageView) guess.findViewById(R.id.img)).getDrawable() != null);
        assertEquals(4, options.size());
        int right = options.indexOf(idioms.get(0).title);
        assertTrue(right >= 0);

        // Picks the option after the right one, wrapping 3 to 0, so the pick is always wrong.
        clickItem(list, (right + 1) % 4);
        assertEquals("您猜错了", ShadowToast.getTextOfLatestToast());
        clickItem(list, right);
        // The right answer opens a dialog whose button moves the game to the second row and
        // rebuilds the four options around that row's idiom.
        click(dialog().getWindow().getDecorView(), "下一题");
        assertEquals(idioms.get(1).title, guess.getModel().mDataModel.title);
        assertTrue(((GuessAdapter) list.getAdapter()).getData().contains(idioms.get(1).title));

        click(guess, R.id.hint);
        // The hint leaves the game for the detail screen, which is titled with the current idiom.
        DbDetailActivity detail = next(guess, DbDetailActivity.class);
        assertEquals(idioms.get(1).title, title(detail.findViewById(R.id.topbar)));
        WebView webView = detail.findViewById(R.id.webView);
        waitUntil(() -> shadowOf(webView).getLastLoadDataWithBaseURL() != null);
        String page = shadowOf(webView).getLastLoadDataWithBaseURL().data;
        // The page is loaded as data with a base URL, and it must name the idiom and carry the
        // explanation heading.
        assertTrue(page.contains(idioms.get(1).title) && page.contains("释义"));
    }

    @Test
    public void theIdiomGridOpensTheTappedIdiom() {
        startMain();
        click(main, "成语");
        IdiomActivity grid = next(main, IdiomActivity.class);
        RecyclerView rv = grid.findViewById(R.id.rv);
        // The grid fills at once from its own thread, which first copies data.db: query only after.
        waitUntil(() -> rv.getAdapter().getItemCount() > 0);
        // Every database row gets a grid cell.
        assertEquals(SQLdm.queryData().size(), rv.getAdapter().getItemCount());
        // Tapping the third cell opens the guessing game on the third row.
        clickItem(rv, 2);
        GuessActivity guess = next(grid, GuessActivity.class);
        assertEquals(SQLdm.queryData().get(2).title, guess.getModel().mDataModel.title);
    }

    @Test
    public void openedWithAnIdiomGuessesThatIdiom() {
        startMain();
        DataModel idiom = SQLdm.queryData().get(3);
        // Starting with a given row makes that idiom the current one and puts it among the
        // options.
        GuessActivity.Companion.show(main, idiom);
        GuessActivity guess = next(main, GuessActivity.class);
        assertEquals(idiom.title, guess.getModel().mDataModel.title);
        assertTrue(((GuessAdapter) ((RecyclerView) guess.findViewById(R.id.list2)).getAdapter()).getData().contains(idiom.title));
    }
}
