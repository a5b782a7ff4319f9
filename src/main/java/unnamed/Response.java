/*
 * Holds one immutable HTTP response: the request, the protocol, status code and message, headers,
 * body, the related network, cache and prior responses, and timing. Success is decided once, in
 * the constructor. close releases the body, and newBuilder moves every field into a
 * ResponseBuilder to produce modified copies.
 */
package unnamed;

import java.io.Closeable;

public final class Response implements Closeable {
    /**
     * The only field that is not final, and the constructor does not set it.
     */
    public CacheControl cacheControl;
    public final Request request;
    public final Protocol protocol;
    public final String message;
    public final int code;
    public final Handshake handshake;
    public final Headers headers;
    public final ResponseBody body;
    public final ConnectionSocket socket;
    public final Response networkResponse;
    public final Response cacheResponse;
    public final Response priorResponse;
    public final long sentRequestAtMillis;
    public final long receivedResponseAtMillis;
    public final Exchange exchange;
    public final TrailersSource trailersSource;
    public final boolean isSuccessful;

    public Response(Request request, Protocol protocol, String message, int code, Handshake handshake, Headers headers, ResponseBody body, ConnectionSocket socket, Response networkResponse, Response cacheResponse, Response priorResponse, long sentRequestAtMillis, long receivedResponseAtMillis, Exchange exchange, TrailersSource trailersSource) {
        // These getClass calls throw NullPointerException for a null request, protocol, message,
        // body or trailers source; the other references are stored without a null check.
        request.getClass();
        protocol.getClass();
        message.getClass();
        body.getClass();
        trailersSource.getClass();
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.socket = socket;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.sentRequestAtMillis = sentRequestAtMillis;
        this.receivedResponseAtMillis = receivedResponseAtMillis;
        this.exchange = exchange;
        this.trailersSource = trailersSource;
        // Only codes from 200 through 299 count as success: 204 gives true, while 304 and 199 give
        // false.
        this.isSuccessful = 200 <= code && code < 300;
    }

    @Override
    public final void close() {
        // Closing the response closes its body.
        this.body.close();
    }

    public final ResponseBuilder newBuilder() {
        // The builder is first given defaults of code -1 and empty body and trailers, which the
        // copies from this response then replace.
        ResponseBuilder builder = new ResponseBuilder(0);
        builder.code = -1;
        builder.body = ResponseBody.EMPTY;
        builder.trailersSource = TrailersSource.EMPTY;
        builder.request = this.request;
        builder.protocol = this.protocol;
        builder.code = this.code;
        builder.message = this.message;
        builder.handshake = this.handshake;
        // The headers go through HeaderBuilders.newBuilder instead of being assigned directly.
        builder.headers = HeaderBuilders.newBuilder(this.headers);
        // The builder receives this same body object, so a response built from it holds the same
        // body as this one.
        builder.body = this.body;
        builder.socket = this.socket;
        builder.networkResponse = this.networkResponse;
        builder.cacheResponse = this.cacheResponse;
        builder.priorResponse = this.priorResponse;
        builder.sentRequestAtMillis = this.sentRequestAtMillis;
        builder.receivedResponseAtMillis = this.receivedResponseAtMillis;
        builder.exchange = this.exchange;
        builder.trailersSource = this.trailersSource;
        return builder;
    }

    @Override
    public final String toString() {
        // Assumes the request's url is an HttpUrl; any other type makes the cast throw
        // ClassCastException.
        return "Response{protocol=" + this.protocol + ", code=" + this.code + ", message=" + this.message + ", url=" + ((HttpUrl) this.request.url) + "}";
    }
}
