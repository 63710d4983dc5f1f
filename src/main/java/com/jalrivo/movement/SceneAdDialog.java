/*
 * Chooses the ad config for a SceneAdDialog from the runtime class of its bean, testing the
 * classes in a fixed order so the first match wins. A bean of none of these classes yields null,
 * and the base constructor then leaves the dialog without content. Gift beans also draw one of
 * four gift policies at random, weighted by a rate config.
 */
package com.jalrivo.movement;

import android.app.Activity;

import com.facecm.xy.bean.AddCoinAdBean;
import com.facecm.xy.bean.CashRedBagBean;
import com.facecm.xy.bean.DebrisCollectionBean;
import com.facecm.xy.bean.DebrisFreeBean;
import com.facecm.xy.bean.GiftDialogAdBean;
import com.facecm.xy.bean.NewUserAddCoinAdBean;
import com.facecm.xy.bean.RedEnvelopeCoinAdBean;
import com.facecm.xy.bean.ResultMessageAdBean;
import com.facecm.xy.bean.SignInAdBean;
import com.facecm.xy.bean.WatchVideoDialogBean;
import com.money.common.ad.scene.inapp.base.IDialogAdBean;

/**
 * 通用广告弹窗，通过adBean类型进行展示
 */
public class SceneAdDialog extends InAppAdDialog {


    public SceneAdDialog(Activity activity, IDialogAdBean adBean, int dialogId) {
        super(activity, adBean, dialogId);
    }

    @Override
    public BaseAdDialog createAdConfig(IDialogAdBean bean) {
        BaseAdDialog config = null;
        if (bean instanceof AddCoinAdBean) {
            config = new CoinAdPopup((AddCoinAdBean)bean, this);
        } else if (bean instanceof ResultMessageAdBean) {
            config = new ResultMessageAdPolicy((ResultMessageAdBean)bean, this);
        } else if (bean instanceof GiftDialogAdBean) {
            // 分为几种类型，每种类型有各自配置的点击方案和展示配置
            int style = 0;
            GiftConfigManager giftConfigManager = GiftConfigManager.getInstance();
            // The rate config is looked up by the bean's gift scene and level; when none exists
            // the style stays 0 and the default gift policy is used.
            GiftConfigBean.GiftRateConfig rateConfig = giftConfigManager.getRateConfig(bean.getGiftScene(), bean.getGiftLevel());
            if (rateConfig != null) {
                // Rates become cumulative thresholds compared with a whole number from 0 to 99.
                // Example: rates 10, 20, 30, 40 give thresholds 10, 30, 60, 100, so a draw of 5
                // keeps style 0, 25 gives 1, 45 gives 2 and 80 gives 3.
                int firstThreshold = rateConfig.getFirstRate();
                final int secondThreshold = firstThreshold + rateConfig.getSecondRate();
                final int thirdThreshold = secondThreshold + rateConfig.getThirdRate();
                final int fourthThreshold = thirdThreshold + rateConfig.getFourthRate();
                int rate = (int)(Math.random() * 100);
                // Draws at or above the fourth threshold, possible when the rates sum to less than
                // 100, also keep style 0.
                if (rate >= firstThreshold) {
                    if (rate < secondThreshold) {
                        style = 1;
                    } else if (rate < thirdThreshold) {
                        style = 2;
                    } else if (rate < fourthThreshold) {
                        style = 3;
                    }
                }
            }
            // Style 0 maps to the default gift policy.
            switch (style) {
                case 1:
                    config = new GiftPrimaryPolicy((GiftDialogAdBean)bean, this);
                    break;
                case 2:
                    config = new GiftSecondaryPolicy((GiftDialogAdBean)bean, this);
                    break;
                case 3:
                    config = new GiftTertiaryPolicy((GiftDialogAdBean)bean, this);
                    break;
                default:
                    config = new GiftDefaultPolicy((GiftDialogAdBean)bean, this);
                    break;
            }

        } else if (bean instanceof SignInAdBean) {
            config = new SignInAdPolicy((SignInAdBean)bean, this);
        } else if (bean instanceof WatchVideoDialogBean) {
            config = new CountdownDialog((WatchVideoDialogBean)bean, this);
        } else if (bean instanceof RedEnvelopeCoinAdBean) {
            config = new RedEnvelopePolicy((RedEnvelopeCoinAdBean)bean, this);
        }
        else if (bean instanceof NewUserAddCoinAdBean) {
            config = new NewUserCoinPolicy((NewUserAddCoinAdBean)bean, this);
        }
        else if(bean instanceof DebrisCollectionBean){
            config = new DebrisCollectionPolicy((DebrisCollectionBean)bean,this);
        }
        else if(bean instanceof DebrisFreeBean)
        {
            config = new DebrisFreePolicy((DebrisFreeBean)bean,this);
        }
        else if(bean instanceof CashRedBagBean){
            config = new CashRedBagPolicy((CashRedBagBean)bean,this);

        }


        return config;
    }
}
