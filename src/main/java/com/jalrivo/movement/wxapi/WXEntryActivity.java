/*
 * Receives callbacks from the WeChat Open SDK. On creation it builds and registers an IWXAPI and
 * passes the launching intent to it, with this activity as the event handler. For a successful
 * SendAuth response the authorization code is posted as a WxAuthCode event on EventBus2. Every
 * branch of onReq and onResp, and every onNewIntent, ends by finishing the activity.
 */
package com.jalrivo.movement.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.jalrivo.movement.EventBus2;
import com.jalrivo.movement.bean.event.WxAuthCode;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * Used for both createWXAPI and registerApp. It is a mutable static, so it can be assigned
     * before the activity is created.
     */
    public static String APP_ID = "-1";

    public IWXAPI wxApi;

    public final void initWxApi(){
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, false);

        wxApi.registerApp(APP_ID);

        // The SDK parses the intent and calls back onReq or onResp on this handler.
        wxApi.handleIntent(getIntent(), this);
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       initWxApi();
    }

    @Override
    @Instrumented
    public void onNewIntent( Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent instead of the one the activity was
        // created with.
        setIntent(intent);
        wxApi.handleIntent(intent, this);

        // The activity finishes right after handing the intent over, whatever the SDK reported.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {

        // Only SendAuth responses carry an authorization code. Every other response type goes to
        // the else branch.
        if (resp instanceof SendAuth.Resp) {

            switch (resp.errCode){
                case BaseResp.ErrCode.ERR_OK:

                    String  code = ((SendAuth.Resp) resp).code;

                    // The code is posted only on ERR_OK. Cancel, denial and other errors finish
                    // without posting, so subscribers receive nothing on failure.
                    EventBus2.getDefault().post(new WxAuthCode(code));

                    finish();
                    break;

                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    finish();
                    break;
                case BaseResp.ErrCode.ERR_AUTH_DENIED:
                    finish();
                    break;
                default:
                    finish();
                    break;
            }
        }else {

                switch (resp.errCode) {
                    case BaseResp.ErrCode.ERR_OK:

                        // onAuthSuccess has an empty body, so a successful non-auth response only
                        // finishes the activity.
                        onAuthSuccess();

                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_USER_CANCEL:
                        finish();
                        break;
                    case BaseResp.ErrCode.ERR_AUTH_DENIED:
                        finish();
                        break;
                    default:
                        finish();
                        break;
                }
             }
    }

    public final void onAuthSuccess(){
    }
}
