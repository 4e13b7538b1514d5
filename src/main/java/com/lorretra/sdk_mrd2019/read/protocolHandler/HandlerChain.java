/*
 * Runs handlers in the order they were added and stops at the first one whose handle returns true,
 * and process reports whether any matched. addHandler returns the chain itself so that additions
 * can be chained in one expression.
 */
package com.lorretra.sdk_mrd2019.read.protocolHandler;

import java.util.ArrayList;
import java.util.List;

public class HandlerChain {
    private List<Handler> handlerList = new ArrayList<>();

    public HandlerChain addHandler(Handler handler) {
        handlerList.add(handler);
        return this;
    }

    public boolean process(Request request) {
        // An empty chain, or one where no handler matches, ends with false; once a handler
        // matches, later handlers are not called.
        for (Handler handler : handlerList) {
            if (handler.handle(request)) {
                return true;
            }
        }
        return false;
    }
}
