/*
 * Startup screen that asks for storage and network permissions, then loads the word book data and
 * opens MainActivity. On grant, it initializes App and calls fetchAppInfo. When a network is
 * present, that method requests app info with the book-init flag and imports the book categories
 * on the first successful response. The request's success, its error and the offline case all lead
 * to prepareWordBook, which picks the saved book and starts MainActivity whether it succeeds or
 * fails. A denied request offers the system settings page and ends the splash either way, and each
 * onCreate increments the stored launch count.
 */
package cn.braretec.bece.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import butterknife.ButterKnife;

import cn.braretec.bece.App;
import cn.braretec.bece.BookData;
import cn.braretec.bece.config.ApiUrls;
import cn.braretec.bece.db.dao.BookwordGetDao;
import cn.braretec.bece.db.helper.BookHelper;
import cn.braretec.bece.db.model.Book;
import cn.braretec.bece.entity.AppVersionInfo;
import cn.braretec.bece.helper.ConfirmDialogHelper;
import cn.braretec.bece.view.BreatheView;

import com.bgcard60758.be06x10.android.R;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.shadow.lib.Shadow;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.SimpleCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.request.GetRequest;

import java.util.List;

import lib.common.util.task.Task;
import lib.common.util.task.TaskCallback;
import lib.common.util.task.TaskRunner;

import x.how.kit.utils.KitHelper;
import x.how.kit.utils.NetworkUtil;
import x.how.kit.utils.PackageUtils;

public class SplashActivity extends BeceActivity {

    /**
     * Filled with the app name string by SplashActivity_ViewBinding.
     */
    String app_name;

    @Override public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Called only from the permission callback, after App.init has run.
     */
    private void fetchAppInfo() {
        App.kitHelper = KitHelper.getInstance();
        liteOrm = App.liteOrm;
        reloadBooks();
        logDebug("need to init default book");
        initDefaultBook(this);
        boolean hasNetwork = NetworkUtil.isNetworkAvailable(this);
        if (hasNetwork) {
            logDebug("有网络 --- 拉取一次App信息");
            String url = ApiUrls.APP_VERSION_URL;
            boolean bookNeedInit = (Boolean) preferenceStore.get("book_init", true);
            // Appends the init flag as a query parameter. It reads ?init=true until a successful
            // response has imported the book categories.
            url += "?init=" + bookNeedInit;
            logDebug(url);
            GetRequest request = EasyHttp.get(url);
            request.a(true);
            request.execute(new SimpleCallBack<String>() {
                // A failed request does not block startup, and the book list is still prepared.
                @Override public void onError(ApiException e) {
                    logDebug("server error\n" + e.toString());
                    prepareWordBook();
                }

                @Override public void onSuccess(String response) {
                    if (response != null) {
                        JsonParser parser = new JsonParser();
                        JsonObject json = parser.parse(response).getAsJsonObject();
                        Gson gson = new Gson();
                        logDebug(json.toString());
                        // Categories are imported only while book_init is true. Storing false
                        // afterwards makes later launches skip this step.
                        if(bookNeedInit) {
                            logDebug("---------------------------------本地初始化数据-------------------------------");
                            JsonArray bookcates = json.get("bookcates").getAsJsonArray();
                            logDebug(bookcates.toString());
                            BookHelper.getCateBooks(SplashActivity.this, bookcates, false, null);
                            preferenceStore.put("book_init", false);
                        }
                        JsonObject appJson = json.getAsJsonObject("app");
                        // Compares the server's version code with the installed one, and the
                        // result is only logged.
                        boolean newVersion = gson.fromJson(appJson, AppVersionInfo.class).getVersionCode() > PackageUtils.getVersionCode(SplashActivity.this);
                        logDebug("app new version is release:" + newVersion);
                    }
                    // Also reached when the response is null, so a null response still continues
                    // to the main screen.
                    prepareWordBook();
                }
            });
        } else {
            logDebug("没有网络 --- 直接进App");
            prepareWordBook();
        }
    }

    /**
     * finish takes the splash off the back stack, so Back from MainActivity does not return here.
     */
    private void startMainActivity() {
        startActivity(new Intent(SplashActivity.this, MainActivity.class));
        finish();
    }

    /**
     * Book selection runs as a Task through TaskRunner. Both callbacks start MainActivity, so a
     * failure while loading words still moves on.
     */
    private void prepareWordBook() {
        TaskRunner.run(this, new Task<Book>() {
            @Override
            public Book call() throws Exception {
                reloadBooks();
                logDebug("------------------------------准备词汇----------------------------------");
                long startTime = System.currentTimeMillis();
                // Reads the saved book id, or a fixed default id when none is stored, and scans
                // every loaded book for a match. The match becomes BookData.currentBook, its id is
                // written back (which stores the default on first launch) and its words are
                // loaded. With no match, currentBook keeps whatever value it already held.
                int currentLearnBookId = (int) preferenceStore
                        .get("current_learn_book_id", 41000001);
                for (Book book : BookData.books) {
                    if (currentLearnBookId == book.getBookid()) {
                        preferenceStore.put("current_learn_book_id", book.getBookid());
                        BookData.currentBook = book;
                        logDebug("setCurrentBook 当前词本:" + BookData.currentBook);
                        BookData.words = BookwordGetDao.bookwords(BookData.currentBook);
                    }
                }
                logDebug("准备词汇 ,花费时间（毫秒）:" + (System.currentTimeMillis() - startTime));
                return BookData.currentBook;
            }
        }, new TaskCallback<Book>() {
            @Override
            public void onSuccess(Context context, Book book) {
                startMainActivity();
            }

            @Override
            public void onError(Context context, Exception e) {
                startMainActivity();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Shadow.sharedInstance();

        setContentView(R.layout.activity_splash);
        setupEnterTransition();
        ButterKnife.bind(this);
        BreatheView breathView = findViewById(R.id.brv_splash);
        // The breathing view pulses every 2000 ms, growing from radius 20 to 70.
        breathView.setInterval(2000L).setDuration(2000).setMinRadius(20.0F).setMaxRadius(70.0F)
                .setCoreColor(getResources().getColor(R.color.tooltip_frame_dark))
                .setRippleColor(getResources().getColor(R.color.transparent)).start();

        // 动态请求权限
        AndPermission.with(this)
                .requestCode(200)
                .permission("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.ACCESS_NETWORK_STATE", "android.permission.ACCESS_WIFI_STATE")
                .callback(new PermissionListener() {
                    @Override
                    public void onSucceed(int requestCode, List<String> grantPermissions) {
                        // Request code 200 ties the callback to this request. Only then do
                        // initialization and the network check start.
                        if (requestCode == 200) {
                            logDebug("权限申请成功" + grantPermissions);
                            App.init();
                            fetchAppInfo();
                        }
                    }

                    @Override
                    public void onFailed(int requestCode, List<String> deniedPermissions) {
                        logDebug("权限申请失败");
                        if (requestCode == 200) {
                            // Both buttons finish the splash. One first opens this app's details
                            // page in the system settings so the permissions can be granted, and
                            // the other just closes.
                            ConfirmDialogHelper.show(SplashActivity.this, "需要相关权限才能运行", "请赋予:\n1.SD卡读写权限用于数据存储\n", (dialog, which) -> {
                                Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.parse("package:" + getPackageName()));
                                startActivity(intent);
                                finish();
                            }, "请求授权", (dialog, which) -> {
                                finish();
                            }, "取消");
                        }
                    }
                }).start();

        // 启动次数
        BookData.startCount = (int) preferenceStore.get("start_count", 0);
        // Runs on every onCreate, whatever the permission result. A stored count of 4 becomes 5
        // and is saved back.
        BookData.startCount++;
        preferenceStore.put("start_count", BookData.startCount);
    }
}
