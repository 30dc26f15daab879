/*
 * Shows one DataModel as an article. showDetail puts the model in an intent extra under "model",
 * and init reads it back to set the title and pass its HTML content to getArticle. getArticle
 * rewrites that HTML with Jsoup on a background thread. It then posts the result to the UI thread,
 * where the loading indicator is hidden and the web view renders the page.
 */
package four.jiujiu.gamebox.ui.second;

import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import four.jiujiu.gamebox.R;
import four.jiujiu.gamebox.ad.AdActivity;
import four.jiujiu.gamebox.model.DataModel;
import four.jiujiu.gamebox.view.ProgressWebView;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class DbDetailActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(com.quexin.pickmedialib.R.id.bannerView)
    ViewGroup bannerView;

    /**
     * DataModel travels as a Serializable extra, so init must read it with getSerializableExtra
     * under the same "model" key.
     */
    public static void showDetail(Context context, DataModel dataModel) {
        Intent intent = new Intent(context, DbDetailActivity.class);
        intent.putExtra("model", dataModel);
        context.startActivity(intent);
    }

    @Override
    protected void init() {
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        DataModel model = (DataModel) getIntent().getSerializableExtra("model");
        topBar.setTitle(model.title);
        getArticle(model.content);
        // The second banner container has no bound field, so it is looked up here by id.
        showSecondPageAd_TwoBanner(bannerView, findViewById(R.id.bannerView2));
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_detail_db;
    }


    private void getArticle(String contentStr) {

        // The indicator is hidden only inside the runnable posted after parsing succeeds.
        showLoading("加载中...");
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    // Parsing and rewriting run off the main thread, and views are touched only
                    // through topBar.post below.
                    Document doc = Jsoup.parse(contentStr);
                    Elements p = doc.getElementsByTag("img");
                    for (Element element : p) {
                        // With the inline style removed, the width and height attributes take
                        // effect: an img with style "width:600px" ends up with width "100%" and
                        // height "auto", scaling to the web view's width.
                        element.removeAttr("style");
                        element.attr("width", "100%").attr("height", "auto");
                    }
                    Elements as = doc.getElementsByTag("a");
                    for (Element element : as) {
                        // Link text stays visible, but with no href it has nowhere to navigate.
                        element.removeAttr("href");
                    }
                    String result = doc.toString();
                    topBar.post(new Runnable() {
                        @Override
                        public void run() {
                            hideLoading();
                            // A null base URL leaves relative image or link paths in the content
                            // with no site to resolve against.
                            webView.loadDataWithBaseURL(null, result, "text/html", "utf-8", null);
                        }
                    });

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }
}
