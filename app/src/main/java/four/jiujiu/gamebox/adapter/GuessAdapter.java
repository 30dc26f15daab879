/*
 * A BaseQuickAdapter of plain strings that puts one option into each item_option row's text view;
 * BrainsAdapter reuses it unchanged.
 */
package four.jiujiu.gamebox.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import four.jiujiu.gamebox.R;

/**
 * One row per option text.
 */
public class GuessAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GuessAdapter() {
        super(R.layout.item_option);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String item) {
        holder.setText(R.id.tv, item);
    }
}
