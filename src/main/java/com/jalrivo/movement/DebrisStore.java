package com.jalrivo.movement;

import android.content.Context;

import com.evvemex.base.framework.BaseResponse;
import com.jalrivo.movement.bean.request.FindFragmentRequest;
import com.jalrivo.movement.bean.request.LuckRequest;
import com.jalrivo.movement.bean.response.FindFragmentResponse;
import com.jalrivo.movement.bean.response.LuckResponse;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The debris collection: the pieces held (kept in AppCache), the number of pieces that completes
 * it (from the config), and the server calls that win pieces.
 */
public class DebrisStore {

    public static DebrisStore instance;

    public int debrisLimit;

    /**
     * True when every way of earning debris has reached its daily limit.
     */
    public boolean allCompleted;

    public static synchronized DebrisStore getInstance(Context context) {
        if (instance == null) {
            instance = new DebrisStore();
        }
        return instance;
    }

    public int getDebrisCount() {
        return AppCache.getDebrisTimes();
    }

    public void saveCount(int count) {
        AppCache.setDebrisTimes(count);
    }

    public void setDebrisLimit(int debrisLimit) {
        this.debrisLimit = debrisLimit;
    }

    public void setAllCompleted(boolean allCompleted) {
        this.allCompleted = allCompleted;
    }

    /**
     * One card per piece of the collection, the first ones collected as many as are held.
     */
    public List<DebrisCard> getDebrisList() {
        int count = getDebrisCount();
        List<DebrisCard> cards = new ArrayList<>();
        for (int i = 0; i < Math.max(debrisLimit, count); i++) {
            cards.add(new DebrisCard(i, i < count));
        }
        return cards;
    }

    public Observable<BaseResponse<LuckResponse>> drawLuck(LuckRequest request) {
        return ApiClient.getInstance().drawLuck(request);
    }

    public Observable<BaseResponse<FindFragmentResponse>> findFragment(FindFragmentRequest request) {
        return ApiClient.getInstance().findFragment(request);
    }
}
