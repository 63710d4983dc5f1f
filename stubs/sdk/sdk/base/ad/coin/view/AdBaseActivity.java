// Stand-in for the maker ad SDK's coin-ad base activity: sets the subclass's layout, then lets it build its views.
package sdk.base.ad.coin.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

public abstract class AdBaseActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView();
    }

    public abstract int getLayoutId();

    public abstract void initView();

    /** Asks the shown pages to reload their ads. */
    public abstract void refreshFragments();
}
