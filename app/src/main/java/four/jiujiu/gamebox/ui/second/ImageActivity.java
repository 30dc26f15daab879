/*
 * Shows wallpapers in a three-column grid. loadData reads image records through
 * SQLdm.queryImageData on a worker thread, keeps the first 99 and gives them to the adapter on the
 * UI thread. Tapping a cell opens a full-screen preview of that record's content, with close and
 * download buttons.
 */
package four.jiujiu.gamebox.ui.second;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.ad.AdActivity;
import four.jiujiu.gamebox.adapter.ImageAdapter;
import four.jiujiu.gamebox.model.DataModel;
import four.jiujiu.gamebox.space.GridSpaceItemDecoration;
import four.jiujiu.gamebox.util.SQLdm;

import java.util.List;

public class ImageActivity extends AdActivity {
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    private ImageAdapter imageAdapter;
    private List<DataModel> data;

    public static void startJump(Context context, int type) {
        Intent intent = new Intent(context, ImageActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        topBar.setTitle("壁纸");
        rv.setLayoutManager(new GridLayoutManager(activity, 3));
        // The 10dp spacing on both axes is converted to pixels for the current density, so density
        // 3 gives 30px.
        rv.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(activity, 10), QMUIDisplayHelper.dp2px(activity, 10)));
        getIntent().getIntExtra("type", 0);
        // Starts with no items; loadData fills the adapter later.
        imageAdapter = new ImageAdapter(null);
        rv.setAdapter(imageAdapter);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped record's content field is passed as the image source to the preview.
            ImagePreview.getInstance()
                    .setContext(activity)
                    .setImage(imageAdapter.getItem(position).content)
                    .setShowCloseButton(true)
                    .setShowDownButton(true).start();
        });
        loadData();
    }

    private void loadData() {
        // Posting defers the database read to a later main-thread message, after init has
        // returned.
        topBar.post(() -> {
            new Thread(() -> {
                //数据库查询耗时操作
                data = SQLdm.queryImageData().subList(0, 99);
                // The adapter is touched only on the UI thread.
                activity.runOnUiThread(() -> imageAdapter.setNewInstance(data));
            }).start();
        });
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_image;
    }
}
