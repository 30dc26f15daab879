package four.jiujiu.gamebox.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import four.jiujiu.gamebox.util.Util;

/**
 * A quiz question read from assets/question.json. An4 is empty for a three-option question, and
 * AnswerTrue is the right option's letter, "A" to "D".
 */
public class Question {
    public int ID;
    public String img;
    public String Question;
    public String An1;
    public String An2;
    public String An3;
    public String An4;
    public String AnswerTrue;

    public static List<Question> getData() {
        return new Gson().fromJson(Util.getJson("question.json"), new TypeToken<List<Question>>() {
        }.getType());
    }
}
