package com.lorretra.sdk_mrd2019.read.protocolHandler;

// Checks a request; returning true stops the chain.
public interface Handler {
    /**
     * Returning false passes the same request on to the next handler, in the order handlers were
     * added.
     */
    boolean handle(Request request);
}
