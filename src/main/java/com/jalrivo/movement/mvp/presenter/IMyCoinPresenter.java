package com.jalrivo.movement.mvp.presenter;

import android.content.Context;

import com.jalrivo.movement.CoinApi;
import com.jalrivo.movement.CoinRecordManager;
import com.jalrivo.movement.DateUtils;
import com.jalrivo.movement.MainScheduler;
import com.jalrivo.movement.MyCoinView;
import io.reactivex.functions.Consumer;
import com.jalrivo.movement.SchedulerTransformer;
import com.jalrivo.movement.bean.db.CoinRecordBean;
import com.jalrivo.movement.bean.request.GetNewRewardRequest;
import com.jalrivo.movement.bean.response.CoinRecordResponse;
import com.evvemex.base.framework.BasePresenter;

import java.util.List;

/**
 * Presenter of the coin detail page. The total of all coins earned comes from the server; today's
 * and this month's are added up from the stored coin records.
 */
public class IMyCoinPresenter extends BasePresenter<MyCoinView> {
    public CoinApi coinApi = new CoinApi();

    public IMyCoinPresenter(Context context) {
        super(context);
    }

    /**
     * Asks the server for the total and shows it with the local today and month sums. A failed
     * request leaves the shown totals as they are.
     */
    public void requestNewReward(GetNewRewardRequest request) {
        addDisposable(coinApi.getCoinRecord(request).compose(SchedulerTransformer.<CoinRecordResponse>handleResult())
                .observeOn(MainScheduler.getInstance().getScheduler())
                .subscribe(new Consumer<CoinRecordResponse>() {
                    @Override
                    public void accept(CoinRecordResponse response) throws Exception {
                        if (getView() == null) {
                            return;
                        }
                        int[] sums = sumEarned();
                        getView().setStats(response.getAccumulatedGoldcoinNumber(), sums[0], sums[1]);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }));
    }

    /**
     * The coins earned today and this month in the stored records; spending is not counted.
     */
    public int[] sumEarned() {
        int[] sums = new int[2];
        List<CoinRecordBean> records = CoinRecordManager.getInstance(context).getAllCoinRecords();
        if (records == null) {
            return sums;
        }
        String today = DateUtils.formatNow("yyyy-MM-dd");
        String month = DateUtils.formatNow("yyyy-MM");
        for (CoinRecordBean record : records) {
            int change = record.getGoldcoinNumberChange();
            String time = record.getCreateTime();
            if (change <= 0 || time == null) {
                continue;
            }
            if (time.startsWith(today)) {
                sums[0] += change;
            }
            if (time.startsWith(month)) {
                sums[1] += change;
            }
        }
        return sums;
    }
}
