package four.jiujiu.gamebox.model;

import java.util.List;

/**
 * The options of one guess and the position of the right one among them.
 */
public class AddGuessModel {
    public List<String> options;
    public int pos;
}
