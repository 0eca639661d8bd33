package app.util;

import android.annotation.TargetApi;
import android.os.Handler;
import android.os.Looper;

/**
 * Implementation that can create asynchronous handlers on api level 28 and above.
 */
@TargetApi(28)
public final class AsyncHandlerFactory extends ChannelNotifier {

  @Override
  public Handler createHandler(Looper looper) {
    // Messages from this handler are asynchronous and are not held back by sync barriers.
    return Handler.createAsync(looper);
  }
}
