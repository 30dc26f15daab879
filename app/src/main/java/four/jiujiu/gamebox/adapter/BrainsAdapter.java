package four.jiujiu.gamebox.adapter;

/**
 * The options of a brain teaser, one row each, as GuessAdapter shows them.
 */
public class BrainsAdapter extends GuessAdapter {
}
