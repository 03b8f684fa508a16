/*
 * Main screen with four bottom tabs that switch among four fragments kept in one container.
 * onCreate registers with EventBus and runs Init(1), which loads the stored user into the static
 * user field, adds all four fragments hidden, sets the icon font, and shows tab 0. Init(1) also
 * asks for location and storage permissions and checks for an app update. Tab clicks and sticky
 * MyEvent messages then call showFragment, which hides every fragment, shows one and recolors the
 * tabs; tabs two to four first send a logged-out user to LoginActivity. USER_TYPE, taken from the
 * user, decides whether tab two opens AddActivity or shows its fragment.
 */
package com.quavifen.caidao;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.quavifen.caidao.addfragment.AddActivity;
import com.quavifen.caidao.fragment1.Fragment1;
import com.quavifen.caidao.fragment2.Fragment2;
import com.quavifen.caidao.fragment3.Fragment3;
import com.quavifen.caidao.fragment4.Fragment4;
import com.quavifen.caidao.user.activity.LoginActivity;
import com.orhanobut.logger.Logger;

import config.FinalParameter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import operation.GetDemandData;
import operation.GetIndexData;
import operation.ParameterBean.MyEvent;
import operation.ResultBean.LoginBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tool.AppUpdateManager;
import tool.NotificationsUtils;
import tool.PUB;
import tool.PermissionPageUtils;

public class MainFragmentActivity extends BaseActivity {

    @BindView(R.id.fl_main)
    FrameLayout flMain;
    @BindView(R.id.tv_ico1)
    TextView tvIco1;
    @BindView(R.id.tv_name1)
    TextView tvName1;
    @BindView(R.id.ll_tab1)
    LinearLayout llTab1;
    @BindView(R.id.tv_ico2)
    TextView tvIco2;
    @BindView(R.id.tv_name2)
    TextView tvName2;
    @BindView(R.id.ll_tab2)
    LinearLayout llTab2;
    @BindView(R.id.tv_ico3)
    TextView tvIco3;
    @BindView(R.id.tv_name3)
    TextView tvName3;
    @BindView(R.id.ll_tab3)
    LinearLayout llTab3;
    @BindView(R.id.tv_ico4)
    TextView tvIco4;
    @BindView(R.id.tv_name4)
    TextView tvName4;
    @BindView(R.id.ll_tab4)
    LinearLayout llTab4;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_main)
    RelativeLayout rlMain;


    //接口封装
    /***********************/
    public GetDemandData getDemandData;
    public GetIndexData getIndexData;
    /***********************/

    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Set by initFragment; showFragment uses it, so initFragment must have run first.
     */
    private FragmentManager fragmentManager;
    /**
     * Static, so the loaded user outlives this activity instance; null means no user, and getUser
     * reads stored info into it only when it is null.
     */
    public static LoginBean.DataBean user;
    /**
     * Set from the user's type by getUser, or 2 when there is no user.
     */
    public static int USER_TYPE = 2;
    /**
     * Compared with USER_TYPE to pick tab two's icons, text and click action; it starts at 2.
     */
    public static int USER_IDENTIFICATION = 2;
    /**
     * Time in ms of the last back press that showed the exit toast; it starts at 0, so the first
     * press always shows the toast.
     */
    private long mExitTime;
    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /********************************************************************/
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(setLayout());

        getIndexData = new GetIndexData(this);
        getDemandData = new GetDemandData(this);

        ButterKnife.bind(this);
        //检查更新
        Init(1);
    }

    /**
     * Called from BaseActivity.onCreate; if notifications are off, a dialog offers to open the
     * system permission page, and its second button has no action.
     */
    @Override
    public void init() {
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            PUB.showNormalDialogOne(this, "权限提醒", "请打开通知栏权限否则将无法接收最新消息", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    PermissionPageUtils permissionPageUtils = new PermissionPageUtils(activity);
                    permissionPageUtils.jumpPermissionPage();
                }
            }, "前往", null);
        }
    }

    @Override
    public int setLayout() {
        return R.layout.activity_main_fragment;
    }

    /**
     * Back is consumed on both down and up; only the first ACTION_DOWN, not auto-repeats, runs
     * openQuitDialog, so the default back handling never runs here.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN
                    && event.getRepeatCount() == 0) {
                openQuitDialog();
            }
            return true;
        } else {
            return super.dispatchKeyEvent(event);
        }
    }

    private void openQuitDialog() {
        // Two presses within 2000 ms exit. A press at t=10000 shows the toast and stores 10000; a
        // press at 11500 gives 1500, not over 2000, so finish runs, while a press at 12500 would
        // give 2500 and only show the toast again.
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            Toasty.normal(this, "再按一次退出程序").show();
            mExitTime = System.currentTimeMillis();
        } else {
            finish();
        }
    }

    /**
     * Type 1 is the first setup from onCreate. Type 0 comes from events 6 and 7; it only refreshes
     * the user and returns to tab 0, reusing the fragments already added. The permission request
     * and the update check run on every call.
     */
    private void Init(int type) {
        getUser(type);
        if (type == 1) {
            initFragment();
            initTab();
        }
        showFragment(0);
        // Both permissions must be granted; if either is missing, both are requested together.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(this, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            Logger.i("已获取定位权限");
        } else {
            // The request code is handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_COARSE_LOCATION,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, FinalParameter.WRITE_COARSE_LOCATION_REQUEST_CODE);
        }
        AppUpdateManager mAppUpdateManager = new AppUpdateManager(this, "https://update.example/version.xml", false);
        mAppUpdateManager.checkUpdate();
    }

    /**
     * The fragmentList index is the tab index: 0 to 3 hold Fragment1 to Fragment4. A second call
     * would append four more, and only Init(1) calls this.
     */
    public void initFragment() {
        fragmentManager = getSupportFragmentManager();//获取FragmentManager对象
        fragmentList.add(new Fragment1());
        fragmentList.add(new Fragment2());
        fragmentList.add(new Fragment3());
        fragmentList.add(new Fragment4());
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Tabs restored after a recreate are removed, so only the four new ones fill fl_main.
        for (Fragment old : fragmentManager.getFragments()) {
            if (old.getId() == R.id.fl_main) {
                transaction.remove(old);
            }
        }
        // Each fragment is added hidden, so nothing shows until showFragment picks one.
        for (Fragment fragment : fragmentList) {
            transaction.add(R.id.fl_main, fragment);
            transaction.hide(fragment);
        }
        // commitAllowingStateLoss lets the commit go through even after the activity state was
        // saved.
        transaction.commitAllowingStateLoss();
    }

    public void initTab() {
        // The four icon views draw glyphs from this asset font, and initTabColor sets their texts
        // from the itab_ string resources.
        Typeface iconfont = Typeface.createFromAsset(getAssets(), "iconfont/iconfont.ttf");
        tvIco1.setTypeface(iconfont);
        tvIco2.setTypeface(iconfont);
        tvIco3.setTypeface(iconfont);
        tvIco4.setTypeface(iconfont);
        // setTextSize with a plain number uses sp units, so 20 means 20sp.
        tvIco1.setTextSize(20);
        tvIco2.setTextSize(20);
        tvIco3.setTextSize(20);
        tvIco4.setTextSize(20);
    }

    /**
     * Resets all four tabs to tab_text_color with plain icons, then marks tab i with colorPrimary
     * and its _click icon. Tab two's icon and label depend on USER_IDENTIFICATION equalling
     * USER_TYPE: equal picks itab_b and main_tab2_text, unequal picks the _worker resources. An i
     * outside 0 to 3 leaves every tab plain.
     */
    public void initTabColor(int i) {
        tvIco1.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvIco2.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvIco3.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvIco4.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));

        tvName1.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvName2.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvName3.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));
        tvName4.setTextColor(ContextCompat.getColor(this, R.color.tab_text_color));

        tvIco1.setText(R.string.itab_a);
        if (USER_IDENTIFICATION == USER_TYPE) {
            tvIco2.setText(R.string.itab_b);
            tvName2.setText(R.string.main_tab2_text);
        } else {
            tvIco2.setText(R.string.itab_b_worker);
            tvName2.setText(R.string.main_tab2_text_worker);
        }

        tvIco3.setText(R.string.itab_c);
        tvIco4.setText(R.string.itab_d);


        if (i == 0) {
            tvIco1.setText(R.string.itab_a_click);
            tvIco1.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            tvName1.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        if (i == 1) {
            if (USER_IDENTIFICATION == USER_TYPE) {
                tvIco2.setText(R.string.itab_b_click);
            } else {
                tvIco2.setText(R.string.itab_b_worker_click);
            }
            tvIco2.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            tvName2.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        if (i == 2) {
            tvIco3.setText(R.string.itab_c_click);
            tvIco3.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            tvName3.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
        if (i == 3) {
            tvIco4.setText(R.string.itab_d_click);
            tvIco4.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
            tvName4.setTextColor(ContextCompat.getColor(this, R.color.colorPrimary));
        }
    }

    /**
     * position must be 0 to 3, and initFragment must have run. Every fragment is hidden in the
     * same transaction before the chosen one is shown, so exactly one is visible.
     */
    public void showFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragmentList) {
            transaction.hide(fragment);
        }
        transaction.show(fragmentList.get(position));
        transaction.commitAllowingStateLoss();
        initTabColor(position);
        // Event 14 is posted each time index 2 is shown, whether from a click or an event.
        if (position == 2) {
            EventBus.getDefault().post(new MyEvent(14, "重新进入我的订单页面将时间清空"));
        }
    }

    /**
     * Tab one always shows fragment 0. Tabs two to four send a logged-out user to LoginActivity
     * without switching. When logged in, tab two opens AddActivity if USER_IDENTIFICATION equals
     * USER_TYPE and otherwise shows fragment 1; tab four posts event 13 before showing fragment 3.
     */
    @OnClick({R.id.ll_tab1, R.id.ll_tab2, R.id.ll_tab3, R.id.ll_tab4})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_tab1:
                showFragment(0);
                break;
            case R.id.ll_tab2:
                if (needsLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    if (USER_IDENTIFICATION == USER_TYPE) {
                        Logger.i(getResources().getString(R.string.main_tab2_text));
                        startActivity(new Intent(this, AddActivity.class));
                    } else {
                        Logger.i(getResources().getString(R.string.main_tab2_text_worker));
                        showFragment(1);
                    }
                }
                break;
            case R.id.ll_tab3:
                if (needsLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    showFragment(2);
                }
                break;
            case R.id.ll_tab4:
                if (needsLogin()) {
                    startActivity(new Intent(this, LoginActivity.class));
                } else {
                    EventBus.getDefault().post(new MyEvent(13, ""));
                    showFragment(3);
                }
                break;
            default:
                Logger.i("default");
                break;
        }
    }

    /**
     * Logged out means no user or a token equal to the empty string; a null token fails the equals
     * check and counts as logged in.
     */
    public boolean needsLogin() {
        if (user == null || "".equals(user.getToken())) {
            return true;
        }
        return false;
    }

    /**
     * With type 1 and no user yet, the stored user is loaded; type 0 keeps whatever user the
     * static field holds. A present user sets USER_TYPE from its type and registers its id with
     * JPush. No user resets USER_TYPE to 2, e.g. a logged-out start gives 2, equal to
     * USER_IDENTIFICATION's starting 2, so the plain tab-two resources are used.
     */
    public void getUser(int type) {
        if (user == null && type == 1) {
            user = userInfoManager.getUserInfo();
        }
        if (user != null) {
            USER_TYPE = user.getUsertype();
            setTagsandLabel(user.getUserid());
        } else {
            USER_TYPE = 2;
        }
    }

    //EventBus注册成功设置接收方法及接收类型
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(MyEvent myEvent) {
        // Because the subscription is sticky, an event posted with postSticky before registration
        // is still handled here. Ids 6 and 7 with message "user" rerun Init(0); 11 with "finish"
        // and 16 show index 2; 15 shows index 3; other ids are ignored.
        switch (myEvent.getId()) {
            case 6:
                if (myEvent.getMsg().equals("user")) {
                    Init(0);
                }
                break;
            case 7:
                if (myEvent.getMsg().equals("user")) {
                    Init(0);
                }
                break;
            case 11:
                if (myEvent.getMsg().equals("finish")) {
                    showFragment(2);
                }
                break;
            case 15:
                showFragment(3);
                break;
            case 16:
                showFragment(2);
                break;
            default:
                break;
        }
    }
    /******************************************************************************/
    private void setTagsandLabel(int UserId) {//调用JPush接口来设置别名,同时设置极光推送标签和别名
        Logger.i("JPush>>>调用 JPush 接口来设置别名,极光推送标签和别名同时设置 UserId=" + UserId);
        Set<String> Tags = new HashSet<>();
        // The alias is the user id as a decimal string, e.g. 42 becomes "42", sent with an empty
        // tag set; the callback only logs the response code, alias and tags.
        JPushInterface.setAliasAndTags(this, "" + UserId, Tags, new TagAliasCallback() {
            @Override
            public void gotResult(int responseCode, String alias, Set<String> tags) {
                Logger.d("status:" + responseCode);
                Logger.d("alias:" + alias);
                Logger.d("tags:" + tags.toString());
            }
        });
    }
    /********************************************************************/

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends delivery of MyEvent to this instance, matching the register in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /********************************************************************/
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Routes permission results by request code; results for any other code are ignored.
        switch (requestCode) {
            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == 1000) {
                    EventBus.getDefault().post(new MyEvent(8, "LOCATION"));
                } else {
                    // permission denied!
                    Toasty.normal(getApplicationContext(), "定位权限获取失败").show();
                }
                break;
            }
            // This code matches the request in Init. Only the first result, coarse location, is
            // checked. A cancelled request gives an empty array and shows the denial toast.
            case FinalParameter.WRITE_COARSE_LOCATION_REQUEST_CODE:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // permission was granted!
                    EventBus.getDefault().post(new MyEvent(8, "LOCATION"));
                } else {
                    // permission denied!
                    Toasty.normal(getApplicationContext(), "定位权限获取失败").show();
                }
                break;
            default:
                break;
        }
    }
}
