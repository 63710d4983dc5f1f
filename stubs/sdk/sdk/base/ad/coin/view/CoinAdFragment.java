// Stand-in for the maker ad SDK's coin-ad page: a blank page, as no ad fills.
package sdk.base.ad.coin.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class CoinAdFragment extends Fragment {

    /** Whether this page has been on screen, and so has something to refresh. */
    public boolean shown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return new FrameLayout(inflater.getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        shown = true;
    }

    /** Reloads the page's ads; none fill. */
    public void refresh() {
    }
}
