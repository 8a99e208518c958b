// Stand-in for the support library's NotificationCompat: only its Builder, handing on to
// android.app.Notification.Builder. No channel is set, which a device accepts for apps that target
// API 25 or lower.
package android.support.v4.app;

import android.app.Notification;
import android.content.Context;

public class NotificationCompat {

    public static class Builder {
        private final Notification.Builder builder;

        public Builder(Context context) {
            builder = new Notification.Builder(context);
        }

        public Builder setSmallIcon(int icon) {
            builder.setSmallIcon(icon);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            builder.setContentTitle(title);
            return this;
        }

        public Notification build() {
            return builder.build();
        }
    }
}
