/*
 * Shows a tabbed page of coin download ads, one CoinAdFragment per ad up to four, above a text
 * line that changes every two seconds. The ad list comes through the static adItems field, which
 * must be set before launch and is cleared in finish. Coin counts and the commit flag come from
 * intent extras and are handed to every fragment. Closing is possible only through the back view,
 * which notifies an ad's close listener before finishing.
 */
package com.to.tosdk.activity.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextSwitcher;

import sdk.base.ad.coin.view.AdBaseActivity;
import sdk.base.ad.coin.view.CoinAdFragment;

import com.jalrivo.movement.AdHolder;
import com.jalrivo.movement.ClickTracker;
import com.jalrivo.movement.AdCloseListener;
import com.jalrivo.movement.AdItem;
import com.jalrivo.movement.TextViewFactory;
import com.jalrivo.movement.RandomUtil;
import com.jalrivo.movement.ViewModelCache;
import com.jalrivo.movement.StatReporter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lib.tosdk.R;
import com.to.tosdk.widget.AdTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ToCoinDownloadAdActivity extends AdBaseActivity implements View.OnClickListener {
    /**
     * Read by the pager adapter constructor and the refresh runnable, so it must be non-null while
     * the activity is alive.
     */
    public static List<AdItem> adItems;
    /**
     * The refresh runnable reads indices 0 to 2, so the intent list needs at least three entries.
     */
    public ArrayList<Integer> coinCounts;
    public boolean needCommitCoin;
    public TabPagerAdapter pagerAdapter;
    public AdTabLayout tabLayout;
    public TextSwitcher rewardSwitcher = null;
    /**
     * Builds the text from a random prefix, "****", a random suffix from randomInt(1000, 9999) and
     * the ad count times the sum of the first three coin counts; with counts 10, 20, 30 and two
     * ads the amount is 120.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override // java.lang.Runnable
        public void run() {
            TextSwitcher textSwitcher = ToCoinDownloadAdActivity.this.rewardSwitcher;
            int prefix = RandomUtil.prefixes[RandomUtil.randomInt(0, RandomUtil.prefixes.length - 1)];
            int suffix = RandomUtil.randomInt(1000, 9999);
            int coinSum = ToCoinDownloadAdActivity.this.coinCounts.get(0) + ToCoinDownloadAdActivity.this.coinCounts.get(1) + ToCoinDownloadAdActivity.this.coinCounts.get(2);
            textSwitcher.setText(prefix + "****" + suffix + String.format("已获取%d现金豆", ToCoinDownloadAdActivity.adItems.size() * coinSum));
            // Reposts itself every 2000 ms until finish removes it from the switcher.
            ToCoinDownloadAdActivity.this.rewardSwitcher.postDelayed(this, 2000L);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.to_activity_coin_download_ad_activtiy;
    }

    @Override
    public void initView() {
        View backView = findViewById(R.id.iv_back);
        ClickTracker.track(this, 0, backView);
        this.coinCounts = getIntent().getIntegerArrayListExtra("intent_key_coin_count");
        this.needCommitCoin = getIntent().getBooleanExtra("intent_key_need_commit_coin", false);
        ViewPager viewPager = (ViewPager) findViewById(R.id.view_pager);
        AdTabLayout adTabLayout = (AdTabLayout) findViewById(R.id.tab_layout);
        // The tab layout is bound to the pager before the adapter is set and gets the same adItems
        // list the adapter uses for its page count.
        adTabLayout.setupViewPager(viewPager);
        this.pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), this.coinCounts, this.needCommitCoin);
        viewPager.setAdapter(this.pagerAdapter);
        adTabLayout.setAdItems(adItems);
        this.rewardSwitcher = (TextSwitcher) findViewById(R.id.tv_random_reward);
        this.tabLayout = (AdTabLayout) findViewById(R.id.tab_layout);
        backView.setOnClickListener(this);
        Animation inAnimation = AnimationUtils.loadAnimation(this, R.anim.to_anim_ad_random_reward_in);
        Animation outAnimation = AnimationUtils.loadAnimation(this, R.anim.to_anim_ad_random_reward_out);
        this.rewardSwitcher.setInAnimation(inAnimation);
        this.rewardSwitcher.setOutAnimation(outAnimation);
        this.rewardSwitcher.setFactory(new TextViewFactory(this));
        // Posting instead of running at once lets the first text appear after the switcher's
        // factory and animations are in place.
        this.rewardSwitcher.post(this.refreshRunnable);
        StatReporter.reportAdsStat("", String.valueOf(4), "AD_SHOW_COIN_DOWNLOAD_PAGE", "", false, null);
    }

    @Override // android.support.v4.app.FragmentActivity, android.app.Activity
    public void finish() {
        super.finish();
        // Clearing the static list after super.finish keeps the next launch from seeing this
        // activity's ads; the runnable is removed right after so it cannot read the cleared list.
        adItems = null;
        this.rewardSwitcher.removeCallbacks(this.refreshRunnable);
        StatReporter.reportAdsStat("", String.valueOf(4), "AD_CLOSE", "", false, null);
    }

    /**
     * Left empty so the back key does nothing and the back view is the only way to close.
     */
    @Override // android.app.Activity
    public void onBackPressed() {
    }

    @Override // android.view.View.OnClickListener
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        if (view.getId() == R.id.iv_back) {
            // Only the first non-null ad is notified of the close
            for (AdItem adItem : adItems) {
                if (adItem == null) {
                    continue;
                }
                // Release returns the holder cached for this ad, or null, in which case no
                // listener is called but the loop still stops.
                AdHolder adHolder = ViewModelCache.SingletonHolder.INSTANCE.release(adItem);
                if (adHolder != null) {
                    ((AdCloseListener) adHolder.listener).onAdClose();
                }
                break;
            }
            finish();
        }
    }

    public class TabPagerAdapter extends FragmentPagerAdapter {
        public List<CoinAdFragment> fragments = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fragmentManager, ArrayList<Integer> coinCounts, boolean needCommitCoin) {
            super(fragmentManager);
            // Caps the pages at four; six ads give four pages and two ads give two.
            int pageCount = Math.min(ToCoinDownloadAdActivity.adItems.size(), 4);
            for (int i = 0; i < pageCount; i++) {
                CoinAdFragment coinAdFragment = new CoinAdFragment();
                Bundle bundle = new Bundle();
                // Each fragment gets its page index plus the same coin list and commit flag the
                // activity read from its intent.
                bundle.putInt("args_index", i);
                bundle.putIntegerArrayList("args_coin", coinCounts);
                bundle.putBoolean("args_need_commit_coin", needCommitCoin);
                coinAdFragment.setArguments(bundle);
                this.fragments.add(coinAdFragment);
            }
        }

        @Override // android.support.v4.view.PagerAdapter
        public int getCount() {
            return this.fragments.size();
        }

        @Override // android.support.v4.app.FragmentPagerAdapter
        public Fragment getItem(int i) {
            return this.fragments.get(i);
        }
    }

    @Override
    public void refreshFragments() {
        // Only fragments whose shown flag is set are refreshed; the others are left as they are.
        for (CoinAdFragment coinAdFragment : this.pagerAdapter.fragments) {
            if (coinAdFragment.shown) {
                coinAdFragment.refresh();
            }
        }
    }

    /**
     * Forwards the index to the tab layout found in initView, so it must not be called before
     * initView.
     */
    public void selectTab(int i) {
        this.tabLayout.selectTab(i);
    }
}
