/*
 * Walks the riddle game and compares it with the riddle rows read straight from the database, so
 * the expected questions and answers come from the same data the screen uses. Level 1 is row index
 * 200, and moving forward or back follows row order. Each option list holds four answers with the
 * right one among them; the test finds that one by index so it can pick the wrong one next to it.
 */
package four.jiujiu.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import four.jiujiu.gamebox.AppTestBase;
import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.adapter.BrainsAdapter;
import four.jiujiu.gamebox.model.DataModel;
import four.jiujiu.gamebox.ui.second.GuessBrainsActivity;
import four.jiujiu.gamebox.util.SQLdm;

public class BrainsTest extends AppTestBase {

    @Test
    public void levelsFollowRows201On() {
        startMain();
        tab("急转弯");
        click(main, R.id.qib1);
        GuessBrainsActivity brains = next(main, GuessBrainsActivity.class);
        List<DataModel> rows = SQLdm.queryBrains();
        RecyclerView rv = brains.findViewById(R.id.rv);
        List<String> options = ((BrainsAdapter) rv.getAdapter()).getData();
        assertEquals("脑筋急转弯 第 1 关", ((TextView) brains.findViewById(R.id.tv_level)).getText().toString());
        // Index 200 is the 201st row, so the first level is that row, not the first one.
        assertEquals(rows.get(200).content, ((TextView) brains.findViewById(R.id.question)).getText().toString());
        assertEquals(4, options.size());
        // The right answer may sit at any of the four positions, so it is looked up rather than
        // assumed.
        int right = options.indexOf(rows.get(200).title);
        assertTrue(right >= 0);
        // getActiveDatabases is called by reflection to list the databases still open; none of the
        // open ones may be data.db after the queries above.
        List<SQLiteDatabase> open = ReflectionHelpers.callStaticMethod(SQLiteDatabase.class, "getActiveDatabases");
        assertTrue("the queries leave data.db open", open.stream().noneMatch(db -> db.isOpen() && db.getPath().endsWith("data.db")));

        // (right + 1) % 4 always names a different option; right = 3 gives 0.
        clickItem(rv, (right + 1) % 4);
        assertEquals("选错了", ShadowToast.getTextOfLatestToast());
        // A wrong answer only shows a toast and opens no dialog.
        assertEquals("", dialogText());

        clickItem(rv, right);
        // The right answer opens a dialog whose button moves to the next row.
        click(dialog().getWindow().getDecorView(), "下一题");
        assertEquals(rows.get(201).content, ((TextView) brains.findViewById(R.id.question)).getText().toString());
        assertTrue(((BrainsAdapter) rv.getAdapter()).getData().contains(rows.get(201).title));

        // The hint dialog shows the current row's answer.
        click(brains, R.id.hint);
        assertTrue(dialogText().contains(rows.get(201).title));

        // The first back step returns to level 1; the second is refused with a toast and leaves
        // the question unchanged.
        click(brains, R.id.pre);
        click(brains, R.id.pre);
        assertEquals("已经是第一个了", ShadowToast.getTextOfLatestToast());
        assertEquals(rows.get(200).content, ((TextView) brains.findViewById(R.id.question)).getText().toString());
    }

    @Test
    public void openedWithATeaserAsksThatTeaser() {
        startMain();
        DataModel teaser = SQLdm.queryBrains().get(5);
        // Starting with a given row shows that row's question instead of level 1.
        GuessBrainsActivity.Companion.show(main, teaser);
        GuessBrainsActivity brains = next(main, GuessBrainsActivity.class);
        assertEquals(teaser.content, ((TextView) brains.findViewById(R.id.question)).getText().toString());
        assertTrue(((BrainsAdapter) ((RecyclerView) brains.findViewById(R.id.rv)).getAdapter()).getData().contains(teaser.title));
    }
}
