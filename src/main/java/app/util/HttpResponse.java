package app.util;

/**
 * Status code and body of an HTTP request; the body is null unless the status is 200.
 */
public final class HttpResponse {
  private final int code;
  private final byte[] body;

  public HttpResponse(int code, byte[] body) {
    this.code = code;
    this.body = body;
  }

  public final int getCode() {
    return code;
  }

  public final byte[] getBody() {
    return body;
  }
}
