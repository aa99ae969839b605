// Stands in for a library-internal future completed with an HTTP reply or a failure.
package network;

import java.util.concurrent.CompletableFuture;

public class ResponseFuture extends CompletableFuture<Object> {
}
