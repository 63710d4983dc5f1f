/*
 * Shows a persistent notification with today's step count, the distance those steps cover and
 * today's coin total. A lazily created single instance wraps the context from AppInfo2. It
 * registers a low-importance channel on Android O and later and caches the NotificationManager.
 * showStepNotification builds the notification, fills its custom RemoteViews layout from the bean,
 * posts it under one fixed id and reports the post to VdsAgent.
 */
package com.jalrivo.movement;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.widget.RemoteViews;

import com.jalrivo.movement.bean.event.StepCountNotityBean;
import com.jalrivo.movement.mvp.view.activity.MainActivity;
import com.growingio.android.sdk.autoburry.VdsAgent;

public class StepCountNotifier extends ContextWrapper {

    public static StepCountNotifier instance;

    /**
     * A fixed id means each post replaces the earlier step notification instead of adding another.
     */
    public static final int NOTIFICATION_ID = 39321;

    public NotificationManager notificationManager;

    public StepCountNotifier() {
        super(AppInfo2.getContext());
        // Channels exist only from API 26, and a notification that names a channel needs that
        // channel registered first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel();
        }
    }

    public static StepCountNotifier getInstance() {
        if (instance == null) {
            instance = new StepCountNotifier();
        }
        return instance;
    }

    public void showStepNotification(StepCountNotityBean stepCountNotityBean) {
        // Any exception while building or posting is caught and dropped, so a failed update never
        // reaches the caller.
        try {
            NotificationCompat.Builder builder = buildNotification(stepCountNotityBean);
            NotificationManager manager = getNotificationManager();
            Notification notification = builder.build();
            manager.notify(NOTIFICATION_ID, notification);
            VdsAgent.onNotify(manager,NOTIFICATION_ID,notification);

        }catch (Exception e){

        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    public final void createChannel() {
        // Must match the channel id passed to the builder in buildNotification.
        String channelId = "StepMoney";
        String name = "StepMoney Notifications";
        // Low importance, with no sound, vibration or lights, keeps frequent step updates quiet.
        NotificationChannel channel = new NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_LOW);
        channel.setSound(null, null);
        channel.enableVibration(false);
        channel.enableLights(false);
        getNotificationManager().createNotificationChannel(channel);
    }

    public NotificationManager getNotificationManager() {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }

    public NotificationCompat.Builder buildNotification(StepCountNotityBean stepCountNotityBean) {
        NotificationCompat.Builder builder;

        // From O on, the builder needs the channel-id constructor; older versions use the
        // deprecated one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(this, "StepMoney");
        } else {
            //noinspection deprecation
            builder = new NotificationCompat.Builder(this);
        }
        Intent resultIntent = new Intent(this, MainActivity.class);
        resultIntent.putExtra("extra_from", 1);
        // The VdsAgent hooks wrap the getActivity call and receive the same arguments.
        VdsAgent.onPendingIntentGetActivityShortBefore(this, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        // FLAG_CANCEL_CURRENT cancels any existing matching PendingIntent before creating a new
        // one, so the extra is always current.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);
        VdsAgent.onPendingIntentGetActivityShortAfter(this, 0, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT, resultPendingIntent);
        // The layout is given by a resource id literal; fillRemoteViews then sets the text views
        // inside it.
        RemoteViews contentView = new RemoteViews(this.getPackageName(), 2131493298);
        fillRemoteViews(contentView, stepCountNotityBean);

        // setOnlyAlertOnce keeps repeated updates from alerting again. VISIBILITY_SECRET keeps the
        // notification off the lock screen, and setOngoing stops users from swiping it away.
        builder.setCustomContentView(contentView)
                .setSmallIcon(2131558426)
                .setOnlyAlertOnce(true)
                .setContentIntent(resultPendingIntent)
                .setVisibility(Notification.VISIBILITY_SECRET)
                .setOngoing(true);
        return builder;

    }

    public final void fillRemoteViews(RemoteViews views, StepCountNotityBean countNotityBean) {
        // A null bean leaves the layout's text unset.
        if (countNotityBean != null) {
            views.setTextViewText(R.id.step_count_today_money, "¥ " + MoneyFormatter.toMoney(CoinRecordManager.getInstance(this).getTodayCoinTotal()));
            views.setTextViewText(R.id.step_count_today, countNotityBean.getStepCount() + "");
            views.setTextViewText(R.id.step_count_today_unit, "步");
            views.setTextViewText(R.id.step_count_today_distance, stepsToKilometers(countNotityBean.getStepCount()) + "");
            views.setTextViewText(R.id.step_count_today_distance_unit, "公里");
        }
    }

    /**
     * Assumes 0.6 meters per step: 10000 steps gives 10000 × 0.6 / 1000 = 6.0 km.
     */
    public final float stepsToKilometers(long steps) {
        return steps * 0.6F / 1000.0F;
    }

}
