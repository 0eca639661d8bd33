package app.util;

final class CallbackRunnable implements Runnable {
  final Object owner;
  final Object callback;

  public CallbackRunnable(Object dac, Object rl){
    owner = dac;
    callback = rl;
  }

  @Override
  public final void run() {
    ((ResultListener) callback).accept(PlatformCompat.getInstance().getUserAgent(AppContext.getAppContext()));
  }
}
