/*
 * Exposes each backend call as a method that names a path and the type of the reply's data and
 * passes both to post. post makes a cold Observable: every subscription resolves the base URL,
 * serialises the bean with Gson, sends it with a blocking OkHttp call on the subscribing thread,
 * and emits the parsed BaseResponse. A missing address, a non-2xx status or an empty body arrive
 * as onError. The reply's code and msg are not checked here, so callers act on them.
 */
package com.jalrivo.movement;

import com.evvemex.base.framework.BaseResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.jalrivo.movement.bean.request.AppTaskRequest;
import com.jalrivo.movement.bean.request.BoundPhoneRequest;
import com.jalrivo.movement.bean.request.DoubleCoinRequest;
import com.jalrivo.movement.bean.request.FindFragmentRequest;
import com.jalrivo.movement.bean.request.GetBubbleCoinRequest;
import com.jalrivo.movement.bean.request.GetMoneyRequest;
import com.jalrivo.movement.bean.request.GetNewRewardRequest;
import com.jalrivo.movement.bean.request.GoldPayAccountListRequest;
import com.jalrivo.movement.bean.request.GoldPayRequest;
import com.jalrivo.movement.bean.request.IdiomGameRequest;
import com.jalrivo.movement.bean.request.IdiomToCoinRequest;
import com.jalrivo.movement.bean.request.LoginDeviceRequest;
import com.jalrivo.movement.bean.request.LoginUserRequest;
import com.jalrivo.movement.bean.request.LogoutRequest;
import com.jalrivo.movement.bean.request.LuckRequest;
import com.jalrivo.movement.bean.request.NewUserRedBagRequest;
import com.jalrivo.movement.bean.request.PermissionToCoinRequest;
import com.jalrivo.movement.bean.request.QueryConfigRequest;
import com.jalrivo.movement.bean.request.QueryConfigRequestV2;
import com.jalrivo.movement.bean.request.QueryIdiomDetailRequest;
import com.jalrivo.movement.bean.request.QueryScrapingCardCfgRequest;
import com.jalrivo.movement.bean.request.QueryTaskRequest;
import com.jalrivo.movement.bean.request.RedBagCoinRequest;
import com.jalrivo.movement.bean.request.ScrapingCardGameRequest;
import com.jalrivo.movement.bean.request.SendMessageRequest;
import com.jalrivo.movement.bean.request.StepBubbleRequest;
import com.jalrivo.movement.bean.request.TurntableGameCfgRequest;
import com.jalrivo.movement.bean.request.TurntableGameRequest;
import com.jalrivo.movement.bean.request.TurntableToCoinRequest;
import com.jalrivo.movement.bean.request.UpdateRequest;
import com.jalrivo.movement.bean.request.UserSignRequest;
import com.jalrivo.movement.bean.request.WxLoginRequest;
import com.jalrivo.movement.bean.response.AppTaskResponse;
import com.jalrivo.movement.bean.response.CoinRecordResponse;
import com.jalrivo.movement.bean.response.ConfigResponse;
import com.jalrivo.movement.bean.response.DoubleCoinResponse;
import com.jalrivo.movement.bean.response.FindFragmentResponse;
import com.jalrivo.movement.bean.response.GetBubbleResponse;
import com.jalrivo.movement.bean.response.GetMoneyListBean;
import com.jalrivo.movement.bean.response.GetMoneyRecordBean;
import com.jalrivo.movement.bean.response.GetStepNum;
import com.jalrivo.movement.bean.response.GoldPayAccountResponse;
import com.jalrivo.movement.bean.response.IdiomDetailResponse;
import com.jalrivo.movement.bean.response.LuckResponse;
import com.jalrivo.movement.bean.response.NewUserRedBagResponse;
import com.jalrivo.movement.bean.response.NewUserRewardResponse;
import com.jalrivo.movement.bean.response.PermissionToCoinResponse;
import com.jalrivo.movement.bean.response.QueryScrapingCardCfgResponse;
import com.jalrivo.movement.bean.response.RedBagCoinResponse;
import com.jalrivo.movement.bean.response.ScrapingCardGameResponse;
import com.jalrivo.movement.bean.response.StepInfoResponse;
import com.jalrivo.movement.bean.response.TaskResponse;
import com.jalrivo.movement.bean.response.TurntableGameCfgResponse;
import com.jalrivo.movement.bean.response.TurntableGameResponse;
import com.jalrivo.movement.bean.response.TurntableToCoinResponse;
import com.jalrivo.movement.bean.response.UserInfo;
import com.jalrivo.movement.bean.response.UserSignResponse;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's backend. Each call POSTs its request bean as JSON to the base URL plus the call's
 * path and reads the reply {code, msg, data}; the request runs when the returned Observable is
 * subscribed. The base URL is the system property {@value #BASE_URL_PROPERTY}.
 */
public class ApiClient {

    /**
     * Read inside each call rather than once, so setting the property takes effect from the next
     * subscription.
     */
    public static final String BASE_URL_PROPERTY = "api.base.url";
    /**
     * The Content-Type of every request body.
     */
    public static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    public static final ApiClient INSTANCE = new ApiClient();

    /**
     * Shared by every call so OkHttp can reuse its connection pool; Gson both writes request beans
     * and reads replies.
     */
    public final OkHttpClient client = new OkHttpClient();
    public final Gson gson = new Gson();

    /**
     * getInstance, getService and getApi all return this one instance.
     */
    public static ApiClient getInstance() {
        return INSTANCE;
    }

    public static ApiClient getService() {
        return INSTANCE;
    }

    public static ApiClient getApi() {
        return INSTANCE;
    }

    /**
     * The base URL with a closing slash; an unset property fails the call as a network failure.
     */
    public static String baseUrl() throws IOException {
        String url = System.getProperty(BASE_URL_PROPERTY);
        if (url == null || url.isEmpty()) {
            throw new IOException("no backend address: system property " + BASE_URL_PROPERTY + " is not set");
        }
        // Adds a trailing slash only when absent, so a value "x" with path "user/logout" gives
        // "x/user/logout" and a value "x/" does not become "x//user/logout".
        return url.endsWith("/") ? url : url + "/";
    }

    public <T> Observable<BaseResponse<T>> post(final String path, final Object body, Type dataType) {
        // Gson needs the full parameterized type, since generics are erased: dataType UserInfo
        // gives BaseResponse<UserInfo>, and listOf(TaskResponse) gives
        // BaseResponse<List<TaskResponse>>; a raw type would leave data as plain maps.
        final Type type = TypeToken.getParameterized(BaseResponse.class, dataType).getType();
        // Nothing is sent at call time; each subscription sends a fresh request, and anything
        // thrown inside becomes onError.
        return Observable.fromCallable(() -> {
            // A missing property fails here, inside the callable, so it reaches the subscriber as
            // an IOException instead of throwing from post.
            Request request = new Request.Builder().url(baseUrl() + path)
                    .post(RequestBody.create(JSON, gson.toJson(body))).build();
            // execute blocks the subscribing thread; try-with-resources closes the response and
            // frees its connection on every path, including the throws below.
            try (Response response = client.newCall(request).execute()) {
                // Any status outside 200-299 fails with the code and path; the body is not read.
                if (!response.isSuccessful()) {
                    throw new IOException("HTTP " + response.code() + " " + path);
                }
                // string() reads the whole body once; a body that does not match the type fails
                // with Gson's JsonSyntaxException.
                BaseResponse<T> reply = gson.fromJson(response.body().string(), type);
                // Gson returns null for an empty body, and RxJava 2's fromCallable rejects null,
                // so this turns that case into a named parse error.
                if (reply == null) {
                    throw new JsonParseException("empty reply from " + path);
                }
                return reply;
            }
        });
    }

    /**
     * Wraps an element type as List<type> for replies whose data is an array, e.g.
     * listOf(GetMoneyRecordBean.class).
     */
    public static Type listOf(Type type) {
        return TypeToken.getParameterized(List.class, type).getType();
    }

    /**
     * The three login calls all reply with the user's UserInfo.
     */
    public Observable<BaseResponse<UserInfo>> loginDevice(LoginDeviceRequest request) {
        return post("user/loginDevice", request, UserInfo.class);
    }

    public Observable<BaseResponse<UserInfo>> loginUser(LoginUserRequest request) {
        return post("user/loginUser", request, UserInfo.class);
    }

    public Observable<BaseResponse<UserInfo>> loginWx(WxLoginRequest request) {
        return post("user/loginWx", request, UserInfo.class);
    }

    /**
     * data is read as a String, as in sendMessage and bindPhone below.
     */
    public Observable<BaseResponse<String>> logout(LogoutRequest request) {
        return post("user/logout", request, String.class);
    }

    public Observable<BaseResponse<UserInfo>> updateUser(UpdateRequest request) {
        return post("user/update", request, UserInfo.class);
    }

    public Observable<BaseResponse<String>> sendMessage(SendMessageRequest request) {
        return post("user/sendCode", request, String.class);
    }

    public Observable<BaseResponse<String>> bindPhone(BoundPhoneRequest request) {
        return post("user/boundPhone", request, String.class);
    }

    /**
     * queryConfig and queryConfigV2 send different request beans to different paths but parse the
     * same ConfigResponse.
     */
    public Observable<BaseResponse<ConfigResponse>> queryConfig(QueryConfigRequest request) {
        return post("config/query", request, ConfigResponse.class);
    }

    public Observable<BaseResponse<ConfigResponse>> queryConfigV2(QueryConfigRequestV2 request) {
        return post("config/queryV2", request, ConfigResponse.class);
    }

    /**
     * GetNewRewardRequest is the body of six calls: coin/record, coin/newUserReward,
     * withdraw/list, withdraw/records, step/getNewReward and step/getStepInfo.
     */
    public Observable<BaseResponse<CoinRecordResponse>> getCoinRecord(GetNewRewardRequest request) {
        return post("coin/record", request, CoinRecordResponse.class);
    }

    public Observable<BaseResponse<NewUserRewardResponse>> getNewUserReward(GetNewRewardRequest request) {
        return post("coin/newUserReward", request, NewUserRewardResponse.class);
    }

    public Observable<BaseResponse<DoubleCoinResponse>> doubleCoin(DoubleCoinRequest request) {
        return post("coin/doubleCoin", request, DoubleCoinResponse.class);
    }

    public Observable<BaseResponse<UserSignResponse>> userSign(UserSignRequest request) {
        return post("sign/userSign", request, UserSignResponse.class);
    }

    /**
     * data is an Integer, as for goldPay; an absent data field parses as null, so unboxing it
     * needs a check.
     */
    public Observable<BaseResponse<Integer>> withdraw(GetMoneyRequest request) {
        return post("withdraw/pay", request, Integer.class);
    }

    public Observable<BaseResponse<GetMoneyListBean>> getWithdrawList(GetNewRewardRequest request) {
        return post("withdraw/list", request, GetMoneyListBean.class);
    }

    /**
     * Reply data is a JSON array read into a List through listOf.
     */
    public Observable<BaseResponse<List<GetMoneyRecordBean>>> getMoneyRecords(GetNewRewardRequest request) {
        return post("withdraw/records", request, listOf(GetMoneyRecordBean.class));
    }

    public Observable<BaseResponse<List<GoldPayAccountResponse>>> getGoldPayAccountList(GoldPayAccountListRequest request) {
        return post("goldPay/accountList", request, listOf(GoldPayAccountResponse.class));
    }

    public Observable<BaseResponse<Integer>> goldPay(GoldPayRequest request) {
        return post("goldPay/pay", request, Integer.class);
    }

    /**
     * appTask returns one AppTaskResponse, while queryTaskList returns a List of TaskResponse.
     */
    public Observable<BaseResponse<AppTaskResponse>> appTask(AppTaskRequest request) {
        return post("task/appTask", request, AppTaskResponse.class);
    }

    public Observable<BaseResponse<List<TaskResponse>>> queryTaskList(QueryTaskRequest request) {
        return post("task/list", request, listOf(TaskResponse.class));
    }

    public Observable<BaseResponse<PermissionToCoinResponse>> permissionToCoin(PermissionToCoinRequest request) {
        return post("task/permissionToCoin", request, PermissionToCoinResponse.class);
    }

    public Observable<BaseResponse<QueryScrapingCardCfgResponse>> queryScrapingCardCfg(QueryScrapingCardCfgRequest request) {
        return post("card/queryScrapingCardCfgByVCode7", request, QueryScrapingCardCfgResponse.class);
    }

    public Observable<BaseResponse<ScrapingCardGameResponse>> playScrapingCardGame(ScrapingCardGameRequest request) {
        return post("card/scrapingCardGameByVCode7", request, ScrapingCardGameResponse.class);
    }

    public Observable<BaseResponse<RedBagCoinResponse>> getRedBagCoin(RedBagCoinRequest request) {
        return post("redBag/coin", request, RedBagCoinResponse.class);
    }

    public Observable<BaseResponse<NewUserRedBagResponse>> getNewUserRedBag(NewUserRedBagRequest request) {
        return post("redBag/newUser", request, NewUserRedBagResponse.class);
    }

    public Observable<BaseResponse<TurntableGameCfgResponse>> turntableGameCfg(TurntableGameCfgRequest request) {
        return post("turntable/turntableGameCfg", request, TurntableGameCfgResponse.class);
    }

    public Observable<BaseResponse<TurntableGameResponse>> turntableGame(TurntableGameRequest request) {
        return post("turntable/turntableGame", request, TurntableGameResponse.class);
    }

    /**
     * Sends the same bean as turntableGame and parses the same reply type as doubleCoin.
     */
    public Observable<BaseResponse<DoubleCoinResponse>> turntableRedEnvelopeCoin(TurntableGameRequest request) {
        return post("turntable/turntableRedEnvelopeCoin", request, DoubleCoinResponse.class);
    }

    public Observable<BaseResponse<TurntableToCoinResponse>> turntableToCoin(TurntableToCoinRequest request) {
        return post("turntable/turntableToCoin", request, TurntableToCoinResponse.class);
    }

    /**
     * drawLuck and findFragment both post under debris/ with their own bean and reply types.
     */
    public Observable<BaseResponse<LuckResponse>> drawLuck(LuckRequest request) {
        return post("debris/luck", request, LuckResponse.class);
    }

    public Observable<BaseResponse<FindFragmentResponse>> findFragment(FindFragmentRequest request) {
        return post("debris/findFragment", request, FindFragmentResponse.class);
    }

    /**
     * getStepBubble and getBubbleCoin parse the same GetBubbleResponse from different paths;
     * collectStepBubble shares getStepBubble's request bean but reads String data.
     */
    public Observable<BaseResponse<GetBubbleResponse>> getStepBubble(StepBubbleRequest request) {
        return post("step/getStepBubble", request, GetBubbleResponse.class);
    }

    public Observable<BaseResponse<String>> collectStepBubble(StepBubbleRequest request) {
        return post("step/collectStepBubble", request, String.class);
    }

    public Observable<BaseResponse<GetBubbleResponse>> getBubbleCoin(GetBubbleCoinRequest request) {
        return post("step/getBubbleCoin", request, GetBubbleResponse.class);
    }

    public Observable<BaseResponse<GetStepNum>> getNewReward(GetNewRewardRequest request) {
        return post("step/getNewReward", request, GetStepNum.class);
    }

    public Observable<BaseResponse<StepInfoResponse>> getStepInfo(GetNewRewardRequest request) {
        return post("step/getStepInfo", request, StepInfoResponse.class);
    }

    public Observable<BaseResponse<IdiomDetailResponse>> queryIdiomDetail(QueryIdiomDetailRequest request) {
        return post("idiom/queryIdiomDetail", request, IdiomDetailResponse.class);
    }

    /**
     * data is a Boolean; like the other boxed types it can be null when the field is absent.
     */
    public Observable<BaseResponse<Boolean>> idiomGame(IdiomGameRequest request) {
        return post("idiom/idiomGame", request, Boolean.class);
    }

    /**
     * Same reply type as doubleCoin and turntableRedEnvelopeCoin.
     */
    public Observable<BaseResponse<DoubleCoinResponse>> idiomToCoin(IdiomToCoinRequest request) {
        return post("idiom/idiomToCoin", request, DoubleCoinResponse.class);
    }
}
