/*
 * Passes calls on to a delegate SourceInterface. getData goes through unchanged, while handle
 * first wraps the SessionContext in a new SessionRequest.
 */
package app.wrapper;

import data.DataPayload;
import measurement.flow.SourceInterface;
import request.RequestArgs;
import session.SessionContext;

public final class ForwardingSource implements SourceInterface {
  public final SourceInterface delegate;

  public ForwardingSource(SourceInterface delegate) {
    this.delegate = delegate;
  }

  @Override
  public final DataPayload getData() {
    return delegate.getData();
  }

  @Override
  public final Object handle(SessionContext request, RequestArgs output) {
    // A new wrapper is made on every call, with null as its second argument.
    SessionRequest typedRequest = new SessionRequest(request, null);
    return delegate.handle(typedRequest, output);
  }
}
