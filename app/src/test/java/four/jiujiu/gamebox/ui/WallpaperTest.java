/*
 * Opens the wallpaper list, taps a picture to get its full-size preview, saves it with the
 * preview's download button, and checks the saved image against the asset it came from. NATIVE
 * graphics mode gives the bitmaps real pixels, so sizes and colours can be compared.
 */
package four.jiujiu.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentUris;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import java.io.InputStream;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cc.shinichi.library.view.ImagePreviewActivity;
import four.jiujiu.gamebox.AppTestBase;
import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.ui.second.ImageActivity;
import four.jiujiu.gamebox.util.SQLdm;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest extends AppTestBase {

    @Test
    public void wallpapersOpenTheirBigPicture() throws Exception {
        startMain();
        click(main, "壁纸");
        ImageActivity images = next(main, ImageActivity.class);
        RecyclerView rv = images.findViewById(R.id.rv);
        // The list is expected to reach 99 pictures, and it fills asynchronously, so the test
        // waits.
        waitUntil(() -> rv.getAdapter().getItemCount() == 99);
        clickItem(rv, 4);
        ImagePreviewActivity preview = next(images, ImagePreviewActivity.class);
        String big = SQLdm.queryImageData().get(4).content;
        // The preview receives the asset URL of row 4's full picture as its image extra.
        assertEquals(big, preview.getIntent().getStringExtra(ImagePreviewActivity.IMAGE));

        click(preview, "下载");
        // Saving completes asynchronously, and the first toast marks its end.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        Bitmap saved;
        try (Cursor cursor = preview.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            // Exactly one image may be in the media store: the one just saved.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            // Appending the row's _ID to the collection URI addresses the saved image's content.
            try (InputStream in = preview.getContentResolver().openInputStream(ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))))) {
                saved = BitmapFactory.decodeStream(in);
            }
        }
        Bitmap expected;
        try (InputStream in = preview.getAssets().open(big.substring("file:///android_asset/".length()))) {
            expected = BitmapFactory.decodeStream(in);
        }
        assertEquals(expected.getWidth(), saved.getWidth());
        assertEquals(expected.getHeight(), saved.getHeight());
        int a = expected.getPixel(expected.getWidth() / 2, expected.getHeight() / 2);
        int b = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // Sizes must match exactly, while the centre pixel may drift by a total of less than 12
        // over the three channels, as a lossy re-encode could cause; differences of 5, 4 and 2
        // pass, and 6, 4 and 2 fail.
        assertTrue(Math.abs(Color.red(a) - Color.red(b)) + Math.abs(Color.green(a) - Color.green(b)) + Math.abs(Color.blue(a) - Color.blue(b)) < 12);
    }
}
