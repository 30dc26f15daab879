/*
 * Helpers for reading text assets and for building multiple-choice quiz questions. getGuess and
 * getBrains wrap each DataModel in a GuessModel. Its AddGuessModel, built by getRandomName, holds
 * up to four shuffled options and the index of the correct one. The options are the correct answer
 * plus random distractors from SQLdm lists. The asset readers log the stack trace on failure and
 * return whatever was read, possibly empty.
 */
package four.jiujiu.gamebox.util;

import android.content.res.AssetManager;

import four.jiujiu.gamebox.App;
import four.jiujiu.gamebox.model.AddGuessModel;
import four.jiujiu.gamebox.model.DataModel;
import four.jiujiu.gamebox.model.GuessModel;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import org.apache.commons.lang3.StringUtils;

public class Util {
    public static  final int GameFreeCount = 5;

    /**
     * Lines are joined with no separator, so an asset holding "a" and "b" on two lines yields
     * "ab".
     */
    public static String getJson(String fileName) {

        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = App.getContext().getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }

    /**
     * Returns a value in [minValue, maxValue): getRandomInt(2, 5) gives 2, 3 or 4. Random.nextInt
     * throws IllegalArgumentException when maxValue is not greater than minValue.
     */
    public static int getRandomInt(int minValue,int maxValue){
        Random rand =new Random();
        return rand.nextInt(maxValue-minValue)+minValue;
    }

    /**
     * 两个Double数相除，并保留2位小数
     *
     * @param v1 被除数
     * @param v2 除数
     * @return 两个参数的商
     */
    public static double getScore(double v1, double v2) {
        // Going through Double.toString keeps the decimal form of the double, so 0.1 stays exactly
        // 0.1. getScore(2, 3) gives 0.67, and a zero divisor makes divide throw
        // ArithmeticException.
        BigDecimal one = new BigDecimal(Double.toString(v1));
        BigDecimal two = new BigDecimal(Double.toString(v2));
        return one.divide(two, 2, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String getStringFromAssets(String fileName) {
        StringBuffer sb = new StringBuffer();
        try (InputStreamReader inputStreamReader = new InputStreamReader(App.getContext().getAssets().open(fileName))) {
            BufferedReader reader = new BufferedReader(inputStreamReader);

            String line = "";
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Adds one element per line, without line terminators, in file order.
     */
    public static ArrayList<String> getStringListFromAssets(String fileName) {
        ArrayList<String> data = new ArrayList<>();
        try (InputStreamReader inputStreamReader = new InputStreamReader(App.getContext().getAssets().open(fileName))) {
            BufferedReader reader = new BufferedReader(inputStreamReader);

            String line = "";
            while ((line = reader.readLine()) != null) {
                data.add(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return data;
    }

    /**
     * Builds one GuessModel per input, in input order, and passes type through to getRandomName.
     */
    public static List<GuessModel> getGuess(List<DataModel> model,int type){
        List<GuessModel> data = new ArrayList<>();
        for (DataModel dm :model) {
            data.add(new GuessModel(dm,dm.img,getRandomName(dm,type)));
        }
        return data;
    }

    /**
     * Same as getGuess, but also passes each model's content and title.
     */
    public static List<GuessModel> getBrains(List<DataModel> model,int type){
        List<GuessModel> data = new ArrayList<>();
        for (DataModel dm :model) {
            data.add(new GuessModel(dm,dm.img,getRandomName(dm,type),dm.content,dm.title));
        }
        return data;
    }

    /**
     * 生成最多四个随机选项，并记录正确答案的位置
     *
     * @param type 0:描述 1:主演 2:标题 3:答案
     */
    private static AddGuessModel getRandomName(DataModel m,int type) {
        AddGuessModel guessModel = new AddGuessModel();
        List<String> data = new ArrayList<>();
        List<String> addData = new ArrayList<>();
        // For a type outside 0 to 3, name stays "" and addData stays empty, so options is [""] and
        // pos is never assigned.
        String name = "";
        switch (type){
            case 0:
                name = m.des;
                addData = SQLdm.queryDesList();
                break;
            case 1:
                name = StringUtils.substringBefore(m.actors,",");
                addData = SQLdm.queryActorList();
                break;
            case 2:
                name = m.title;
                addData = SQLdm.queryTitleList();
                break;
            // Type 3 takes the title as the answer but draws its distractors from the description
            // list.
            case 3:
                name = m.title;
                addData = SQLdm.queryDesList();
                break;
        }
        data.add(name);
        // Makes addData.size() draws with replacement and skips repeats and the answer itself.
        // Fewer than four options can therefore result: with two distractor entries there are at
        // most three.
        for (int i = 0; i < addData.size(); i++) {
            String n = addData.get(getRandomInt(0, addData.size()));
            if (!data.contains(n)) {
                data.add(n);
            }
            if (data.size() == 4) {
                break;
            }
        }
        //将集合中的内容随机重排一下
        Collections.shuffle(data);
        guessModel.options = data;
        // data holds no duplicates, so indexOf finds the answer's unique position. For type 1 the
        // first actor is the text before the first comma, or the whole string if there is no
        // comma.
        switch (type){
            case 0:
                guessModel.pos = data.indexOf(m.des);
                break;
            case 1:
                guessModel.pos = data.indexOf(StringUtils.substringBefore(m.actors,","));
                break;
            case 2:
                guessModel.pos = data.indexOf(m.title);
                break;
            case 3:
                guessModel.pos = data.indexOf(m.title);
                break;
        }
        return guessModel;
    }
}
