package four.jiujiu.gamebox.model;

import java.io.Serializable;

/**
 * A row of data.db as SQLdm maps it; DbDetailActivity receives it as an intent extra.
 */
public class DataModel implements Serializable {
    public String title;
    public String des;
    public String img;
    public String content;
    public String movieContentType;
    public String movieType;
    public String rating;
    public String directors;
    public String actors;
    public String locationName;
    public int pos;
}
