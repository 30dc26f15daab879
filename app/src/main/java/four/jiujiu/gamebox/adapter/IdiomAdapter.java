/*
 * Binds DataModel rows to item_idiom cells, loading each row's img through Glide and showing its
 * title. The adapter starts with no data, so the list is supplied later.
 */
package four.jiujiu.gamebox.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.model.DataModel;

/**
 * A grid cell per idiom: its picture and the idiom.
 */
public class IdiomAdapter extends BaseQuickAdapter<DataModel, BaseViewHolder> {

    public IdiomAdapter() {
        super(R.layout.item_idiom);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DataModel item) {
        // Glide loads the picture asynchronously into the recycled ImageView, using the adapter's
        // context.
        Glide.with(getContext()).load(item.img).into((ImageView) holder.getView(R.id.img));
        holder.setText(R.id.tv, item.title);
    }
}
