/*
 * Builds a wallet screen with a balance label, a withdraw entry and a two-page ViewPager of
 * WalletFragment instances under a MagicIndicator tab strip. init() calls initDatas. initDatas
 * picks the tab titles by user type, creates fragments tagged 1 and 2, and links the navigator to
 * mDatas. It also forwards every ViewPager page event to the indicator so the tabs track swipes.
 * setGold writes the balance into tvGold, and onViewClicked later reads that same text back as the
 * "gold" extra for WithdrawalActivity, so the withdrawal screen gets whatever was last set here.
 */
package com.quavifen.caidao.fragment4.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quavifen.caidao.BaseActivity;
import com.quavifen.caidao.MainFragmentActivity;
import com.quavifen.caidao.R;
import com.quavifen.caidao.fragment4.fragment.WalletFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class WalletActivity extends BaseActivity {

    @BindView(R.id.llay_back)
    LinearLayout ll_back;
    @BindView(R.id.tv_putgold)
    TextView tvPutgold;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.vp_wallet)
    ViewPager vpWallet;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Tab titles loaded from a string array; the title at index i labels pager page i, but their
     * count is taken from the array, independently of mTabContents.
     */
    private List<String> mDatas;
    private FragmentPagerAdapter mAdapter;
    private List<android.support.v4.app.Fragment> mTabContents;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    public void init() {
        initDatas();
    }

    @Override
    public int setLayout() {
        return R.layout.activity_wallet;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }


    private void initDatas() {
        tvTitle.setText("我的钱包");
        // Both operands are static fields of MainFragmentActivity read once here, so the title set
        // chosen (wallet2 or wallet) stays fixed for the life of this screen.
        if (MainFragmentActivity.USER_IDENTIFICATION == MainFragmentActivity.USER_TYPE) {
            mDatas = Arrays.asList(getResources().getStringArray(R.array.wallet2));
        } else
            mDatas = Arrays.asList(getResources().getStringArray(R.array.wallet));

        // Page 0 holds the fragment tagged 1 and page 1 the fragment tagged 2; getItem hands back
        // these same instances rather than building new ones.
        mTabContents = new ArrayList<>();
        mTabContents.add(newfragment(1));
        mTabContents.add(newfragment(2));
        mAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {

            @Override
            public int getCount() {
                return mTabContents.size();
            }

            @Override
            public Fragment getItem(int position) {
                return mTabContents.get(position);
            }
        };


        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the indicator width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Returns 0 when mDatas is null so the navigator draws no titles instead of
                // failing.
                return mDatas == null ? 0 : mDatas.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(mDatas.get(position));
                simplePagerTitleView.setNormalColor(getResources().getColor(R.color.gray_666666));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.colorPrimary));
                // Tapping a title only moves the pager; the indicator then updates through the
                // page-change listener registered below.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpWallet.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                indicator.setLineColor(getResources().getColor(R.color.white));
                // A line height of 0 leaves no visible baseline under the tabs.
                indicator.setLineHeight(0);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);


        // The indicator is not attached to the pager directly, so each of the three callbacks must
        // be forwarded for the tab highlight to follow swipes and selections.
        vpWallet.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });

        // The adapter is set before setCurrentItem, so index 1 exists and the screen opens on the
        // fragment tagged 2; with only two pages, a limit of 2 keeps both fragments alive.
        vpWallet.setAdapter(mAdapter);
        vpWallet.setCurrentItem(1);
        vpWallet.setOffscreenPageLimit(2);
    }


    /**
     * Returns a fresh WalletFragment per call and passes the tag as a "tag" argument in a Bundle,
     * so the fragment can read it from its arguments.
     */
    android.support.v4.app.Fragment newfragment(int tag) {
        WalletFragment walletFragment = new WalletFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tag", tag);
        walletFragment.setArguments(bundle);
        return walletFragment;
    }


    /**
     * Appending "" turns a null argument into the text "null"; any other string is shown
     * unchanged.
     */
    public void setGold(String gold) {
        tvGold.setText(gold + "");
    }

    @OnClick({R.id.llay_back, R.id.tv_putgold})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llay_back:
                finish();
                break;
            case R.id.tv_putgold:
                // Sends the label text as shown, so the withdrawal screen receives whatever
                // setGold last wrote, or the layout's initial text if it was never called.
                Intent intent = new Intent(this, WithdrawalActivity.class);
                intent.putExtra("gold",tvGold.getText().toString());
                startActivity(intent);
                break;
        }
    }
}
