/*
 * Settings and about screen. It shows the app version and the current cache size, and each row tap
 * does one action: rate in the app market, open feedback, clear the cache after confirmation,
 * check for updates, open the disclaimer page, or log out. Logging out removes the stored user
 * info and the static user, closes the screen, and posts MyEvent(7, "user") on the default
 * EventBus so other screens can react.
 */
package com.quavifen.caidao.fragment4.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;

import es.dmoral.toasty.Toasty;

import open.tbs.WebCoreAction;

import operation.ParameterBean.MyEvent;

import org.greenrobot.eventbus.EventBus;

import tool.AppUpdateManager;
import tool.PUB;
import tool.Tools;

public class SystemSettingActivity extends BaseActivity {


    @BindView(R.id.llay_back)
    LinearLayout llayBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.ll_score)
    LinearLayout llScore;
    @BindView(R.id.ll_product_back)
    LinearLayout llProductBack;
    @BindView(R.id.ll_clear)
    LinearLayout llClear;
    @BindView(R.id.ll_version_number)
    LinearLayout llVersionNumber;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_clear)
    TextView tvClear;
    @BindView(R.id.tv_exit)
    TextView tvExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void init() {
        tvTitle.setText("关于APP");
        tvVersion.setText(Tools.getVersion(this));
        // If reading the cache size fails, the label keeps its layout text and an error toast is
        // shown.
        try {
            tvClear.setText(Tools.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
            Toasty.error(this,"获取缓存失败！").show();
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_system_setting;
    }

    @OnClick({R.id.ll_version_number, R.id.ll_score, R.id.llay_back, R.id.ll_product_back, R.id.ll_clear, R.id.ll_mzsm, R.id.tv_exit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.ll_score:
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse("market://details?id=" + getPackageName()));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toasty.warning(this, "抱歉，你没有安装应用市场").show();
                }
                break;
            case R.id.ll_product_back:
                Intent fb_intent = new Intent(this, FeedbackActivity.class);
                startActivity(fb_intent);
                break;
            case R.id.ll_clear:
                //清理缓存
                new AlertDialog.Builder(SystemSettingActivity.this)
                        .setTitle("清除缓存")//设置对话框标题
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int id) {//确定按钮的响应事件
                                // The cache is cleared first and then measured again, so the label
                                // shows the size after clearing.
                                Tools.clearAllCache(getApplication());
                                try {
                                    tvClear.setText(Tools.getTotalCacheSize(getApplication()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Toasty.error(getApplicationContext(), "获取缓存失败！").show();
                                }
                            }
                        })
                        .setNegativeButton("取消",
                                new DialogInterface.OnClickListener() {//添加返回按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {//响应事件
                                    }
                                }).show();//在按键响应事件中显示此对话框
                break;
            case R.id.ll_version_number:
                //检查更新
                AppUpdateManager mAppUpdateManager = new AppUpdateManager(this, "https://www.update.example/version.xml", true);
                // A new manager is created on every tap and started right away.
                mAppUpdateManager.checkUpdate();
                break;
            case R.id.ll_mzsm:
                // The instance is not kept; only its construction with the page URL and title is
                // used.
                new WebCoreAction(this, "http://app.example/api/index/detail/id/8.html", "免责声明");
                break;
            case R.id.tv_exit:
                // null is passed as the second listener, so only the confirm choice runs code.
                PUB.showNormalDialogOne(this, "退出确认", "是否退出当前账号并清除用户信息", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The stored info and MainFragmentActivity.user are cleared before the
                        // event is posted, so any handler that reads the user sees null.
                        activity.userInfoManager.remove();
                        MainFragmentActivity.user = null;
                        finish();
                        EventBus.getDefault().post(new MyEvent(7, "user"));
                        Toasty.normal(activity, "已退出").show();
                    }
                }, null);
                break;
        }
    }

}
