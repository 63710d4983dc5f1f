/*
 * Forwards scraping-card config queries and game plays to the service obtained from ApiClient.
 * Each method returns that service's Observable of BaseResponse as it is, with no caching, retry
 * or mapping in between.
 */
package com.jalrivo.movement;

import com.jalrivo.movement.bean.request.QueryScrapingCardCfgRequest;
import com.jalrivo.movement.bean.request.ScrapingCardGameRequest;
import com.jalrivo.movement.bean.response.QueryScrapingCardCfgResponse;
import com.jalrivo.movement.bean.response.ScrapingCardGameResponse;
import com.evvemex.base.framework.BaseResponse;

import io.reactivex.Observable;

public class ScrapingCardRepository implements ScrapingCardDataSource {

    public Observable<BaseResponse<QueryScrapingCardCfgResponse>> queryCardConfig(QueryScrapingCardCfgRequest data) {
        return ApiClient.getService().queryScrapingCardCfg(data);
    }

    public Observable<BaseResponse<ScrapingCardGameResponse>> playGame(ScrapingCardGameRequest data) {
        return ApiClient.getService().playScrapingCardGame(data);
    }
}
