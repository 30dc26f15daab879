/*
 * Copies assets/data.db into the app's databases directory the first time it is needed, then opens
 * that copy. Each query opens its own connection, runs one rawQuery, reads every row from first to
 * last, and closes the cursor before the database. Nothing is kept between calls. Columns from
 * several tables (moviemodel, xsmodel, x, datamodel, mingentity, starmodel, brainsmodel) are
 * packed into the same few DataModel fields, so a field's meaning depends on which query filled
 * it. The string-list queries supply the wrong-answer options that Util.getRandomName mixes with
 * the correct one.
 */
package four.jiujiu.gamebox.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import four.jiujiu.gamebox.App;
import four.jiujiu.gamebox.model.DataModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

/**
 * Reads a prebuilt SQLite file shipped in assets. Every static query opens it again through
 * openDatabase, maps rows into DataModel or strings and closes it.
 */
public class SQLdm {
    /**
     * Returns null if copying the file from assets throws an IOException.
     */
    public SQLiteDatabase openDatabase(Context context) {
        // The asset name and the file name on disk are the same constant, so the copy keeps the
        // name data.db.
        String DATABASENAME = "data.db";
        // For package p the target file is "/data/data/p/databases/data.db". The directory is
        // built from the package name rather than asked for from the context.
        String fileDir = "/data/data/" + context.getPackageName() + "/databases";
        String dbfile = fileDir + "/" + DATABASENAME;
        // Whether the database already exists is decided by this path alone. Nothing checks the
        // file's size or contents before opening it.
        File pathFile = new File(dbfile);
        // An existing file is opened as is. A newer asset replaces nothing while this file exists.
        if (pathFile.exists()) {
            Log.i("test", "存在数据库");
            //如果存在打开数据库
            return SQLiteDatabase.openOrCreateDatabase(pathFile, null);
        } else {
            //如果不存在在指定位置创建数据库
            File pathStr = new File(fileDir);
            // File.mkdir creates only the last directory in the path, so the package directory
            // above it must already exist.
            Log.i("test", "pathStr=" + pathStr);
            // A false result is only logged, for example when the directory already exists. If the
            // directory is really absent, the FileOutputStream below throws and null is returned.
            if (pathStr.mkdir()) {
                Log.i("test", "创建成功");
            } else {
                Log.i("test", "创建失败");
            }
            //将assets中的SQLite文件复制到databases目录
            try (InputStream is = context.getAssets().open(DATABASENAME);
                 FileOutputStream fos = new FileOutputStream(pathFile)) {
                // The try-with-resources closes fos and then is when the block ends, whether or
                // not it throws.
                Log.i("test", "" + is);
                // The chunk size only affects how many read and write calls are made, not the
                // bytes copied.
                byte[] buffer = new byte[1024];
                int count = 0;
                // Copies in 1024-byte chunks. read returns -1 at end of stream, which ends the
                // loop.
                while ((count = is.read(buffer)) > 0) {
                    fos.write(buffer, 0, count);
                }
                fos.flush();
            } catch (IOException e) {
                // An IOException from opening the asset, creating the file or writing a chunk ends
                // the copy here.
                e.printStackTrace();
                return null;
            }
            // The recursive call now finds the file and takes the opening branch.
            return openDatabase(context);//复制后打开
        }
    }

    public static List<DataModel> queryDataByScore(){
        // Matches any rating whose text contains "8.", for example "8.5". The comparison is on
        // text, not on numbers.
        String sql = "select * from moviemodel where rating like ?";
        // SQLdm has no fields. A fresh instance only serves to reach the instance method
        // openDatabase, and each query pays for opening the file again.
        SQLiteDatabase db = new SQLdm().
                openDatabase(App.getContext());
        // The pattern is bound to the ? placeholder, so its % characters are read as LIKE
        // wildcards and never as SQL text.
        Cursor cursor = db.rawQuery(sql,new String[]{"%8.%"});
        List<DataModel> datas = new ArrayList<>();
        // moveToFirst is false on an empty result, so an empty list is returned.
        if (cursor.moveToFirst() == true){
            do {
                // Every column named below must exist in moviemodel. getColumnIndex returns -1 for
                // an unknown name, and reading column -1 fails.
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("name"));
                model.des = cursor.getString(cursor.getColumnIndex("story"));
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                model.movieContentType = cursor.getString(cursor.getColumnIndex("movieContentType"));
                model.movieType = cursor.getString(cursor.getColumnIndex("movieType"));
                model.rating = cursor.getString(cursor.getColumnIndex("rating"));
                model.directors = cursor.getString(cursor.getColumnIndex("directors"));
                model.actors = cursor.getString(cursor.getColumnIndex("actors"));
                model.locationName = cursor.getString(cursor.getColumnIndex("locationName"));
                datas.add(model);
            } while (cursor.moveToNext() == true);
        }
        // The cursor is closed before its database, the same order every query here uses.
        cursor.close();
        db.close();
        return datas;
    }

    public static List<DataModel> queryDataByType(String type){
        // type is wrapped in % wildcards, so it matches anywhere in locationName. An empty type
        // matches every non-null row, and % or _ inside type act as wildcards.
        String sql = "select * from moviemodel where locationName like ? order by id desc ";
        SQLiteDatabase db = new SQLdm().
                openDatabase(App.getContext());
        // For example, type "A" becomes the pattern "%A%". Because of order by id desc, the
        // highest ids come first in the list.
        Cursor cursor = db.rawQuery(sql,new String[]{"%"+type+"%"});
        List<DataModel> datas = new ArrayList<>();
        if (cursor.moveToFirst() == true){
            do {
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("name"));
                model.des = cursor.getString(cursor.getColumnIndex("story"));
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                model.movieContentType = cursor.getString(cursor.getColumnIndex("movieContentType"));
                model.movieType = cursor.getString(cursor.getColumnIndex("movieType"));
                model.rating = cursor.getString(cursor.getColumnIndex("rating"));
                model.directors = cursor.getString(cursor.getColumnIndex("directors"));
                model.actors = cursor.getString(cursor.getColumnIndex("actors"));
                model.locationName = cursor.getString(cursor.getColumnIndex("locationName"));
                datas.add(model);
            } while (cursor.moveToNext() == true);
        }
        cursor.close();
        db.close();
        return datas;
    }

    /**
     * Filters on movieContentType rather than locationName.
     */
    public static List<DataModel> queryDataByContentType(String type){
        // Uses the same %type% pattern and highest-id-first order as queryDataByType.
        String sql = "select * from moviemodel where movieContentType like ? order by id desc";
        SQLiteDatabase db = new SQLdm().
                openDatabase(App.getContext());
        Cursor cursor = db.rawQuery(sql,new String[]{"%"+type+"%"});
        List<DataModel> datas = new ArrayList<>();
        if (cursor.moveToFirst() == true){
            do {
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("name"));
                // des comes from videoUrl here, not from story as in the other moviemodel queries.
                model.des = cursor.getString(cursor.getColumnIndex("videoUrl"));
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                model.movieContentType = cursor.getString(cursor.getColumnIndex("movieContentType"));
                model.movieType = cursor.getString(cursor.getColumnIndex("movieType"));
                model.rating = cursor.getString(cursor.getColumnIndex("rating"));
                model.directors = cursor.getString(cursor.getColumnIndex("directors"));
                model.actors = cursor.getString(cursor.getColumnIndex("actors"));
                model.locationName = cursor.getString(cursor.getColumnIndex("locationName"));
                datas.add(model);
            } while (cursor.moveToNext() == true);
        }
        cursor.close();
        db.close();
        return datas;
    }

    public static List<DataModel> queryNovel(){
        // Reads the xsmodel table, which has no filter or limit, so every row is loaded.
        String sql = "select * from xsmodel";
        SQLiteDatabase db = new SQLdm().
                openDatabase(App.getContext());
        Cursor cursor = db.rawQuery(sql,null);
        List<DataModel> datas = new ArrayList<>();
        if (cursor.moveToFirst() == true){
            do {
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("name"));
                // xsmodel's image column goes to img. Only title, img and content are set, and the
                // other DataModel fields keep their defaults.
                model.img = cursor.getString(cursor.getColumnIndex("image"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                datas.add(model);
            } while (cursor.moveToNext() == true);
        }
        cursor.close();
        db.close();
        return datas;
    }

    public static List<DataModel> queryData(){
        // Returns at most 500 rows, in whatever order SQLite returns them, since there is no order
        // by.
        String sql = "select * from moviemodel limit 500";
        SQLiteDatabase db = new SQLdm().
                openDatabase(App.getContext());
        Cursor cursor = db.rawQuery(sql,null);
        List<DataModel> datas = new ArrayList<>();
        if (cursor.moveToFirst() == true){
            do {
                DataModel model = new DataModel();
                // This query reads the title and img1 columns, not name and img.
                model.title = cursor.getString(cursor.getColumnIndex("title"));
                model.img = cursor.getString(cursor.getColumnIndex("img1"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                datas.add(model);
            } while (cursor.moveToNext() == true);
        }
        cursor.close();
        db.close();
        return datas;
    }

    public static List<DataModel> queryImageData(){
        // Maps tags into title, smallpicture into img and bigpicture into content.
        String sql = "select * from x limit 500";
        // The x table is capped at 500 rows and has no order by.
        SQLiteDatabase db = new SQLdm().
                openDatabase(App.getContext());
        Cursor cursor = db.rawQuery(sql,null);
        List<DataModel> datas = new ArrayList<>();
        if (cursor.moveToFirst() == true){
            do {
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("tags"));
                model.img = cursor.getString(cursor.getColumnIndex("smallpicture"));
                model.content = cursor.getString(cursor.getColumnIndex("bigpicture"));
                datas.add(model);
            } while (cursor.moveToNext() == true);
        }
        cursor.close();
        db.close();
        return datas;
    }

    public static List<DataModel> queryDataType(){
        // Reads the first 100 rows of datamodel as SQLite returns them. All ten text fields are
        // mapped the same way queryDataByScore maps them.
        String sql = "select * from datamodel limit 100";
        SQLiteDatabase db = new SQLdm().
                openDatabase(App.getContext());
        Cursor cursor = db.rawQuery(sql,null);
        List<DataModel> datas = new ArrayList<>();
        if (cursor.moveToFirst() == true){
            do {
                DataModel model = new DataModel();
                // pos is 1 for odd ids and 0 for even ones. For example, id 7 gives 1 and id 10
                // gives 0. A negative odd id gives -1 % 2 == -1, so pos is 0.
                if (cursor.getLong(cursor.getColumnIndex("id"))%2 ==1){
                    model.pos = 1;
                }else {
                    model.pos = 0;
                }
                model.title = cursor.getString(cursor.getColumnIndex("name"));
                model.des = cursor.getString(cursor.getColumnIndex("story"));
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                model.movieContentType = cursor.getString(cursor.getColumnIndex("movieContentType"));
                model.movieType = cursor.getString(cursor.getColumnIndex("movieType"));
                model.rating = cursor.getString(cursor.getColumnIndex("rating"));
                model.directors = cursor.getString(cursor.getColumnIndex("directors"));
                model.actors = cursor.getString(cursor.getColumnIndex("actors"));
                model.locationName = cursor.getString(cursor.getColumnIndex("locationName"));
                datas.add(model);
            } while (cursor.moveToNext() == true);
        }
        cursor.close();
        db.close();
        return datas;
    }

    public static List<DataModel> queryDataStar(int num){
        // Returns four rows starting at offset num. For example, num 8 returns the 9th to 12th
        // rows. There is no order by, so the order is whatever SQLite returns.
        String sql = "select * from mingentity limit 4 offset ?";
        SQLiteDatabase db = new SQLdm().
                openDatabase(App.getContext());
        // num is passed as its decimal text. For example, 0 returns the first four rows.
        Cursor cursor = db.rawQuery(sql,new String[]{num+""});
        List<DataModel> datas = new ArrayList<>();
        if (cursor.moveToFirst() == true){
            do {
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("name"));
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                // The diqu column is carried in locationName.
                model.locationName = cursor.getString(cursor.getColumnIndex("diqu"));
                datas.add(model);
            } while (cursor.moveToNext() == true);
        }
        cursor.close();
        db.close();
        return datas;
    }

    public static List<DataModel> queryDataStarAll(String loc){
        // Keeps only rows whose career equals the literal exactly. loc matches anywhere in
        // location.
        String sql = "select * from starmodel where career ='职业:演员' and location like ? order by id desc";
        SQLiteDatabase db = new SQLdm().
                openDatabase(App.getContext());
        // For example, loc "X" becomes "%X%", so any location containing X matches.
        Cursor cursor = db.rawQuery(sql,new String[]{"%"+loc+"%"});
        List<DataModel> datas = new ArrayList<>();
        if (cursor.moveToFirst() == true){
            do {
                DataModel model = new DataModel();
                model.title = cursor.getString(cursor.getColumnIndex("name"));
                model.img = cursor.getString(cursor.getColumnIndex("face"));
                model.content = cursor.getString(cursor.getColumnIndex("detail"));
                // The where clause fixes career, so movieContentType holds the same literal for
                // every row returned.
                model.movieContentType = cursor.getString(cursor.getColumnIndex("career"));
                // Height, weight and birthday are carried in rating, directors and actors.
                model.rating = cursor.getString(cursor.getColumnIndex("height"));
                model.directors = cursor.getString(cursor.getColumnIndex("weight"));
                model.actors = cursor.getString(cursor.getColumnIndex("birthday"));
                model.locationName = cursor.getString(cursor.getColumnIndex("location"));
                datas.add(model);
            } while (cursor.moveToNext() == true);
        }
        cursor.close();
        db.close();
        return datas;
    }

    public static List<String> queryDataJingStr(String type){
        // Returns at most 90 image paths.
        String sql = "select * from moviemodel where movieType like ? limit 90";
        SQLiteDatabase db = new SQLdm().
                openDatabase(App.getContext());
        Cursor cursor = db.rawQuery(sql,new String[]{"%"+type+"%"});
        List<String > datas = new ArrayList<>();
        if (cursor.moveToFirst() == true){
            do {
                // Only the img column is kept. A NULL img becomes a null entry in the list rather
                // than being skipped.
                datas.add(cursor.getString(cursor.getColumnIndex("img")));
            } while (cursor.moveToNext() == true);
        }
        cursor.close();
        db.close();
        return datas;
    }

    public static List<String> queryDataJing(String type){
        // Uses the same filter and order as queryDataByType but returns only the img values, with
        // no row limit.
        String sql = "select * from moviemodel where locationName like ? order by id desc";
        SQLiteDatabase db = new SQLdm().
                openDatabase(App.getContext());
        Cursor cursor = db.rawQuery(sql,new String[]{"%"+type+"%"});
        List<String > datas = new ArrayList<>();
        if (cursor.moveToFirst() == true){
            do {
                datas.add(cursor.getString(cursor.getColumnIndex("img")));
            } while (cursor.moveToNext() == true);
        }
        cursor.close();
        db.close();
        return datas;
    }

    public static List<DataModel> queryHomeList(String type){
        // "limit 0,60" means offset 0 and count 60.
        String sql = "select * from moviemodel where movieType like ? limit 0,60";
        SQLiteDatabase db = new SQLdm().
                openDatabase(App.getContext());
        // The filter is on movieType, like queryDataJingStr, not on locationName.
        Cursor cursor = db.rawQuery(sql,new String[]{"%"+type+"%"});
        List<DataModel > datas = new ArrayList<>();
        if (cursor.moveToFirst() == true){
            do {
                DataModel model = new DataModel();
                // pos follows the same odd/even id rule as queryDataType.
                if (cursor.getLong(cursor.getColumnIndex("id"))%2 ==1){
                    model.pos = 1;
                }else {
                    model.pos = 0;
                }
                model.title = cursor.getString(cursor.getColumnIndex("name"));
                model.des = cursor.getString(cursor.getColumnIndex("story"));
                model.img = cursor.getString(cursor.getColumnIndex("img"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                model.movieContentType = cursor.getString(cursor.getColumnIndex("movieContentType"));
                model.movieType = cursor.getString(cursor.getColumnIndex("movieType"));
                model.rating = cursor.getString(cursor.getColumnIndex("rating"));
                model.directors = cursor.getString(cursor.getColumnIndex("directors"));
                model.actors = cursor.getString(cursor.getColumnIndex("actors"));
                model.locationName = cursor.getString(cursor.getColumnIndex("locationName"));
                datas.add(model);
            } while (cursor.moveToNext() == true);
        }
        cursor.close();
        db.close();
        return datas;
    }

    public static List<String> queryDesList(){
        // These answers serve as distractor options for types 0 and 3 in Util.getRandomName.
        String sql = "select answer from brainsmodel";
        SQLiteDatabase db = new SQLdm().
                openDatabase(App.getContext());
        // There is no grouping, so an answer stored in several rows appears several times.
        // getRandomName's contains check keeps repeats out of the options.
        Cursor cursor = db.rawQuery(sql,null);
        List<String > datas = new ArrayList<>();
        if (cursor.moveToFirst() == true){
            do {
                datas.add(cursor.getString(cursor.getColumnIndex("answer")));
            } while (cursor.moveToNext() == true);
        }
        cursor.close();
        db.close();
        return datas;
    }

    public static List<String> queryTitleList(){
        // group by title yields one row per distinct title. These are the distractor options for
        // type 2.
        String sql = "select title from moviemodel group by title";
        SQLiteDatabase db = new SQLdm().
                openDatabase(App.getContext());
        // Values are read by the column name title, which must match the alias-free select above.
        Cursor cursor = db.rawQuery(sql,null);
        List<String > datas = new ArrayList<>();
        if (cursor.moveToFirst() == true){
            do {
                datas.add(cursor.getString(cursor.getColumnIndex("title")));
            } while (cursor.moveToNext() == true);
        }
        cursor.close();
        db.close();
        return datas;
    }

    public static List<String> queryTypeList(){
        // Grouped by name while selecting movieType, so each name yields one movieType taken from
        // a row SQLite picks. Types can therefore repeat.
        String sql = "select movieType from datamodel group by name";
        SQLiteDatabase db = new SQLdm().
                openDatabase(App.getContext());
        // The list has one entry per distinct name in datamodel, not one per distinct movieType.
        Cursor cursor = db.rawQuery(sql,null);
        List<String > datas = new ArrayList<>();
        if (cursor.moveToFirst() == true){
            do {
                datas.add(cursor.getString(cursor.getColumnIndex("movieType")));
            } while (cursor.moveToNext() == true);
        }
        cursor.close();
        db.close();
        return datas;
    }

    public static List<String> queryActorList(){
        // One actors value is read for each distinct name, so the same first actor can still
        // appear under different names.
        String sql = "select actors from moviemodel group by name";
        SQLiteDatabase db = new SQLdm().
                openDatabase(App.getContext());
        Cursor cursor = db.rawQuery(sql,null);
        List<String > datas = new ArrayList<>();
        if (cursor.moveToFirst() == true){
            do {
                // substringBefore keeps text before the first comma. It returns the whole value
                // when there is no comma and null for null.
                datas.add(StringUtils.substringBefore(cursor.getString(cursor.getColumnIndex("actors")),","));
            } while (cursor.moveToNext() == true);
        }
        cursor.close();
        db.close();
        return datas;
    }

    public static List<DataModel> queryBrains(){
        String sql = "select * from brainsmodel";
        SQLiteDatabase db = new SQLdm().
                openDatabase(App.getContext());
        Cursor cursor = db.rawQuery(sql,null);
        List<DataModel > datas = new ArrayList<>();
        if (cursor.moveToFirst() == true){
            do {
                DataModel model = new DataModel();
                // answer goes to title. For type 3, getRandomName takes title as the correct
                // option and draws the wrong ones from queryDesList, which reads the same answer
                // column, so right and wrong options come from one pool.
                model.title = cursor.getString(cursor.getColumnIndex("answer"));
                model.content = cursor.getString(cursor.getColumnIndex("content"));
                // The state column is carried in movieType.
                model.movieType = cursor.getString(cursor.getColumnIndex("state"));
                datas.add(model);
            } while (cursor.moveToNext() == true);
        }
        cursor.close();
        db.close();
        return datas;
    }
}
