/*
 * Lists idioms in a three-column grid. init sets up the layout, spacing, adapter and item click,
 * then loadData reads all rows through SQLdm.queryData on a worker thread. The rows go to the
 * adapter on the UI thread. Tapping an item opens GuessActivity with 2 and the item's position.
 */
package four.jiujiu.gamebox.ui.second;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.ad.AdActivity;
import four.jiujiu.gamebox.adapter.IdiomAdapter;
import four.jiujiu.gamebox.model.DataModel;
import four.jiujiu.gamebox.space.GridSpaceItemDecoration;
import four.jiujiu.gamebox.util.SQLdm;

import java.util.List;

public class IdiomActivity extends AdActivity {
    @BindView(R.id.qib_back)
    QMUIAlphaImageButton qibBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    private IdiomAdapter idiomAdapter;
    private List<DataModel> data;

    public static void startJump(Context context, int type) {
        Intent intent = new Intent(context, IdiomActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        qibBack.setOnClickListener(v -> finish());
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        // The span of 3 matches the grid layout manager. Both spacings are converted from dp to
        // pixels for this screen: at density 2, 24dp becomes 48px and 20dp becomes 40px.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 24), QMUIDisplayHelper.dp2px(activity, 20)));
        idiomAdapter = new IdiomAdapter();
        rv.setAdapter(idiomAdapter);
        idiomAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is the item's index in the list from loadData, because the adapter
            // receives that list whole.
            GuessActivity.Companion.show(mContext, 2,position);
        });
        loadData();
    }

    private void loadData() {
        // Posting delays the query until a later main-thread message, after init has returned.
        qibBack.post(() -> {
            new Thread(() -> {
                //数据库查询耗时操作
                data = SQLdm.queryData();
                // The adapter is updated only on the UI thread. The data field itself is written
                // on the worker thread.
                activity.runOnUiThread(() -> idiomAdapter.setNewInstance(data));
            }).start();
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_idiom;
    }
}
