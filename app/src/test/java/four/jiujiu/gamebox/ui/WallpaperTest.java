package four.jiujiu.gamebox.ui;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import cc.shinichi.library.view.ImagePreviewActivity;
import four.jiujiu.gamebox.AppTestBase;
import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.ui.second.ImageActivity;
import four.jiujiu.gamebox.util.SQLdm;

public class WallpaperTest extends AppTestBase {

    @Test
    public void wallpapersOpenTheirBigPicture() {
        startMain();
        click(main, "壁纸");
        ImageActivity images = next(main, ImageActivity.class);
        RecyclerView rv = images.findViewById(R.id.rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 99);
        clickItem(rv, 4);
        ImagePreviewActivity preview = next(images, ImagePreviewActivity.class);
        assertEquals(SQLdm.queryImageData().get(4).content, preview.getIntent().getStringExtra(ImagePreviewActivity.IMAGE));
    }
}
