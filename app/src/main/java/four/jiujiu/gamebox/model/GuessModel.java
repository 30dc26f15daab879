package four.jiujiu.gamebox.model;

/**
 * One guess: its row, picture and options; for a brain teaser also the question (title) and its
 * answer.
 */
public class GuessModel {
    public DataModel mDataModel;
    public String img;
    public AddGuessModel mAddGuessModel;
    public String title;
    public String answer;

    public GuessModel(DataModel mDataModel, String img, AddGuessModel mAddGuessModel) {
        this.mDataModel = mDataModel;
        this.img = img;
        this.mAddGuessModel = mAddGuessModel;
    }

    public GuessModel(DataModel mDataModel, String img, AddGuessModel mAddGuessModel, String title, String answer) {
        this(mDataModel, img, mAddGuessModel);
        this.title = title;
        this.answer = answer;
    }
}
