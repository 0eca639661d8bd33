package app.util;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

/**
 * Version of the notifier if the api is at least 26.
 */
@TargetApi(26)
public class ChannelNotifier extends ScreenInfo {
  @Override
  public Notification.Builder newNotificationBuilder(Context context) {
    // Uses the channel id that createNotificationChannel creates. On API 26+ a notification posted
    // to a channel that does not exist is not shown.
    return new Notification.Builder(context, "appbrain_channel");
  }

  @Override
  public void createNotificationChannel(Context context, String channelName, String channelDescription) {
    String channelId = "appbrain_channel";
    CharSequence name = channelName;
    int importance = NotificationManager.IMPORTANCE_LOW;
    // Low importance means no sound. Creating an existing id again only updates its name and
    // description.
    NotificationChannel channel = new NotificationChannel(channelId, name, importance);
    channel.setDescription(channelDescription);
    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
    notificationManager.createNotificationChannel(channel);
    // Register the channel with the system
  }

  @Override
  public boolean checkInstantApp(Context context) {
    return PackageUtils.getPackageManager().isInstantApp();
  }
}
