/*
 * Stand-in for BigImageViewPager's preview screen (see cc/shinichi/library/ImagePreview.java): the
 * image full screen through Glide, a close button and a download button that saves it to the
 * device's pictures.
 */
package cc.shinichi.library.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImagePreviewActivity extends Activity {
    public static final String IMAGE = "image";
    public static final String CLOSE = "close";
    public static final String DOWNLOAD = "download";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String image = getIntent().getStringExtra(IMAGE);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        // A single ImageView shows one image, with no paging or zoom, unlike the library's preview
        // screen, which pages through zoomable images.
        ImageView imageView = new ImageView(this);
        Glide.with(this).load(image).into(imageView);
        root.addView(imageView, new FrameLayout.LayoutParams(-1, -1));
        if (getIntent().getBooleanExtra(CLOSE, false)) {
            addButton(root, "关闭", Gravity.TOP | Gravity.END, v -> finish());
        }
        if (getIntent().getBooleanExtra(DOWNLOAD, false)) {
            addButton(root, "下载", Gravity.BOTTOM | Gravity.END, v -> download(image));
        }
        setContentView(root);
    }

    private void addButton(FrameLayout root, String text, int gravity, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        root.addView(button, new FrameLayout.LayoutParams(-2, -2, gravity));
    }

    private void download(String image) {
        Glide.with(this).asBitmap().load(image).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                String saved = MediaStore.Images.Media.insertImage(getContentResolver(), resource,
                        "image_" + System.currentTimeMillis(), null);
                Toast.makeText(ImagePreviewActivity.this, saved != null ? "已保存到相册" : "保存失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
