/*
 * Binds the given list of DataModel wallpapers to item_image cells and loads only each item's img
 * with Glide; titles and the other fields are not shown.
 */
package four.jiujiu.gamebox.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.model.DataModel;

/**
 * A grid cell per wallpaper, showing its thumbnail.
 */
public class ImageAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public ImageAdapter(List<DataModel> data) {
        // The list is handed to BaseQuickAdapter as the starting data.
        super(R.layout.item_image, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.img));
    }
}
