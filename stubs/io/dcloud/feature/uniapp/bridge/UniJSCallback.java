// Stand-in for the uni-app runtime's callback that hands a module method's result back to JS.
package io.dcloud.feature.uniapp.bridge;

public interface UniJSCallback {
    void invoke(Object data);
}
