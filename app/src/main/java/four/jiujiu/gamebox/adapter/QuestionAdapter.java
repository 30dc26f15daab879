/*
 * Shows each Question in the given list as an item_question cell labelled only with its numeric
 * ID.
 */
package four.jiujiu.gamebox.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.model.Question;

public class QuestionAdapter extends BaseQuickAdapter<Question, BaseViewHolder> {

    public QuestionAdapter(List<Question> data) {
        super(R.layout.item_question, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Question item) {
        // String.valueOf is needed because an int passed to setText would be taken as a string
        // resource id.
        holder.setText(R.id.tv, String.valueOf(item.ID));
    }
}
